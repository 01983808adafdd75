/*
 * Fills a practise result summary item from a ResultInfoItemVm by writing nine strings to nine
 * text views; the creation time comes from the nested result object. Setting the view model ORs
 * bit 0x1 into mDirtyFlags, and invalidating sets 0x2; each is followed by a rebind request.
 * executeBindings takes and clears the bits under the object lock and, when either bit is set,
 * rewrites every text. Values are plain getter reads with no observers, so edits inside the view
 * model appear only after it is set again or the binding is invalidated.
 */
package com.valmefen.home.databinding;

import app.res.BR;
import app.resource.ViewIds;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valmefen.base.widget.DinTextView;
import com.valmefen.beans.response.practise.result.PractiseResultResponse;
import com.valmefen.home.result.vm.ResultInfoItemVm;

public class ItemPractiseResultInfoBindingImpl extends ItemPractiseResultInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The seven label and container views are found by id at slots 10 to 16; slots 0 to 9 hold
        // the root and value views located through their layout tags, seventeen slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.ll_practise_type_time, 10);
        sViewsWithIds.put(ViewIds.tv_use_kcal_count_label, 11);
        sViewsWithIds.put(ViewIds.tv_use_time_label, 12);
        sViewsWithIds.put(ViewIds.tv_line_count_label, 13);
        sViewsWithIds.put(ViewIds.tv_max_rote_num_label, 14);
        sViewsWithIds.put(ViewIds.tv_per_rote_num_label, 15);
        sViewsWithIds.put(ViewIds.tv_max_num_label, 16);
    }
    // views
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final ConstraintLayout mboundView0;

    // dirty flags of pending bindings: 0x1 = resultInfo changed, 0x2 = invalidate all
    public long mDirtyFlags = -1;

    public ItemPractiseResultInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    /**
     * Slots map to fields as 1 total count, 4 kcal, 5 practise time, 6 stop number, 7 max rate
     * number, 8 rate number and 9 max number; slots 2 and 3 stay in this class as the jump type
     * and creation time views.
     */
    public ItemPractiseResultInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[10], (DinTextView) bindings[6]
                , (TextView) bindings[13], (DinTextView) bindings[9]
                , (TextView) bindings[16], (DinTextView) bindings[7]
                , (TextView) bindings[14], (DinTextView) bindings[8]
                , (TextView) bindings[15], (DinTextView) bindings[1]
                , (DinTextView) bindings[4], (TextView) bindings[11]
                , (DinTextView) bindings[5], (TextView) bindings[12]);

        // Each bound view's tag is cleared once the view has been located.
        this.kcalView.setTag(null);
        this.maxNumView.setTag(null);
        this.maxRateNumView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.practiseTimeView.setTag(null);
        this.rateNumView.setTag(null);
        this.stopNumView.setTag(null);
        this.totalCountView.setTag(null);

        setRootTag(root);
        // Starting with the invalidate-all bit makes the first pass fill every view, writing nulls
        // if no view model has been set yet.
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
        if (BR.resultInfoVm == variableId) {
            setResultInfo((ResultInfoItemVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setResultInfo(@Nullable ResultInfoItemVm ResultInfo) {
        this.mResultInfo = ResultInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.resultInfoVm);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking and zeroing the flags in one locked step lets a concurrent setter leave a new bit
        // for the following pass instead of being cleared unseen.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String maxRateNum = null;
        String kcal = null;
        ResultInfoItemVm resultInfo = mResultInfo;
        String practiseTime = null;
        String maxNum = null;
        String stopNum = null;
        PractiseResultResponse result = null;
        String rateNum = null;
        String jumpType = null;
        String totalCount = null;
        String createTime = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null view model leaves all nine strings null; createTime also stays null when the
            // view model exists but its result is null.
            if (resultInfo != null) {
                // read ResultInfo.maxNum
                maxNum = resultInfo.getMaxNum();
                // read ResultInfo.practiseTime
                practiseTime = resultInfo.getPractiseTime();
                // read ResultInfo.kcal
                kcal = resultInfo.getKcal();
                // read ResultInfo.result
                result = resultInfo.getResult();
                // read ResultInfo.stopNum
                stopNum = resultInfo.getStopNum();
                // read ResultInfo.rateNum
                rateNum = resultInfo.getRateNum();
                // read ResultInfo.jumpType
                jumpType = resultInfo.getJumpType();
                // read ResultInfo.maxRateNum
                maxRateNum = resultInfo.getMaxRateNum();
                // read ResultInfo.totalCount
                totalCount = resultInfo.getTotalCount();
            }
            if (result != null) {
                // read ResultInfo.result.create_time
                createTime = result.getCreate_time();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.kcalView, kcal);
            TextViewBindingAdapter.setText(this.maxNumView, maxNum);
            TextViewBindingAdapter.setText(this.maxRateNumView, maxRateNum);
            TextViewBindingAdapter.setText(this.mboundView2, jumpType);
            TextViewBindingAdapter.setText(this.mboundView3, createTime);
            TextViewBindingAdapter.setText(this.practiseTimeView, practiseTime);
            TextViewBindingAdapter.setText(this.rateNumView, rateNum);
            TextViewBindingAdapter.setText(this.stopNumView, stopNum);
            TextViewBindingAdapter.setText(this.totalCountView, totalCount);
        }
    }
}
