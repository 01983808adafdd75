/*
 * Holds the icon, title, value, unit and subtitle views of a statistics list item, together with
 * the bindable itemInfo meant for them. The constructor only stores the views it receives; nothing
 * in this class reads itemInfo or writes to the views.
 */
package com.valmefen.statistics.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valmefen.statistics.vm.StatisticsListItemInfo;

public abstract class ListitemTotalStatisticsViewBinding extends ViewDataBinding {

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  /**
   * Typed as DinTextView rather than a plain TextView, so a caller must pass that widget type.
   */
  @NonNull
  public final com.valmefen.base.widget.DinTextView valueView;

  @NonNull
  public final TextView unitView;

  @NonNull
  public final TextView subtitleView;

  @Bindable
  public StatisticsListItemInfo itemInfo;
  public ListitemTotalStatisticsViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount
      , ImageView iconView
      , TextView titleView
      , com.valmefen.base.widget.DinTextView valueView
      , TextView unitView
      , TextView subtitleView
  ) {
      super(_bindingComponent, _root, _localFieldCount);
      this.iconView = iconView;
      this.titleView = titleView;
      this.valueView = valueView;
      this.unitView = unitView;
      this.subtitleView = subtitleView;
  }
}
