/*
 * Drives one progress bar from a MedalItemVm. setMedalItemVm stores the item, sets bit 0x1 and
 * schedules a rebind. executeBindings takes and clears the flags, reads getProcess() and writes
 * the value to the bar when either bit in 0x3 was set.
 */
package com.valmefen.home.databinding;

import app.res.BR;
import app.resource.ViewIds;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valmefen.home.challenge.vm.MedalItemVm;

public class ItemMyMedalInfoBindingImpl extends ItemMyMedalInfoBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The progress bar in slot 1 is absent because mapBindings finds it by its binding tag;
        // the four listed views take slots 2 to 5.
        sViewsWithIds.put(ViewIds.iv_item_medal_icon, 2);
        sViewsWithIds.put(ViewIds.tv_fledgling_level, 3);
        sViewsWithIds.put(ViewIds.tv_icon_count_total, 4);
        sViewsWithIds.put(ViewIds.tv_icon_count, 5);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemMyMedalInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemMyMedalInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.valmefen.base.widget.DinTextView) bindings[5]
            , (com.valmefen.base.widget.DinTextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the binding tag that was used to find the progress bar during mapping.
        this.progressBar.setTag(null);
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
        // Other ids return false and leave the stored item untouched.
        if (BR.medalItemVm == variableId) {
            setMedalItemVm((MedalItemVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMedalItemVm(@Nullable MedalItemVm MedalItemVm) {
        this.medalItemVm = MedalItemVm;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 from invalidateAll; for example, if an item is set before
            // the first pass, the flags become 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.medalItemVm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step lets a setter call made during this
            // pass schedule a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valmefen.home.challenge.vm.MedalItemVm medalItemVm = this.medalItemVm;
        int medalItemVmProcess = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the progress at 0, so the bar is emptied rather than keeping
                // a stale value.
                if (medalItemVm != null) {
                    // read medalItemVm.getProcess()
                    medalItemVmProcess = medalItemVm.getProcess();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // ProgressBar.setProgress clamps to the bar's range, so a getProcess() value above its
            // max shows as a full bar.
            this.progressBar.setProgress(medalItemVmProcess);
        }
    }
}
