/*
 * Declares the binding type for a practise-result row with two text views and a progress view, and
 * holds the bindable PaceInfoItemVm for an implementing subclass to read.
 */
package com.valmefen.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valmefen.home.result.vm.PaceInfoItemVm;

public abstract class ItemPractiseResultDataHolderBinding extends ViewDataBinding {
  @Bindable
  public PaceInfoItemVm paceInfoItemVm;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final View tvTimeProgress;

  /**
   * All three view arguments are kept as non-null fields that callers can reach directly.
   */
  public ItemPractiseResultDataHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView firstTextView, TextView secondTextView, View tvTimeProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.tvTimeProgress = tvTimeProgress;
  }
}
