/*
 * Supplies the data binding lookups for a module that has no bound layouts of its own: the tag
 * table and layout map are empty, and only BR id 0 has a name. Both getDataBinder overloads
 * therefore return null for every layout id. collectDependencies lists the mappers of three other
 * modules so that their bindings can be resolved.
 */
package com.valmefen.login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    public static final SparseIntArray bindingTagIds;
static {
    bindingTagIds = new SparseIntArray(0);
}

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.valmefen.base.DataBinderMapperImpl());
        result.add(new com.valmefen.beans.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,int layoutId) {
      // SparseIntArray.get yields 0 for a missing key, so with the empty table this is 0 and the
      // tag check never throws.
      int localizedLayoutId = bindingTagIds.get(layoutId);
      if(localizedLayoutId > 0 && view.getTag() == null) {
        throw new java.lang.RuntimeException("view must have a tag");
      }
      return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, and with the empty map every other tag does too.
        if(tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;

    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,int layoutId) {
      // The null and length checks come first, so views[0] is read only from a non-empty array.
      if(views != null && views.length != 0 && bindingTagIds.get(layoutId) > 0 && views[0].getTag() == null) {
        throw new java.lang.RuntimeException("view must have a tag");
      }
      return null;
    }

    public static class BrIdNames {

        public static final SparseArray<String> brIdNames;

        static {
            brIdNames = new SparseArray<String>(1);
            brIdNames.put(0, "_all");
        }
    }

    public static class LayoutIdMap {

        public static final HashMap<String, Integer> layoutIds;

        static {
            layoutIds = new HashMap<String, Integer>(0);
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        // Returns "_all" for id 0 and null for any other id.
        return BrIdNames.brIdNames.get(id);
    }
}
