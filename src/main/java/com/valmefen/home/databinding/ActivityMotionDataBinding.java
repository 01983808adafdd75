/*
 * Abstract binding for a motion-data layout. It keeps the constraint container, page indicator,
 * page menu, a TextView and the binding of an included count layout, and declares the setter for
 * an ActivityMotionDataVm.
 */
package com.valmefen.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valmefen.base.widget.page.IndicatorView;
import com.valmefen.base.widget.page.PageMenuLayout;
import com.valmefen.home.motion.vm.ActivityMotionDataVm;

public abstract class ActivityMotionDataBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout consLayout;

  @NonNull
  public final IndicatorView entranceIndicator;

  @NonNull
  public final PageMenuLayout pageMenu;

  @NonNull
  public final IncludeLayoutMotionDataCountBinding includeCount;

  @NonNull
  public final TextView motionDataView;

  /**
   * Of the nine arguments after the field count, five are kept. The include argument is a binding
   * object, not a View.
   */
  public ActivityMotionDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout consLayout, ImageView ivBack,
      IndicatorView motionEntranceIndicator,
      PageMenuLayout motionPagemenu,
      IncludeLayoutMotionDataCountBinding includeLayoutMotionDataCount,
      RecyclerView recyclerView,
      TextView tvMotionData, TextView tvTarget,
      TextView tvTargetSet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consLayout = consLayout;
    this.entranceIndicator = motionEntranceIndicator;
    this.pageMenu = motionPagemenu;
    this.includeCount = includeLayoutMotionDataCount;
    // Marks the included binding as contained in this one, so its rebind requests are routed
    // through this binding.
    setContainedBinding(this.includeCount);
    this.motionDataView = tvMotionData;
  }

  public abstract void setViewModel(@Nullable ActivityMotionDataVm viewModel);
}
