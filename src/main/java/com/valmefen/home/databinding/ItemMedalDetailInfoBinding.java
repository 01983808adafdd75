/*
 * Declares the binding type for a medal detail row with an icon, two texts and a background view;
 * only the component, root and field count reach ViewDataBinding.
 */
package com.valmefen.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemMedalDetailInfoBinding extends ViewDataBinding {
  public ItemMedalDetailInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivListItemIcon, TextView tvChallengeSuccess, TextView tvChallengeSuccessPersonCount,
      View vItemBg) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
