/*
 * Maps the medal detail row's four views into a five-slot array, with the root ConstraintLayout in
 * slot 0. It accepts a MedalDetailInfoVm under the medalDetailInfoVm id. No expression reads that
 * object, so each pass only clears the dirty flags.
 */
package com.valmefen.home.databinding;

import app.res.BR;
import app.resource.ViewIds;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valmefen.home.challenge.vm.MedalDetailInfoVm;

public class ItemMedalDetailInfoBindingImpl extends ItemMedalDetailInfoBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.v_item_bg, 1);
        sViewsWithIds.put(ViewIds.iv_list_item_icon, 2);
        sViewsWithIds.put(ViewIds.tv_challenge_success, 3);
        sViewsWithIds.put(ViewIds.tv_challenge_success_person_count, 4);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemMedalDetailInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemMedalDetailInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in parameter order: the icon from slot 2, the two texts from slots 3
        // and 4, then the background view from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x2 and schedules the first pass.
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
        // The cast runs before the setter, so a non-null object of another type under this id
        // throws ClassCastException; a null is accepted.
        if (BR.medalDetailInfoVm == variableId) {
            setViewModel((MedalDetailInfoVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MedalDetailInfoVm ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the parent is 0, so no observable is registered and
        // there is never a change to report.
        return false;
    }

    @Override
    public void executeBindings() {
        // A plain lock-and-clear; after this, hasPendingBindings returns false until invalidateAll
        // runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
