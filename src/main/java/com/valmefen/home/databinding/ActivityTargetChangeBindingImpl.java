/*
 * Binds the target-change layout. The static table routes seven view ids into slots 1 to 7 of the
 * array that mapBindings fills, and the constructor hands those slots to the parent as typed
 * views. The dirty-flag methods follow ViewDataBinding's rebind cycle. No layout expression reads
 * a variable here, so executeBindings only clears the flags.
 */
package com.valmefen.home.databinding;

import app.res.BR;
import app.resource.ViewIds;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valmefen.home.target.set.vm.TargetSetActivityVm;

public class ActivityTargetChangeBindingImpl extends ActivityTargetChangeBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, which
        // is why the table starts at 1 and the array size passed to mapBindings is 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.tv_back, 1);
        sViewsWithIds.put(ViewIds.tv_setting, 2);
        sViewsWithIds.put(ViewIds.seek_bar_days, 3);
        sViewsWithIds.put(ViewIds.target_days, 4);
        sViewsWithIds.put(ViewIds.seek_bar_count, 5);
        sViewsWithIds.put(ViewIds.target_num, 6);
        sViewsWithIds.put(ViewIds.tv_confirm_target, 7);
    }
    /**
     * Starts with all bits set so hasPendingBindings reports true from the start; the
     * constructor's invalidateAll call replaces it with 0x2 straight away.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityTargetChangeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityTargetChangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not the id table's order:
        // seek_bar_count sits in slot 5 and goes first as seekBarCount, while seek_bar_days in
        // slot 3 goes second.
        super(bindingComponent, root, 0
            , (android.widget.SeekBar) bindings[5]
            , (android.widget.SeekBar) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the library can find it again from that view,
        // then schedules the first bind.
        setRootTag(root);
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
        if (BR.viewModel == variableId) {
            setViewModel((TargetSetActivityVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TargetSetActivityVm ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
