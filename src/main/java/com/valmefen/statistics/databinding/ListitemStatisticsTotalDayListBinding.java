/*
 * Holds the views of a day-list row (a RecyclerView plus date, kcal and time text views) together
 * with the bindable countInfo that a subclass writes into them. The constructor only stores what
 * it is passed.
 */
package com.valmefen.statistics.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valmefen.statistics.vm.StatisticsListItemCountInfo;

public abstract class ListitemStatisticsTotalDayListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView kcalView;

  @NonNull
  public final TextView timeView;

  @Bindable
  public StatisticsListItemCountInfo countInfo;
  public ListitemStatisticsTotalDayListBinding(Object _bindingComponent, View _root,
      int _localFieldCount
      , androidx.recyclerview.widget.RecyclerView recyclerView
      , TextView dateView
      , TextView kcalView
      , TextView timeView
  ) {
      // The local field count tells the base class how many observable fields it tracks; the
      // subclass passes 0.
      super(_bindingComponent, _root, _localFieldCount);
      this.recyclerView = recyclerView;
      this.dateView = dateView;
      this.kcalView = kcalView;
      this.timeView = timeView;
  }
}
