package androidx.databinding;

/**
 * TEST-ONLY, TEMPORARY: the app's merged mapper (src/main/java/androidx/databinding/DataBinderMapperImpl.java) is
 * still left out of the build while some module mappers are. Until it joins, this joins the module mappers that
 * are compiled, by name, so the home area's binding screens run under the tests. Delete this file when the
 * main one compiles.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        for (String module : new String[]{"home", "statistics", "mine", "login"}) {
            try {
                addMapper((DataBinderMapper) Class.forName("com.valmefen." + module + ".DataBinderMapperImpl")
                        .getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException | LinkageError notCompiled) {
                // that module's mapper is not in the build yet
            }
        }
    }
}
