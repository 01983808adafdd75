/*
 * Binds a DeviceMoreVM's device-info LiveData to two text views. Setting the view model, a change
 * of the observed LiveData, or invalidateAll each sets its own bit in mDirtyFlags and requests a
 * rebind. executeBindings then copies and clears the flags, re-registers the LiveData as local
 * field 0, and writes the value's name and getSn() into the two views. Changes to the LiveData
 * reach onFieldChange, which sets a bit so that the next pass reads the new value.
 */
package com.valmefen.home.databinding;

import app.res.BR;
import app.resource.ViewIds;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valmefen.beans.response.device.DeviceInfo;
import com.valmefen.home.device.vm.DeviceMoreVM;

public class ActivityMoreDeviceBindingImpl extends ActivityMoreDeviceBinding  {

        @Nullable
        public static final ViewDataBinding.IncludedLayouts sIncludes = null;
        @Nullable
        public static final SparseIntArray sViewsWithIds = new SparseIntArray();
        static {
            // Views with ids fill slots 3 to 15. Slots 1 and 2 hold the two bound text views,
            // which are located by their binding tags, and slot 0 holds the root.
            sViewsWithIds.put(ViewIds.tv_device_toolbar, 3);
            sViewsWithIds.put(ViewIds.iv_back, 4);
            sViewsWithIds.put(ViewIds.text_title, 5);
            sViewsWithIds.put(ViewIds.tv_device_name, 6);
            sViewsWithIds.put(ViewIds.view_line_device_info, 7);
            sViewsWithIds.put(ViewIds.tv_device_info, 8);
            sViewsWithIds.put(ViewIds.tv_device_electricity, 9);
            sViewsWithIds.put(ViewIds.tv_synch_time, 10);
            sViewsWithIds.put(ViewIds.tv_device_code, 11);
            sViewsWithIds.put(ViewIds.view_line, 12);
            sViewsWithIds.put(ViewIds.tv_find_device, 13);
            sViewsWithIds.put(ViewIds.tv_device_update, 14);
            sViewsWithIds.put(ViewIds.delete_device, 15);
        }
        // views
        @NonNull
        public final ConstraintLayout rootLayout;
        @NonNull
        public final TextView deviceNameView;
        @NonNull
        public final TextView deviceSnView;

        public ActivityMoreDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
            // Sixteen slots: the root, the two bound views and the thirteen views mapped by id.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
        }
        public ActivityMoreDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Local field count 1 reserves the slot used for the device-info LiveData.
            super(bindingComponent, root, 1
            , (TextView) bindings[15]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[10]
            , (View) bindings[12]
            , (View) bindings[7]
            );
            this.rootLayout = (ConstraintLayout) bindings[0];
            this.rootLayout.setTag(null);
            // The two bound text views are kept in this class rather than the base class, and
            // their mapping tags are cleared.
            this.deviceNameView = (TextView) bindings[1];
            this.deviceNameView.setTag(null);
            this.deviceSnView = (TextView) bindings[2];
            this.deviceSnView.setTag(null);
            setRootTag(root);
            // Sets the flags to 0x4 and schedules the first pass. That pass binds whatever view
            // model has been set by the time it runs.
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    mDirtyFlags = 0x4L;
            }
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
            boolean variableSet = true;
                if (BR.deviceMoreVm == variableId) {
                    setViewModel((DeviceMoreVM) variable);
                }
                else {
                    variableSet = false;
                }
            return variableSet;
        }

        @Override
        public void setViewModel(@Nullable DeviceMoreVM ViewModel) {
            this.mViewModel = ViewModel;
            synchronized(this) {
                // Bit 0x2 marks a new view model, so the next pass redoes the LiveData
                // registration from it.
                mDirtyFlags |= 0x2L;
            }
            // Informs observers of this binding's bindable property before the rebind is
            // requested.
            notifyPropertyChanged(BR.deviceMoreVm);
            super.requestRebind();
        }

        @Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            switch (localFieldId) {
                case 0 :
                    // Local field 0 is the LiveData registered in executeBindings. Any other field
                    // id reports no change.
                    return onChangeDeviceInfo((MutableLiveData<DeviceInfo>) object, fieldId);
            }
            return false;
        }
        public final boolean onChangeDeviceInfo(MutableLiveData<DeviceInfo> ViewModelDeviceInfo, int fieldId) {
            // LiveData changes arrive as BR._all. This sets bit 0x1, and returning true tells the
            // caller a rebind is needed.
            if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }

        @Override
        public void executeBindings() {
            long dirtyFlags = 0;
            synchronized(this) {
                // The flags are copied and cleared under the lock, so a change that arrives during
                // the pass sets fresh bits for a later pass.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            String viewModelDeviceInfoName = null;
            DeviceMoreVM viewModel = mViewModel;
            String viewModelDeviceInfoGetSn = null;
            DeviceInfo viewModelDeviceInfoValue = null;
            LiveData<DeviceInfo> viewModelDeviceInfo = null;

            // Mask 0x7 covers all three bits, so a LiveData change, a new view model or an
            // invalidate each leads to a full read.
            if ((dirtyFlags & 0x7L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.deviceInfo
                        viewModelDeviceInfo = viewModel.getDeviceInfo();
                    }
                    // Called even with null, so the previous view model's LiveData stops being
                    // observed. The LiveData is observed through the binding's lifecycle owner.
                    updateLiveDataRegistration(0, viewModelDeviceInfo);


                    if (viewModelDeviceInfo != null) {
                        // read viewModel.deviceInfo.value
                        viewModelDeviceInfoValue = viewModelDeviceInfo.getValue();
                    }


                    // If the view model, its LiveData or the value is null, both strings stay null
                    // and the views are cleared. Example: a value with name "Band" and sn "A1"
                    // shows exactly those two strings.
                    if (viewModelDeviceInfoValue != null) {
                        // read viewModel.deviceInfo.value.name
                        viewModelDeviceInfoName = viewModelDeviceInfoValue.getName();
                        // read viewModel.deviceInfo.value.getSn()
                        viewModelDeviceInfoGetSn = viewModelDeviceInfoValue.getSn();
                    }
            }
            if ((dirtyFlags & 0x7L) != 0) {

                // TextViewBindingAdapter.setText skips the update when the text is unchanged, so
                // repeated passes do not reset the views.
                TextViewBindingAdapter.setText(this.deviceNameView, viewModelDeviceInfoName);
                TextViewBindingAdapter.setText(this.deviceSnView, viewModelDeviceInfoGetSn);
            }
        }
        // dirty flag
        public  long mDirtyFlags = 0xffffffffffffffffL;
}
