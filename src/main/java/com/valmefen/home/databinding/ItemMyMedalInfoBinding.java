/*
 * Declares the binding type for a medal row whose only data-driven view is the progress bar. It
 * holds the bindable MedalItemVm that the implementing subclass reads, and keeps the progress bar
 * as a field. The icon and text views are passed in but not stored.
 */
package com.valmefen.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valmefen.base.widget.DinTextView;
import com.valmefen.home.challenge.vm.MedalItemVm;

public abstract class ItemMyMedalInfoBinding extends ViewDataBinding {
  @Bindable
  public MedalItemVm medalItemVm;

  @NonNull
  public final ProgressBar progressBar;

  public ItemMyMedalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivItemMedalIcon, ProgressBar progressBar, TextView tvFledglingLevel,
      DinTextView tvIconCount, DinTextView tvIconCountTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }
}
