/*
 * Maps a view from one of the home module's layouts to its binding class by the root view's tag,
 * and names the one binding variable id. Only the single-view lookup can find anything; the array
 * lookup always gives null and the tag-to-layout lookup always gives 0. collectDependencies hands
 * the data binding library two further mappers, so lookups this one misses can be answered by
 * them.
 */
package com.valmefen.home;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmefen.home.databinding.ActivityMedalDetailInfoBindingImpl;
import com.valmefen.home.databinding.ActivityMoreDeviceBindingImpl;
import com.valmefen.home.databinding.ActivityMotionDataBindingImpl;
import com.valmefen.home.databinding.ActivityMyMedalBindingImpl;
import com.valmefen.home.databinding.ActivityPractiseResultBindingImpl;
import com.valmefen.home.databinding.ActivityTargetChangeBindingImpl;
import com.valmefen.home.databinding.ActivityTargetDeleteBindingImpl;
import com.valmefen.home.databinding.IncludeLayoutMotionDataCountBindingImpl;
import com.valmefen.home.databinding.ItemMedalDetailInfoBindingImpl;
import com.valmefen.home.databinding.ItemMedalDetailInfoTitleBindingImpl;
import com.valmefen.home.databinding.ItemMyMedalInfoBindingImpl;
import com.valmefen.home.databinding.ItemPractiseResultDataHolderBindingImpl;
import com.valmefen.home.databinding.ItemPractiseResultInfoBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * The home module's binding layouts: the root's tag ("layout/<name>_0") picks the binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The layoutId argument is not used; the tag alone decides.
        Object tag = view.getTag();
        // An untagged root matches no binding layout here.
        if (tag == null) {
            return null;
        }
        // Tags take the form layout/<name>_0. For example, a root tagged
        // layout/activity_my_medal_0 gets an ActivityMyMedalBindingImpl, and any unlisted tag
        // falls through to null.
        switch (tag.toString()) {
            case "layout/activity_medal_detail_info_0":
                return new ActivityMedalDetailInfoBindingImpl(component, view);
            case "layout/activity_more_device_0":
                return new ActivityMoreDeviceBindingImpl(component, view);
            case "layout/activity_motion_data_0":
                return new ActivityMotionDataBindingImpl(component, view);
            case "layout/activity_my_medal_0":
                return new ActivityMyMedalBindingImpl(component, view);
            case "layout/activity_practise_result_0":
                return new ActivityPractiseResultBindingImpl(component, view);
            case "layout/activity_target_change_0":
                return new ActivityTargetChangeBindingImpl(component, view);
            case "layout/activity_target_delete_0":
                return new ActivityTargetDeleteBindingImpl(component, view);
            case "layout/include_layout_motion_data_count_0":
                return new IncludeLayoutMotionDataCountBindingImpl(component, view);
            case "layout/item_medal_detail_info_0":
                return new ItemMedalDetailInfoBindingImpl(component, view);
            case "layout/item_medal_detail_info_title_0":
                return new ItemMedalDetailInfoTitleBindingImpl(component, view);
            case "layout/item_my_medal_info_0":
                return new ItemMyMedalInfoBindingImpl(component, view);
            case "layout/item_practise_result_data_holder_0":
                return new ItemPractiseResultDataHolderBindingImpl(component, view);
            case "layout/item_practise_result_info_0":
                return new ItemPractiseResultInfoBindingImpl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Id 0 gives "_all", and SparseArray.get returns null for any other id.
        return BrIdNames.names.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 2 matches the two mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.valmefen.base.DataBinderMapperImpl());
        return result;
    }

    /**
     * Kept in a nested class, so the array is built only when the class is first used.
     */
    private static class BrIdNames {
        static final SparseArray<String> names = new SparseArray<>(1);

        static {
            names.put(0, "_all");
        }
    }
}
