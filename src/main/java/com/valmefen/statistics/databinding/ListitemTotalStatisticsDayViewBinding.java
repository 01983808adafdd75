/*
 * Holds the views of a total statistics day row (a type icon and count, date, kcal and icon title
 * texts) and the bindable info shown in them. The constructor only stores the views it is given.
 */
package com.valmefen.statistics.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valmefen.statistics.vm.StatisticsListInfo;

public abstract class ListitemTotalStatisticsDayViewBinding extends ViewDataBinding {

  /**
   * Passed in by the subclass from an id-mapped slot. The binding pass sets no image on it.
   */
  @NonNull
  public final ImageView typeIcon;

  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView kcalView;

  @NonNull
  public final TextView iconTitleView;

  @Bindable
  public StatisticsListInfo info;
  public ListitemTotalStatisticsDayViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount
      , ImageView typeIcon
      , TextView countView
      , TextView dateView
      , TextView kcalView
      , TextView iconTitleView
  ) {
      super(_bindingComponent, _root, _localFieldCount);
      this.typeIcon = typeIcon;
      this.countView = countView;
      this.dateView = dateView;
      this.kcalView = kcalView;
      this.iconTitleView = iconTitleView;
  }
}
