/*
 * Binds one practise result row: a PaceInfoItemVm supplies a position, a pace count and a pace
 * time, which are written into three text views. Setting the variable or invalidating sets bits in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object lock and refreshes the texts. The view model has no observed fields, so edits inside it
 * show only after it is set again or everything is invalidated.
 */
package com.valmefen.home.databinding;

import app.res.BR;
import app.resource.ViewIds;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valmefen.beans.result.Pace;
import com.valmefen.home.result.vm.PaceInfoItemVm;

public class ItemPractiseResultDataHolderBindingImpl extends ItemPractiseResultDataHolderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Only the time progress view is found by id, at slot 4; slots 0 to 3 are views located
        // through their layout tags, five slots in all as passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.tv_time_progress, 4);
    }

    // views
    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final TextView mboundView2;

    // dirty flags of pending bindings: 0x1 = paceInfo changed, 0x2 = invalidate all
    public long mDirtyFlags = -1;

    public ItemPractiseResultDataHolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 1 becomes firstTextView, slot 3 secondTextView and slot 4 the time progress view; the
     * local field count of zero matches onFieldChange never handling a field.
     */
    public ItemPractiseResultDataHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1], (TextView) bindings[3]
                , (View) bindings[4]);

        this.firstTextView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.secondTextView.setTag(null);

        setRootTag(root);
        // Starting with the invalidate-all bit makes the first executeBindings fill every text
        // even before a view model is set.
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.paceInfoItemVm == variableId) {
            setPaceInfo((PaceInfoItemVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPaceInfo(@Nullable PaceInfoItemVm PaceInfo) {
        this.paceInfoItemVm = PaceInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.paceInfoItemVm);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops a pending 0x1, which loses nothing because
            // executeBindings treats both bits alike.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags in one locked step lets a setter running during the rest
        // of this method leave a fresh bit for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int paceNum = 0;
        PaceInfoItemVm paceInfo = paceInfoItemVm;
        String paceTime = null;
        Pace pace = null;
        String positionText = null;
        String paceNumText = null;
        int position = 0;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null view model, position and pace count stay 0, so both number views show
            // "0" while the time view gets null; for position 3 and a pace with num 12 they show
            // "3" and "12".
            if (paceInfo != null) {
                // read PaceInfo.info
                pace = paceInfo.getInfo();
                // read PaceInfo.position
                position = paceInfo.getPosition();
                // read PaceInfo.paceTime
                paceTime = paceInfo.getPaceTime();
            }
            if (pace != null) {
                // read PaceInfo.info.num
                paceNum = pace.getNum();
            }


            // read String.valueOf(PaceInfo.position)
            positionText = String.valueOf(position);
            // read String.valueOf(PaceInfo.info.num)
            paceNumText = String.valueOf(paceNum);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, paceTime);
            TextViewBindingAdapter.setText(this.firstTextView, positionText);
            TextViewBindingAdapter.setText(this.secondTextView, paceNumText);
        }
    }
}
