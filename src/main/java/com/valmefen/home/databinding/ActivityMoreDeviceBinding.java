/*
 * Abstract binding for a layout that holds the bindable DeviceMoreVM and a title TextView. The
 * concrete subclass resolves the views, implements the setter and binds the view model's data.
 */
package com.valmefen.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valmefen.home.device.vm.DeviceMoreVM;

public abstract class ActivityMoreDeviceBinding extends ViewDataBinding {
  @Bindable
  public DeviceMoreVM mViewModel;

  @NonNull
  public final TextView textTitle;

  /**
   * Thirteen views are passed in, but only textTitle is kept. The view model is stored by the
   * subclass setter, not here.
   */
  public ActivityMoreDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deleteDevice, ImageView ivBack, TextView textTitle, TextView tvDeviceCode,
      TextView tvDeviceElectricity, TextView tvDeviceInfo, TextView tvDeviceName,
      ConstraintLayout tvDeviceToolbar, TextView tvDeviceUpdate, TextView tvFindDevice,
      TextView tvSynchTime, View viewLine, View viewLineDeviceInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textTitle = textTitle;
  }

  public abstract void setViewModel(@Nullable DeviceMoreVM viewModel);
}
