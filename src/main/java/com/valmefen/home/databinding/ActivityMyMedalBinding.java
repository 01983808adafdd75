/*
 * Abstract binding for a medal layout that holds the bindable ChallengeMedalVm, a RecyclerView and
 * two count TextViews. It declares the view-model setter that the subclass implements.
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

import com.valmefen.base.widget.LeftBottomTriangleView;
import com.valmefen.base.widget.RightBottomTriangleView;
import com.valmefen.home.challenge.vm.ChallengeMedalVm;

public abstract class ActivityMyMedalBinding extends ViewDataBinding {
  /**
   * Read on each binding pass. It is set through setViewModel, which also flags a rebind.
   */
  @Bindable
  public ChallengeMedalVm mViewModel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView countCiView;

  @NonNull
  public final TextView countMeiView;

  /**
   * Twelve views are passed in. countCiView and countMeiView receive tvCountCiData and
   * tvCountMeiData, not tvCountCi and tvCountMei.
   */
  public ActivityMyMedalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivMyMedal, LeftBottomTriangleView leftBottomTriangleView,
      RecyclerView recyclerView, RightBottomTriangleView rightBottomTriangleView,
      TextView tvCountCi, TextView tvCountCiData, TextView tvCountMei, TextView tvCountMeiData,
      TextView tvLightUpTheMedal, View vMedalCenter, View vTitleBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.countCiView = tvCountCiData;
    this.countMeiView = tvCountMeiData;
  }

  public abstract void setViewModel(@Nullable ChallengeMedalVm viewModel);
}
