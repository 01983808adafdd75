/*
 * Shows one GraphViewDataInfo as a row of two text views: yearView gets its year, and both views
 * take size and color from its select flag. Setting the info or calling invalidateAll sets a bit
 * in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under
 * the instance lock. If bit 0x1 or 0x2 was set, it reads the info once and writes everything to
 * the views.
 */
package com.valmefen.statistics.databinding;

import com.valmefen.xiang.R;
import app.res.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemGraphForStatisticsListBindingImpl extends ItemGraphForStatisticsListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.graph_item_view, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemGraphForStatisticsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover the root, the two tagged text views and the two id-mapped views. The
        // three-argument constructor casts them back by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemGraphForStatisticsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that marked these views for mapBindings, now that the views have been
        // found.
        this.mboundView0.setTag(null);
        this.labelView.setTag(null);
        this.yearView.setTag(null);
        setRootTag(root);
        // Leaves bit 0x2 set, so the first binding pass fills the views even if no info is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 alone passes the 0x3 test in executeBindings
                // and forces a full refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, whether it came from the setter or from
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the graphViewInfo id is accepted, and any other id returns false. A matching id
        // with an object that is not a GraphViewDataInfo fails at the cast.
        if (BR.graphViewInfo == variableId) {
            setGraphViewInfo((com.valmefen.statistics.vm.GraphViewDataInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGraphViewInfo(@Nullable com.valmefen.statistics.vm.GraphViewDataInfo graphViewInfo) {
        this.graphViewInfo = graphViewInfo;
        synchronized(this) {
            // Bit 0x1 marks the variable as changed. The views themselves are only updated in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.graphViewInfo);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so there is never a
        // change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under one lock means a setter that runs after this point sets
            // new bits and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valmefen.statistics.vm.GraphViewDataInfo graphViewInfo = this.graphViewInfo;
        java.lang.String graphViewInfoYear = null;
        boolean graphViewInfoSelect = false;
        float labelViewTextSize = 0.0f;
        int labelViewTextColor = 0;
        float yearViewTextSize = 0.0f;
        int yearViewTextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null info, year stays null and select stays false, so yearView is cleared
                // and both views get the unselected size and color.
                if (graphViewInfo != null) {
                    // read graphViewInfo.year
                    graphViewInfoYear = graphViewInfo.getYear();
                    // read graphViewInfo.select
                    graphViewInfoSelect = graphViewInfo.isSelect();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(graphViewInfoSelect) {
                        // These branch bits only go into the local copy: 0x8 to 0x200 when
                        // selected, 0x4 to 0x100 otherwise.
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                } else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
            // selected items use the larger size and the highlight color
            labelViewTextSize = labelView.getResources().getDimension(graphViewInfoSelect ? R.dimen.sp_14 : R.dimen.sp_12);
            // getColorFromResource resolves the color against each view's own context.
            labelViewTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(labelView, graphViewInfoSelect ? R.color.color_30BFA7 : R.color.color_969696);
            yearViewTextSize = yearView.getResources().getDimension(graphViewInfoSelect ? R.dimen.sp_14 : R.dimen.sp_12);
            yearViewTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(yearView, graphViewInfoSelect ? R.color.color_30BFA7 : R.color.color_969696);
        }

        // Uses the same mask as the read block, so text, sizes and colors are written together or
        // not at all. labelView only gets size and color here, never text.
        if ((dirtyFlags & 0x3L) != 0) {

            this.labelView.setTextColor(labelViewTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.labelView, labelViewTextSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yearView, graphViewInfoYear);
            this.yearView.setTextColor(yearViewTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.yearView, yearViewTextSize);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
