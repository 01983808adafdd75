/*
 * Declares the binding type for a motion-count panel. It holds the bindable info object and keeps
 * five text views as fields, so the implementing subclass can write the day, count, minute and
 * kcal values into them. The circle view and the label views are accepted by the constructor, but
 * only the five value views are kept.
 */
package com.valmefen.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valmefen.base.widget.CircleProcessView;
import com.valmefen.base.widget.DinTextView;
import com.valmefen.home.motion.vm.MotionDataCountInfo;

public abstract class IncludeLayoutMotionDataCountBinding extends ViewDataBinding {
  /**
   * Read by executeBindings on each pass; set it through setMotionDataCountInfo so that a rebind
   * is scheduled.
   */
  @Bindable
  public MotionDataCountInfo motionDataCountInfo;

  @NonNull
  public final DinTextView tvOverDay;

  @NonNull
  public final DinTextView tvTotalCount;

  @NonNull
  public final TextView tvMotionDay;

  @NonNull
  public final DinTextView tvTotalMinute;

  @NonNull
  public final DinTextView tvTotalKcal;

  public IncludeLayoutMotionDataCountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleProcessView circleProcessView, DinTextView tvOverDay,
      DinTextView tvTotalCount, TextView tvNumberGeLabel, TextView tvMotionDay,
      TextView tvTargetDayPerDayTime, DinTextView tvTotalMinute, TextView tvTimeLabel,
      DinTextView tvTotalKcal, TextView tvUseKcalLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvOverDay = tvOverDay;
    this.tvTotalCount = tvTotalCount;
    this.tvMotionDay = tvMotionDay;
    this.tvTotalMinute = tvTotalMinute;
    this.tvTotalKcal = tvTotalKcal;
  }

  public abstract void setMotionDataCountInfo(@Nullable MotionDataCountInfo motionDataCountInfo);
}
