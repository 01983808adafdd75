/*
 * Resolves layout resource ids to generated data binding classes for eleven statistics layouts. A
 * layout id is first translated to a local constant through INTERNAL_LAYOUT_ID_LOOKUP, then
 * getDataBinder checks the root view's tag against the expected "layout/<name>_0" string before
 * constructing the matching BindingImpl. getLayoutId runs the same mapping in reverse from tag to
 * layout id, and convertBrIdToString turns binding variable ids into their names. All tables are
 * static and filled once when the class loads; the methods here only read them.
 */
package com.valmefen.statistics;

import com.valmefen.xiang.R;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmefen.statistics.databinding.ActivityTotalStatisticsBindingImpl;
import com.valmefen.statistics.databinding.FragmentStatisticsTotalListBindingImpl;
import com.valmefen.statistics.databinding.IncludeLayoutTotalStatisticsTotalBindingImpl;
import com.valmefen.statistics.databinding.IncludeStatisticsTotalListTitleBindingImpl;
import com.valmefen.statistics.databinding.ItemGraphForStatisticsListBindingImpl;
import com.valmefen.statistics.databinding.LayoutItemRankCountBindingImpl;
import com.valmefen.statistics.databinding.LayoutItemRankTimeBindingImpl;
import com.valmefen.statistics.databinding.ListitemStatisticsTotalDayListBindingImpl;
import com.valmefen.statistics.databinding.ListitemTotalStatisticsDayViewBindingImpl;
import com.valmefen.statistics.databinding.ListitemTotalStatisticsViewBindingImpl;
import com.valmefen.statistics.databinding.OnlyRecyclerViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run from 1 to 11 with 0 left unused, because SparseIntArray.get returns 0 for a key
   * it does not hold and getDataBinder reads 0 as a layout this mapper does not handle.
   */
  private static final int LAYOUT_ACTIVITYTOTALSTATISTICS = 1;

  private static final int LAYOUT_FRAGMENTSTATISTICSTOTALLIST = 2;

  private static final int LAYOUT_INCLUDELAYOUTTOTALSTATISTICSTOTAL = 3;

  private static final int LAYOUT_INCLUDESTATISTICSTOTALLISTTITLE = 4;

  private static final int LAYOUT_ITEMGRAPHFORSTATISTICSLIST = 5;

  private static final int LAYOUT_LAYOUTITEMRANKCOUNT = 6;

  private static final int LAYOUT_LAYOUTITEMRANKTIME = 7;

  private static final int LAYOUT_LISTITEMSTATISTICSTOTALDAYLIST = 8;

  private static final int LAYOUT_LISTITEMTOTALSTATISTICSDAYVIEW = 9;

  private static final int LAYOUT_LISTITEMTOTALSTATISTICSVIEW = 10;

  private static final int LAYOUT_ONLYRECYCLERVIEW = 11;

  /**
   * Maps each R.layout id to its local constant so the switch in getDataBinder can use
   * compile-time cases; the capacity of 11 matches the number of entries put below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // Runs once at class load; both the R.layout ids and the local constants must be unique for
    // the mapping to stay one-to-one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_total_statistics, LAYOUT_ACTIVITYTOTALSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_statistics_total_list, LAYOUT_FRAGMENTSTATISTICSTOTALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_layout_total_statistics_total, LAYOUT_INCLUDELAYOUTTOTALSTATISTICSTOTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_statistics_total_list_title, LAYOUT_INCLUDESTATISTICSTOTALLISTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_graph_for_statistics_list, LAYOUT_ITEMGRAPHFORSTATISTICSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_rank_count, LAYOUT_LAYOUTITEMRANKCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_rank_time, LAYOUT_LAYOUTITEMRANKTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_statistics_total_day_list, LAYOUT_LISTITEMSTATISTICSTOTALDAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_total_statistics_day_view, LAYOUT_LISTITEMTOTALSTATISTICSDAYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_total_statistics_view, LAYOUT_LISTITEMTOTALSTATISTICSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.only_recycler_view, LAYOUT_ONLYRECYCLERVIEW);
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
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: for R.layout.layout_item_rank_count the lookup gives 6, the tag must equal
    // "layout/layout_item_rank_count_0" and a LayoutItemRankCountBindingImpl is returned; an id
    // not in the table gives 0 and the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to a variant, so this fails
      // with a RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYTOTALSTATISTICS: {
          // Only the _0 variant of each layout is accepted; any other tag value throws
          // IllegalArgumentException naming the layout and the tag received.
          if ("layout/activity_total_statistics_0".equals(tag)) {
            return new ActivityTotalStatisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_total_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATISTICSTOTALLIST: {
          if ("layout/fragment_statistics_total_list_0".equals(tag)) {
            return new FragmentStatisticsTotalListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_statistics_total_list is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDELAYOUTTOTALSTATISTICSTOTAL: {
          if ("layout/include_layout_total_statistics_total_0".equals(tag)) {
            return new IncludeLayoutTotalStatisticsTotalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_layout_total_statistics_total is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESTATISTICSTOTALLISTTITLE: {
          if ("layout/include_statistics_total_list_title_0".equals(tag)) {
            return new IncludeStatisticsTotalListTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_statistics_total_list_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGRAPHFORSTATISTICSLIST: {
          if ("layout/item_graph_for_statistics_list_0".equals(tag)) {
            return new ItemGraphForStatisticsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_graph_for_statistics_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMRANKCOUNT: {
          if ("layout/layout_item_rank_count_0".equals(tag)) {
            return new LayoutItemRankCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_rank_count is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMRANKTIME: {
          if ("layout/layout_item_rank_time_0".equals(tag)) {
            return new LayoutItemRankTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_rank_time is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSTATISTICSTOTALDAYLIST: {
          if ("layout/listitem_statistics_total_day_list_0".equals(tag)) {
            return new ListitemStatisticsTotalDayListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listitem_statistics_total_day_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMTOTALSTATISTICSDAYVIEW: {
          if ("layout/listitem_total_statistics_day_view_0".equals(tag)) {
            return new ListitemTotalStatisticsDayViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listitem_total_statistics_day_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMTOTALSTATISTICSVIEW: {
          if ("layout/listitem_total_statistics_view_0".equals(tag)) {
            return new ListitemTotalStatisticsViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listitem_total_statistics_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ONLYRECYCLERVIEW: {
          if ("layout/only_recycler_view_0".equals(tag)) {
            return new OnlyRecyclerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for only_recycler_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout id not in INTERNAL_LAYOUT_ID_LOOKUP; every known id either returns
    // a binding or throws before here.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The array overload never produces a binding: null or empty arrays return at once, and a
    // known layout only has its first view's tag checked before null is returned as for unknown
    // layouts.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for a tag that is not in InnerLayoutIdLookup,
    // so callers cannot tell the two apart.
    if (tag == null) {
      return 0;
    }
    // Unboxing is guarded because HashMap.get returns null for a missing key; for example
    // "layout/only_recycler_view_0" yields R.layout.only_recycler_view.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 8, so unknown ids come back as null rather
    // than throwing.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * Binding variable ids 0 to 8 mapped to their names, with 0 holding "_all"; names are
     * case-sensitive, so "ViewModel" at 3 and "viewModel" at 8 are separate variables.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "ListViewModel");
      sKeys.put(2, "TotalViewModel");
      sKeys.put(3, "ViewModel");
      sKeys.put(4, "dataModel");
      sKeys.put(5, "rankCountVM");
      sKeys.put(6, "rankTimeVM");
      sKeys.put(7, "todayTitle");
      sKeys.put(8, "viewModel");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Inverse of the tag check in getDataBinder: every tag string accepted there maps back to its
     * R.layout id here, so the eleven entries must stay in step with both the switch and
     * INTERNAL_LAYOUT_ID_LOOKUP.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/activity_total_statistics_0", R.layout.activity_total_statistics);
      sKeys.put("layout/fragment_statistics_total_list_0", R.layout.fragment_statistics_total_list);
      sKeys.put("layout/include_layout_total_statistics_total_0", R.layout.include_layout_total_statistics_total);
      sKeys.put("layout/include_statistics_total_list_title_0", R.layout.include_statistics_total_list_title);
      sKeys.put("layout/item_graph_for_statistics_list_0", R.layout.item_graph_for_statistics_list);
      sKeys.put("layout/layout_item_rank_count_0", R.layout.layout_item_rank_count);
      sKeys.put("layout/layout_item_rank_time_0", R.layout.layout_item_rank_time);
      sKeys.put("layout/listitem_statistics_total_day_list_0", R.layout.listitem_statistics_total_day_list);
      sKeys.put("layout/listitem_total_statistics_day_view_0", R.layout.listitem_total_statistics_day_view);
      sKeys.put("layout/listitem_total_statistics_view_0", R.layout.listitem_total_statistics_view);
      sKeys.put("layout/only_recycler_view_0", R.layout.only_recycler_view);
    }
  }
}
