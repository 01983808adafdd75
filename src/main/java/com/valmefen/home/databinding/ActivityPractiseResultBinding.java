/*
 * Abstract binding for a result layout that holds the bindable PractiseResultVM plus back, share
 * and list views. It declares the setter that the subclass implements.
 */
package com.valmefen.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valmefen.home.result.vm.PractiseResultVM;

public abstract class ActivityPractiseResultBinding extends ViewDataBinding {
  @Bindable
  public PractiseResultVM mViewModel;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView shareView;

  /**
   * Keeps all three views passed in. The subclass clears their tags and attaches click listeners
   * to the back and share views.
   */
  public ActivityPractiseResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backView, RecyclerView recyclerView, TextView shareView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.recyclerView = recyclerView;
    this.shareView = shareView;
  }

  public abstract void setViewModel(@Nullable PractiseResultVM viewModel);
}
