/*
 * Declares the binding type for a layout with two seek bars, their two text readouts, a back image
 * and confirm and setting texts. The implementing subclass passes these views in through the
 * constructor and supplies the view-model setter.
 */
package com.valmefen.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valmefen.home.target.set.vm.TargetSetActivityVm;

public abstract class ActivityTargetChangeBinding extends ViewDataBinding {
  public ActivityTargetChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBar seekBarCount, SeekBar seekBarDays, TextView targetDays, TextView targetNum,
      ImageView tvBack, TextView tvConfirmTarget, TextView tvSetting) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable TargetSetActivityVm viewModel);
}
