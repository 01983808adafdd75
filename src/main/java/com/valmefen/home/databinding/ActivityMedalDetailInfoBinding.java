/*
 * Abstract binding that keeps a reference to a layout's RecyclerView and declares the setter for a
 * MedalActivityViewModel. A concrete subclass resolves the views and implements the setter.
 */
package com.valmefen.home.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valmefen.home.challenge.vm.MedalActivityViewModel;

public abstract class ActivityMedalDetailInfoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Two views are passed in, and only the RecyclerView is kept as a field.
   */
  public ActivityMedalDetailInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable MedalActivityViewModel viewModel);
}
