/*
 * Maps six views of the medal detail title layout into slots 1 to 6 of a seven-slot array, with
 * the root in slot 0, and hands them to the parent in its parameter order. It accepts a
 * MedalDetailInfoVm under the medalDetailInfoTitleVm id. No expression reads that object, so
 * passes only clear the flags.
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

public class ItemMedalDetailInfoTitleBindingImpl extends ItemMedalDetailInfoTitleBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets its own slot. Adding a view means adding an entry here and raising the
        // array size passed to mapBindings, or the new slot falls outside the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.iv_my_medal, 1);
        sViewsWithIds.put(ViewIds.tv_medal_label, 2);
        sViewsWithIds.put(ViewIds.ll_medal_label_count, 3);
        sViewsWithIds.put(ViewIds.tv_label_count, 4);
        sViewsWithIds.put(ViewIds.tv_label_total_count, 5);
        sViewsWithIds.put(ViewIds.tv_medal_class_label, 6);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemMedalDetailInfoTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemMedalDetailInfoTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, ll_medal_label_count in slot 3 is cast to LinearLayout; if the view at that
        // id has another type, the cast throws.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (com.valmefen.base.widget.DinTextView) bindings[4]
            , (com.valmefen.base.widget.DinTextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Apart from the initial all-ones value, 0x2 is the only flag this binding ever
                // sets.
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
        // The id checked is medalDetailInfoTitleVm, while the value is cast to MedalDetailInfoVm;
        // any other id returns false.
        if (BR.medalDetailInfoTitleVm == variableId) {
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
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flags under the lock shared with invalidateAll and hasPendingBindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
