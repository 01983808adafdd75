/*
 * Binds a layout whose only bound part is an included count layout. The static tables place that
 * include's binding in slot 1 and eight views mapped by id in slots 2 to 9 of a ten-slot array.
 * Invalidation, pending checks, the lifecycle owner and each binding pass are all forwarded to the
 * included binding, while the view-model setter stores nothing.
 */
package com.valmefen.home.databinding;

import com.valmefen.xiang.R;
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
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.valmefen.base.widget.page.IndicatorView;
import com.valmefen.base.widget.page.PageMenuLayout;
import com.valmefen.home.motion.vm.ActivityMotionDataVm;

public class ActivityMotionDataBindingImpl extends ActivityMotionDataBinding  {

        @Nullable
        public static final ViewDataBinding.IncludedLayouts sIncludes;
        @Nullable
        public static final SparseIntArray sViewsWithIds;
        static {
            // Ten slots in all. The include sits inside the root at index 0, and its binding lands
            // in slot 1, built from the named include layout.
            sIncludes = new ViewDataBinding.IncludedLayouts(10);
            sIncludes.setIncludes(0, 
            new String[] {"include_layout_motion_data_count"},
            new int[] {1},
            new int[] {R.layout.include_layout_motion_data_count});
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(ViewIds.iv_back, 2);
            sViewsWithIds.put(ViewIds.tv_target_set, 3);
            sViewsWithIds.put(ViewIds.tv_target, 4);
            sViewsWithIds.put(ViewIds.tv_motion_data, 5);
            // The cons_layout view at slot 6 becomes the base consLayout field, not the root at
            // slot 0.
            sViewsWithIds.put(ViewIds.cons_layout, 6);
            sViewsWithIds.put(ViewIds.motion_pagemenu, 7);
            sViewsWithIds.put(ViewIds.motion_entrance_indicator, 8);
            sViewsWithIds.put(ViewIds.recycler_view, 9);
        }
        // views
        @NonNull
        public final ConstraintLayout rootLayout;

        public ActivityMotionDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
            // mapBindings creates a binding object for the included views and puts it in slot 1
            // instead of a View.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
        }
        public ActivityMotionDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Local field count 1 matches case 0 in onFieldChange.
            super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[6]
            , (ImageView) bindings[2]
            , (IndicatorView) bindings[8]
            , (PageMenuLayout) bindings[7]
            , (IncludeLayoutMotionDataCountBinding) bindings[1]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
            this.rootLayout = (ConstraintLayout) bindings[0];
            this.rootLayout.setTag(null);
            setRootTag(root);
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // Resets this binding to bit 0x4 and also invalidates the included binding, so
                    // both are re-bound rather than only this one.
                    mDirtyFlags = 0x4L;
            }
            includeCount.invalidateAll();
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            // Pending if either this binding or the included one has flags set. Checking only this
            // binding's own flags would miss changes in the include.
            if (includeCount.hasPendingBindings()) {
                return true;
            }
            return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
            boolean variableSet = true;
                if (BR.motionDataVm == variableId) {
                    setViewModel((ActivityMotionDataVm) variable);
                }
                else {
                    variableSet = false;
                }
            return variableSet;
        }

        @Override
        public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
            super.setLifecycleOwner(lifecycleOwner);
            // Forwarding the owner lets the included binding observe LiveData with the same
            // lifecycle.
            includeCount.setLifecycleOwner(lifecycleOwner);
        }

        /**
         * Stores nothing and sets no flag, so the view model given here never reaches the views.
         */
        @Override
        public void setViewModel(@Nullable ActivityMotionDataVm ViewModel) {
        }

        @Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            switch (localFieldId) {
                case 0 :
                    return onChangeIncludeLayout((IncludeLayoutMotionDataCountBinding) object, fieldId);
            }
            return false;
        }
        public final boolean onChangeIncludeLayout(IncludeLayoutMotionDataCountBinding IncludeLayout, int fieldId) {
            // Only BR._all sets bit 0x1 and returns true to request a rebind. Any other field id
            // is ignored.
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
            synchronized(this) {
                // This binding's own flags are cleared without being read, since the layout binds
                // nothing itself.
                mDirtyFlags = 0;
            }
            // Runs the included binding's pending work in this same pass, so it stays in step with
            // the parent.
            executeBindingsOn(includeCount);
        }
        // dirty flag
        public  long mDirtyFlags = 0xffffffffffffffffL;
}
