/*
 * Maps data-binding layout ids and tags to generated bindings for this module, but its tables hold
 * no layouts: the required-tag table and the layout-id map start empty, so both getDataBinder
 * overloads end by returning null and getLayoutId returns 0 for every tag. Only binding id 0 has a
 * name. collectDependencies hands the data binding runtime three further mappers to consult.
 */
package com.valmefen.base;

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
  public static class LayoutIds {
    public static final HashMap<String, Integer> ids =new HashMap<>(0);
  }

  public static final SparseIntArray tagRequired =new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so only a layout stored with a positive
    // value demands a tag; with the table empty this check never fires.
    if (tagRequired.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // A null or empty array returns null before view[0] is read.
    if (view == null || view.length == 0) {
      return null;
    }
    if (tagRequired.get(layoutId) > 0) {
      if (view[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.ids.get(tag);
    // An unknown tag yields 0 instead of unboxing a null Integer.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Any id other than 0 gives null.
    String tmpVal = BrIdNames.names.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valmefen.beans.DataBinderMapperImpl());
    result.add(new com.valmefen.bt.DataBinderMapperImpl());
    return result;
  }

  public static class BrIdNames {
    public static final SparseArray<String> names = new SparseArray<String>(1);
    static {
      names.put(0, "_all");
    }
  }
}
