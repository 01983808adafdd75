/*
 * Declares the binding type for a layout with a back image, a second image and a delete text, plus
 * a view-model setter that the implementing subclass provides.
 */
package com.valmefen.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valmefen.home.target.set.vm.TargetSetActivityVm;

public abstract class ActivityTargetDeleteBinding extends ViewDataBinding {
  public ActivityTargetDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TextView tvTargetDelete, ImageView tvTargetSet) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable TargetSetActivityVm viewModel);
}
