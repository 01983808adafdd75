/*
 * Concrete binding for the totals header. It reads four strings from a TotalStatisticsCountInfo
 * and writes them into the count, date, kcal and minute views. setCountInfo, or setVariable with
 * BR.countInfo, stores the object and raises flag 0x1; invalidateAll raises 0x2, and both request
 * a rebind. executeBindings then takes and clears the flags under the lock and, if either bit is
 * set, reads the values and sets the text. The layout includes nothing and observes no fields, so
 * its only inputs are the countInfo field and invalidateAll.
 */
package com.valmefen.statistics.databinding;

import com.valmefen.xiang.R;
import app.res.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class IncludeLayoutTotalStatisticsTotalBindingImpl extends IncludeLayoutTotalStatisticsTotalBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other layouts.
        sIncludes = null;
        // Lists only views with ids but no expressions. The four bound value views sit at slots 1
        // to 4 and are found through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.tv_total_count_label, 6);
        sViewsWithIds.put(R.id.tv_to_detail, 7);
        sViewsWithIds.put(R.id.tv_total_time_label, 8);
        sViewsWithIds.put(R.id.tv_total_date_label, 9);
        sViewsWithIds.put(R.id.tv_total_kcal_label, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public IncludeLayoutTotalStatisticsTotalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 is the root ConstraintLayout, 1 to 4 the bound value views, and 5 to 10
        // the id'd views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public IncludeLayoutTotalStatisticsTotalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields because nothing is observed. bindings[1] becomes totalCountView and
        // bindings[2] totalMinuteView, following the constructor's parameter order rather than
        // slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (com.valmefen.base.widget.DinTextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (com.valmefen.base.widget.DinTextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (com.valmefen.base.widget.DinTextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (com.valmefen.base.widget.DinTextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The four value views carried binding tags that mapBindings read; clearing them frees the
        // views' tags once mapping is done.
        this.totalCountView.setTag(null);
        this.totalDateView.setTag(null);
        this.totalKcalView.setTag(null);
        this.totalMinuteView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, which executeBindings tests together with 0x1. A full refresh
                // therefore rereads all four values even if setCountInfo was never called.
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
        // Any other id returns false, so the caller knows the variable is not part of this layout.
        if (BR.countInfo == variableId) {
            setCountInfo((com.valmefen.statistics.vm.TotalStatisticsCountInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCountInfo(@Nullable com.valmefen.statistics.vm.TotalStatisticsCountInfo CountInfo) {
        // The field is assigned before the flag, so the next executeBindings reads the new object.
        this.countInfo = CountInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the @Bindable countInfo property, then requests a rebind. When
        // this binding is contained in a parent, the request goes up and the parent runs it
        // through executeBindingsOn.
        notifyPropertyChanged(BR.countInfo);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change report is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing the flags under the lock lets setters called during the bind
            // raise fresh bits for a later pass instead of having them wiped.
            mDirtyFlags = 0;
        }
        java.lang.String countInfoTotalKcalJavaLangObjectNullCountInfoTotalKcal = null;
        java.lang.String countInfoTotalDateJavaLangObjectNullCountInfoTotalDate = null;
        // A local copy keeps every read in this pass on the same object, even if setCountInfo runs
        // meanwhile.
        com.valmefen.statistics.vm.TotalStatisticsCountInfo countInfo = this.countInfo;
        java.lang.String countInfoTotalCountJavaLangObjectNullCountInfoTotalCount = null;
        java.lang.String countInfoTotalMinuteJavaLangObjectNullCountInfoTotalMinute = null;

        // 0x3 covers countInfo (0x1) and invalidateAll (0x2). For example, flags of 0x1 after
        // setCountInfo give 0x1 & 0x3 = 1, so the values are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null countInfo the four strings stay null, and the views below are handed
                // null, which leaves them blank.
                if (countInfo != null) {
                    // read countInfo.totalKcal()
                    countInfoTotalKcalJavaLangObjectNullCountInfoTotalKcal = countInfo.totalKcal();
                    // read countInfo.totalDate()
                    countInfoTotalDateJavaLangObjectNullCountInfoTotalDate = countInfo.totalDate();
                    // read countInfo.totalCount()
                    countInfoTotalCountJavaLangObjectNullCountInfoTotalCount = countInfo.totalCount();
                    // read countInfo.totalMinute()
                    countInfoTotalMinuteJavaLangObjectNullCountInfoTotalMinute = countInfo.totalMinute();
                }
        }
        // Uses the same mask as above, so values are written exactly when they were read.
        // TextViewBindingAdapter.setText skips a view whose text is already equal.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalCountView, countInfoTotalCountJavaLangObjectNullCountInfoTotalCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalDateView, countInfoTotalDateJavaLangObjectNullCountInfoTotalDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalKcalView, countInfoTotalKcalJavaLangObjectNullCountInfoTotalKcal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalMinuteView, countInfoTotalMinuteJavaLangObjectNullCountInfoTotalMinute);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): countInfo
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
