/*
 * Declares the binding type for a medal detail title layout: a medal image, a label, a count
 * container with two number texts, and a class label, all handed in through the constructor.
 */
package com.valmefen.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valmefen.base.widget.DinTextView;

public abstract class ItemMedalDetailInfoTitleBinding extends ViewDataBinding {
  public ItemMedalDetailInfoTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivMyMedal, LinearLayout llMedalLabelCount,
      DinTextView tvLabelCount, DinTextView tvLabelTotalCount, TextView tvMedalClassLabel,
      TextView tvMedalLabel) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
