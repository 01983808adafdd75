/*
 * Concrete binding for a layout with no binding expressions. mapBindings uses the static id table
 * to fill a three-slot array, the constructor casts those slots into the base fields, and
 * invalidateAll schedules the first bind. Nothing is observed, so the view-model setter and
 * executeBindings only touch the dirty flags.
 */
package com.valmefen.home.databinding;

import app.res.BR;
import app.resource.ViewIds;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valmefen.home.challenge.vm.MedalActivityViewModel;

public class ActivityMedalDetailInfoBindingImpl extends ActivityMedalDetailInfoBinding  {

        @Nullable
        public static final ViewDataBinding.IncludedLayouts sIncludes = null;
        @Nullable
        public static final SparseIntArray sViewsWithIds = new SparseIntArray();
        static {
            // Slot 0 of the bindings array is the root, so views mapped by id start at slot 1.
            sViewsWithIds.put(ViewIds.iv_back, 1);
            sViewsWithIds.put(ViewIds.recycler_view, 2);
        }
        // views
        @NonNull
        public final LinearLayout rootLayout;

        public ActivityMedalDetailInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
        }
        public ActivityMedalDetailInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Local field count 0 means nothing is observed. A view whose type differs from its
            // cast fails here with ClassCastException.
            super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[2]
            );
            this.rootLayout = (LinearLayout) bindings[0];
            // Clears the tag that mapBindings used to locate the root; setRootTag then attaches
            // this binding to the root view.
            this.rootLayout.setTag(null);
            setRootTag(root);
            // Replaces the all-ones starting value of mDirtyFlags with the single bit 0x2 and
            // requests the first rebind.
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    mDirtyFlags = 0x2L;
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
                // Any other id returns false, so the caller knows the variable was not taken.
                if (BR.medalActivityViewModel == variableId) {
                    setViewModel((MedalActivityViewModel) variable);
                }
                else {
                    variableSet = false;
                }
            return variableSet;
        }

        /**
         * Stores nothing and sets no flag, so calling it changes no view and leaves
         * hasPendingBindings as it was.
         */
        @Override
        public void setViewModel(@Nullable MedalActivityViewModel ViewModel) {
        }

        @Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            switch (localFieldId) {
                default:
            }
            return false;
        }

        @Override
        public void executeBindings() {
            synchronized(this) {
                // With nothing to bind, a pass only resets the flags, after which
                // hasPendingBindings returns false.
                mDirtyFlags = 0;
            }
        }
        // dirty flag
        public  long mDirtyFlags = 0xffffffffffffffffL;
}
