package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil loads by this name: it asks each module's mapper in turn.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        // Mappers are added in this order, which is the order they are asked.
        addMapper(new com.valmefen.home.DataBinderMapperImpl());
        addMapper(new com.valmefen.statistics.DataBinderMapperImpl());
        addMapper(new com.valmefen.mine.DataBinderMapperImpl());
        addMapper(new com.valmefen.login.DataBinderMapperImpl());
    }
}
