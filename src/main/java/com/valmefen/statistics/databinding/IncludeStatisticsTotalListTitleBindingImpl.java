/*
 * Concrete binding for the list title header. It puts four strings from a TotalStatisticsCountInfo
 * into the frequency, duration, kcal and count views, and a title string into the title view. Each
 * setter stores its value, raises its own dirty bit (0x1 for countInfo, 0x2 for title) and
 * requests a rebind, while invalidateAll raises 0x4. executeBindings takes and clears the bits,
 * then updates only a group whose own bit or the invalidate bit is set, so changing the title
 * leaves the count views alone and the reverse.
 */
package com.valmefen.statistics.databinding;

import com.valmefen.xiang.R;
import app.res.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class IncludeStatisticsTotalListTitleBindingImpl extends IncludeStatisticsTotalListTitleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 6 is the only id'd view; slots 1 to 5 are bound views found through their tags.
        sViewsWithIds.put(R.id.tv_today_count_label_, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView frequencyView;
    @NonNull
    public final android.widget.TextView durationView;
    @NonNull
    public final android.widget.TextView kcalView;

    public IncludeStatisticsTotalListTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root, 1 to 5 the bound text views, and 6 the today-count label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public IncludeStatisticsTotalListTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] becomes countView and bindings[1] titleView, following the parameter order.
        // There are 0 local fields because nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The frequency, duration and kcal views are kept only by this subclass, since the parent
        // class does not declare them.
        this.frequencyView = (android.widget.TextView) bindings[3];
        this.frequencyView.setTag(null);
        this.durationView = (android.widget.TextView) bindings[4];
        this.durationView.setTag(null);
        this.kcalView = (android.widget.TextView) bindings[5];
        this.kcalView.setTag(null);
        // The parent constructor already assigned countView and titleView, so only their tags are
        // cleared here.
        this.countView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks used in executeBindings (0x5 and 0x6), so a full
                // refresh rewrites all five views.
                mDirtyFlags = 0x4L;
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
        // Two ids are accepted, each routed to its setter; any other id returns false.
        if (BR.countInfo == variableId) {
            setCountInfo((com.valmefen.statistics.vm.TotalStatisticsCountInfo) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCountInfo(@Nullable com.valmefen.statistics.vm.TotalStatisticsCountInfo CountInfo) {
        this.countInfo = CountInfo;
        synchronized(this) {
            // countInfo owns bit 0x1, separate from title's 0x2, so setting one does not force the
            // other group to rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.countInfo);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            // Title owns bit 0x2, which only the 0x6 mask in executeBindings tests.
            mDirtyFlags |= 0x2L;
        }
        // Listeners of the title property are told first, then a rebind is requested, which a
        // containing binding would run.
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are swapped out under the lock, so any setter running during this pass raises
            // bits that survive to the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String countInfoTotalKcalJavaLangObjectNullCountInfoTotalKcal = null;
        java.lang.String titleJavaLangObjectNullTitle = null;
        java.lang.String countInfoTotalFrequencyJavaLangObjectNullCountInfoTotalFrequency = null;
        com.valmefen.statistics.vm.TotalStatisticsCountInfo countInfo = this.countInfo;
        java.lang.String countInfoTotalHMSJavaLangObjectNullCountInfoTotalHMS = null;
        java.lang.String countInfoTotalCountJavaLangObjectNullCountInfoTotalCount = null;
        java.lang.String title = this.title;

        // 0x5 is countInfo plus invalidateAll. After only setTitle the flags are 0x2, and 0x2 &
        // 0x5 = 0, so countInfo is not read.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null countInfo leaves all four strings null, so those views end up empty.
                if (countInfo != null) {
                    // read countInfo.totalKcal()
                    countInfoTotalKcalJavaLangObjectNullCountInfoTotalKcal = countInfo.totalKcal();
                    // read countInfo.totalFrequency()
                    countInfoTotalFrequencyJavaLangObjectNullCountInfoTotalFrequency = countInfo.totalFrequency();
                    // read countInfo.totalHMS()
                    countInfoTotalHMSJavaLangObjectNullCountInfoTotalHMS = countInfo.totalHMS();
                    // read countInfo.totalCount()
                    countInfoTotalCountJavaLangObjectNullCountInfoTotalCount = countInfo.totalCount();
                }
        }
        // 0x6 is title plus invalidateAll. After setTitle, 0x2 & 0x6 = 2, so the title is taken.
        if ((dirtyFlags & 0x6L) != 0) {



                // read title
                titleJavaLangObjectNullTitle = title;
        }
        // Writes use the same mask as the reads, so a view is touched only when its value was just
        // read.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frequencyView, countInfoTotalFrequencyJavaLangObjectNullCountInfoTotalFrequency);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationView, countInfoTotalHMSJavaLangObjectNullCountInfoTotalHMS);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.kcalView, countInfoTotalKcalJavaLangObjectNullCountInfoTotalKcal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, countInfoTotalCountJavaLangObjectNullCountInfoTotalCount);
        }
        // A null title is passed on as is and leaves titleView empty.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleJavaLangObjectNullTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): countInfo
        flag 1 (0x2L): title
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
