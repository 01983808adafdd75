/*
 * Fills a day-list row from one StatisticsListItemCountInfo. Its totals for date, kcal, time and
 * count go to four text views, while the id-mapped RecyclerView gets no data here. Setting the
 * info or calling invalidateAll sets a bit in mDirtyFlags and asks for a rebind. executeBindings
 * takes and clears the bits under the instance lock. If bit 0x1 or 0x2 was set, it reads the four
 * totals once and writes them.
 */
package com.valmefen.statistics.databinding;

import com.valmefen.xiang.R;
import app.res.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListitemStatisticsTotalDayListBindingImpl extends ListitemStatisticsTotalDayListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The recycler view is the only view found by id and lands in slot 5. Slots 1 to 4 are
        // tagged text views.
        sViewsWithIds.put(R.id.recycler_view, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView4;

    public ListitemStatisticsTotalDayListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, four tagged text views and the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ListitemStatisticsTotalDayListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.dateView.setTag(null);
        this.kcalView.setTag(null);
        // Clears the tags mapBindings used to find the bound views. The recycler view keeps its
        // own.
        this.timeView.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass binds even with no info set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2, which on its own forces every text to be rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending whenever any bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only countInfo is handled; other ids return false.
        if (BR.countInfo == variableId) {
            setCountInfo((com.valmefen.statistics.vm.StatisticsListItemCountInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCountInfo(@Nullable com.valmefen.statistics.vm.StatisticsListItemCountInfo countInfo) {
        this.countInfo = countInfo;
        synchronized(this) {
            // Bit 0x1 marks the new info; the texts are written later by executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.countInfo);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never cause a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-then-zero under the lock keeps bits from a setter that runs mid-pass for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valmefen.statistics.vm.StatisticsListItemCountInfo countInfo = this.countInfo;
        java.lang.String countInfoTotalKcal = null;
        java.lang.String countInfoTotalTime = null;
        java.lang.String countInfoTotalDate = null;
        java.lang.String countInfoTotalCount = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null countInfo leaves all four strings null, so every text view is cleared.
                if (countInfo != null) {
                    // read countInfo.totalKcal()
                    countInfoTotalKcal = countInfo.totalKcal();
                    // read countInfo.totalTime()
                    countInfoTotalTime = countInfo.totalTime();
                    // read countInfo.totalDate()
                    countInfoTotalDate = countInfo.totalDate();
                    // read countInfo.totalCount()
                    countInfoTotalCount = countInfo.totalCount();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // totalCount goes to the unnamed slot-4 view; date, kcal and time go to their named
            // fields.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, countInfoTotalCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, countInfoTotalDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.kcalView, countInfoTotalKcal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, countInfoTotalTime);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
