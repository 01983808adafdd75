/*
 * Fills a total statistics day row from one StatisticsListInfo. Count, date, kcal, icon title and
 * time go to five text views, and the type icon is left as laid out. Setting the info or calling
 * invalidateAll sets a bit in mDirtyFlags and asks for a rebind. executeBindings takes and clears
 * the bits under the instance lock. When bit 0x1 or 0x2 is present, it reads all five strings and
 * writes them together.
 */
package com.valmefen.statistics.databinding;

import com.valmefen.xiang.R;
import app.res.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListitemTotalStatisticsDayViewBindingImpl extends ListitemTotalStatisticsDayViewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The type icon is the only id-mapped view, at slot 6.
        sViewsWithIds.put(R.id.iv_type_icon, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView5;

    public ListitemTotalStatisticsDayViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, five tagged text views and the type icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ListitemTotalStatisticsDayViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: kcalView comes from slot 4 and iconTitleView
        // from slot 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.countView.setTag(null);
        this.dateView.setTag(null);
        this.kcalView.setTag(null);
        // Clears the tags mapBindings used to find the six bound views.
        this.iconTitleView.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so every text is written in the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright, which alone passes the 0x3 test and refreshes all texts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the info id is handled; any other id returns false.
        if (BR.info == variableId) {
            setInfo((com.valmefen.statistics.vm.StatisticsListInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(@Nullable com.valmefen.statistics.vm.StatisticsListInfo info) {
        this.info = info;
        synchronized(this) {
            // Bit 0x1 marks the new info until executeBindings consumes it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked step keeps bits from a setter that runs mid-pass
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valmefen.statistics.vm.StatisticsListInfo info = this.info;
        java.lang.String infoTotalKcal = null;
        java.lang.String infoIconTitle = null;
        java.lang.String infoTotalDate = null;
        java.lang.String infoTotalCount = null;
        java.lang.String infoTotalTime = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null info leaves all five strings null, and every text view is cleared.
                if (info != null) {
                    // read info.totalKcal()
                    infoTotalKcal = info.totalKcal();
                    // read info.iconTitle()
                    infoIconTitle = info.iconTitle();
                    // read info.totalDate()
                    infoTotalDate = info.totalDate();
                    // read info.totalCount()
                    infoTotalCount = info.totalCount();
                    // read info.totalTime()
                    infoTotalTime = info.totalTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // totalTime goes to the unnamed slot-5 view; the remaining values go to their named
            // fields.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, infoTotalTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, infoTotalCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, infoTotalDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.kcalView, infoTotalKcal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.iconTitleView, infoIconTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
