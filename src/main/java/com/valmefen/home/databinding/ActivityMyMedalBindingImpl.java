/*
 * Shows the medal count from a ChallengeMedalVm's LiveData in two text views. Setting the view
 * model, a change of the observed LiveData, or invalidateAll each sets its own dirty bit and
 * requests a rebind. executeBindings copies and clears the flags, re-registers the LiveData as
 * local field 0, reads the count and writes the same string to both views. LiveData changes come
 * back through onFieldChange.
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
import androidx.recyclerview.widget.RecyclerView;

import com.valmefen.base.widget.LeftBottomTriangleView;
import com.valmefen.base.widget.RightBottomTriangleView;
import com.valmefen.beans.response.practise.medal.MedalInfo;
import com.valmefen.home.challenge.vm.ChallengeMedalVm;

public class ActivityMyMedalBindingImpl extends ActivityMyMedalBinding  {

        @Nullable
        public static final ViewDataBinding.IncludedLayouts sIncludes = null;
        @Nullable
        public static final SparseIntArray sViewsWithIds = new SparseIntArray();
        static {
            // Views mapped by id fill slots 3 to 12. Slots 1 and 2 hold the two count text views,
            // and slot 0 holds the root.
            sViewsWithIds.put(ViewIds.v_title_bg, 3);
            sViewsWithIds.put(ViewIds.left_bottom_triangle_view, 4);
            sViewsWithIds.put(ViewIds.right_bottom_triangle_view, 5);
            sViewsWithIds.put(ViewIds.iv_back, 6);
            sViewsWithIds.put(ViewIds.iv_my_medal, 7);
            sViewsWithIds.put(ViewIds.v_medal_center, 8);
            sViewsWithIds.put(ViewIds.tv_count_ci, 9);
            sViewsWithIds.put(ViewIds.tv_count_mei, 10);
            sViewsWithIds.put(ViewIds.tv_light_up_the_medal, 11);
            sViewsWithIds.put(ViewIds.recycler_view, 12);
        }
        // views
        @NonNull
        public final ConstraintLayout rootLayout;

        public ActivityMyMedalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
        }
        public ActivityMyMedalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Local field count 1 is the slot for the medal LiveData. Slots 1 and 2 go to
            // tvCountCiData and tvCountMeiData, which become countCiView and countMeiView.
            super(bindingComponent, root, 1
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (LeftBottomTriangleView) bindings[4]
            , (RecyclerView) bindings[12]
            , (RightBottomTriangleView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[11]
            , (View) bindings[8]
            , (View) bindings[3]
            );
            this.rootLayout = (ConstraintLayout) bindings[0];
            this.rootLayout.setTag(null);
            // Only the root and the two bound views have their mapping tags cleared.
            this.countCiView.setTag(null);
            this.countMeiView.setTag(null);
            setRootTag(root);
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // Bit 0x4 means invalidate all, and it replaces the initial all-ones value.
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
                // Only BR.challengeMedalVm is accepted. A value of another type throws
                // ClassCastException.
                if (BR.challengeMedalVm == variableId) {
                    setViewModel((ChallengeMedalVm) variable);
                }
                else {
                    variableSet = false;
                }
            return variableSet;
        }

        @Override
        public void setViewModel(@Nullable ChallengeMedalVm ViewModel) {
            this.mViewModel = ViewModel;
            synchronized(this) {
                // Bit 0x2 marks a new view model, so the next pass re-reads getData() from it.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.challengeMedalVm);
            super.requestRebind();
        }

        @Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            switch (localFieldId) {
                case 0 :
                    // Local field 0 is the LiveData registered in executeBindings.
                    return onChangeMedalData((MutableLiveData<MedalInfo>) object, fieldId);
            }
            return false;
        }
        public final boolean onChangeMedalData(MutableLiveData<MedalInfo> ViewModelData, int fieldId) {
            // LiveData reports its changes as BR._all. That sets bit 0x1, and the true result asks
            // for a rebind.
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
                // Copying and clearing under the lock lets a change during this pass schedule
                // another pass instead of being lost.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            // Defaults to 0, so a missing view model, LiveData or value still yields text.
            int viewModelDataGetMedalCount = 0;
            ChallengeMedalVm viewModel = mViewModel;
            LiveData<MedalInfo> viewModelData = null;
            MedalInfo viewModelDataValue = null;
            String viewModelDataGetMedalCountJavaLangString = null;

            if ((dirtyFlags & 0x7L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.data
                        viewModelData = viewModel.getData();
                    }
                    // Registered even when null, which drops observation of a previous view
                    // model's LiveData.
                    updateLiveDataRegistration(0, viewModelData);


                    if (viewModelData != null) {
                        // read viewModel.data.value
                        viewModelDataValue = viewModelData.getValue();
                    }


                    // Example: a MedalInfo whose getMedalCount() is 12 gives "12". If any link in
                    // the chain is null, the count stays 0 and both views show "0".
                    if (viewModelDataValue != null) {
                        // read viewModel.data.value.getMedalCount()
                        viewModelDataGetMedalCount = viewModelDataValue.getMedalCount();
                    }


                    // read String.valueOf(viewModel.data.value.getMedalCount())
                    viewModelDataGetMedalCountJavaLangString = String.valueOf(viewModelDataGetMedalCount);
            }
            // Any of the three bits triggers the write, and both views always receive the same
            // string.
            if ((dirtyFlags & 0x7L) != 0) {

                TextViewBindingAdapter.setText(this.countCiView, viewModelDataGetMedalCountJavaLangString);
                TextViewBindingAdapter.setText(this.countMeiView, viewModelDataGetMedalCountJavaLangString);
            }
        }
        // dirty flag
        public  long mDirtyFlags = 0xffffffffffffffffL;
}
