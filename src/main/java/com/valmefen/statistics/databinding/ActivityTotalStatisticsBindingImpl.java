/*
 * Concrete binding for the total statistics screen. The static tables tell mapBindings which view
 * or included layout lands in which slot of a 24-entry array, and the constructor casts those
 * slots into the fields the parent class declares. The layout binds no expressions of its own:
 * executeBindings only clears its flags and then runs the nested totals binding, so all bound data
 * flows through includeTotal. Dirty bits live in mDirtyFlags under the binding's lock;
 * invalidateAll and a whole-object change reported for the nested binding set them, and each
 * rebind clears them first.
 */
package com.valmefen.statistics.databinding;

import com.valmefen.xiang.R;
import app.res.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityTotalStatisticsBindingImpl extends ActivityTotalStatisticsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 24 binding slots. Slot 1, the root FrameLayout, hosts one include, whose
        // binding is placed in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(1, 
            new String[] {"include_layout_total_statistics_total"},
            new int[] {2},
            new int[] {R.layout.include_layout_total_statistics_total});
        // Maps each view id to its slot. Slots 3 to 23 come in three runs of seven (icon, three
        // labels, three values); for example, R.id.tv_first_value1 is slot 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_type_icon, 3);
        sViewsWithIds.put(R.id.tv_first_label, 4);
        sViewsWithIds.put(R.id.tv_second_label, 5);
        sViewsWithIds.put(R.id.tv_last_label, 6);
        sViewsWithIds.put(R.id.tv_first_value, 7);
        sViewsWithIds.put(R.id.tv_two_value, 8);
        sViewsWithIds.put(R.id.tv_three_value, 9);
        sViewsWithIds.put(R.id.iv_type_icon1, 10);
        sViewsWithIds.put(R.id.tv_first_label1, 11);
        sViewsWithIds.put(R.id.tv_second_label1, 12);
        sViewsWithIds.put(R.id.tv_last_label1, 13);
        sViewsWithIds.put(R.id.tv_first_value1, 14);
        sViewsWithIds.put(R.id.tv_two_value1, 15);
        sViewsWithIds.put(R.id.tv_three_value1, 16);
        sViewsWithIds.put(R.id.iv_type_icon2, 17);
        sViewsWithIds.put(R.id.tv_first_label2, 18);
        sViewsWithIds.put(R.id.tv_second_label2, 19);
        sViewsWithIds.put(R.id.tv_last_label2, 20);
        sViewsWithIds.put(R.id.tv_first_value2, 21);
        sViewsWithIds.put(R.id.tv_two_value2, 22);
        sViewsWithIds.put(R.id.tv_three_value2, 23);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.FrameLayout rootFrame;

    public ActivityTotalStatisticsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the 24-slot array that the next
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public ActivityTotalStatisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one local observable slot, which onFieldChange sees as id 0. Casts follow
        // the tables above, so bindings[7] (tv_first_value) becomes firstValueRow1, while
        // bindings[8] (tv_two_value) is passed as twoValueRow1 near the end.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[17]
            , (com.valmefen.statistics.databinding.IncludeLayoutTotalStatisticsTotalBinding) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (com.valmefen.base.widget.DinTextView) bindings[7]
            , (com.valmefen.base.widget.DinTextView) bindings[14]
            , (com.valmefen.base.widget.DinTextView) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (com.valmefen.base.widget.DinTextView) bindings[9]
            , (com.valmefen.base.widget.DinTextView) bindings[16]
            , (com.valmefen.base.widget.DinTextView) bindings[23]
            , (com.valmefen.base.widget.DinTextView) bindings[8]
            , (com.valmefen.base.widget.DinTextView) bindings[15]
            , (com.valmefen.base.widget.DinTextView) bindings[22]
            );
        // Slot 0 is the root NestedScrollView and slot 1 its FrameLayout child. Neither is in
        // sViewsWithIds, and clearing the tag removes the binding marker mapBindings used to find
        // each one.
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[1];
        this.rootFrame.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        // invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any earlier bits, including the all-ones value
                // from the field initializer, and leaves only the invalidateAll bit 0x4.
                mDirtyFlags = 0x4L;
        }
        // The nested binding is invalidated too, so a full refresh also redraws the totals header.
        includeTotal.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, because this binding's
        // executeBindings is what runs it.
        if (includeTotal.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.totalStatisticsModel is accepted. Any other id returns false, which tells the
        // caller the variable is not part of this layout.
        if (BR.totalStatisticsModel == variableId) {
            setModel((com.valmefen.statistics.total.TotalStatisticsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.valmefen.statistics.total.TotalStatisticsViewModel Model) {
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the included layout observe lifecycle-aware data with the
        // same owner as the screen.
        includeTotal.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the nested binding; any other id reports no change.
                return onChangeIncludeTotal((com.valmefen.statistics.databinding.IncludeLayoutTotalStatisticsTotalBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIncludeTotal(com.valmefen.statistics.databinding.IncludeLayoutTotalStatisticsTotalBinding IncludeTotal, int fieldId) {
        // Only a whole-object change (BR._all) sets flag 0x1 and returns true. A change to a
        // single property of the nested binding returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a change raised while the child binds is
            // kept for the next pass instead of being wiped.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the nested binding's pending bindings now, as part of this pass.
        executeBindingsOn(includeTotal);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTotal
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
