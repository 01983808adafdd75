/*
 * Binds one StatisticsListItemInfo to four text views: title, value, unit and subtitle. Setting
 * the item through setVariable or setItemInfo marks a dirty bit and requests a rebind, and
 * executeBindings later reads the four texts from the item and writes them. The icon view is found
 * by id only and is never bound here.
 */
package com.valmefen.statistics.databinding;

import com.valmefen.xiang.R;
import app.res.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a summary tile for a StatisticsListItemInfo: mode title, first value with its label as the unit, and
 * the second value as the subtitle. The icon and value colour are set by the adapter.
 */
public class ListitemTotalStatisticsViewBindingImpl extends ListitemTotalStatisticsViewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The icon has an id but no binding expression, so it takes slot 5 after the four bound
        // texts.
        sViewsWithIds.put(R.id.iv_type_icon, 5);
    }

    public ListitemTotalStatisticsViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 to 4 the bound texts, 5 the id-only icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are cast in the order the base class takes its views: icon, title, value (a
     * DinTextView), unit and subtitle.
     */
    public ListitemTotalStatisticsViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (com.valmefen.base.widget.DinTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        // Clears the binding tags from the bound views once they have been found.
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        this.unitView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first binding pass writes all texts even before an item
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means bind everything, and bit 0x1 means the item changed.
                // executeBindings masks with 0x3, so either bit triggers the same pass.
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
        // Only the info variable is accepted, and any other id returns false. A value that is not
        // a StatisticsListItemInfo fails the cast.
        if (BR.info == variableId) {
            setItemInfo((com.valmefen.statistics.vm.StatisticsListItemInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemInfo(@Nullable com.valmefen.statistics.vm.StatisticsListItemInfo itemInfo) {
        this.itemInfo = itemInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so a field change never
        // causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so a change made during binding sets new
            // bits and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valmefen.statistics.vm.StatisticsListItemInfo itemInfo = this.itemInfo;
        java.lang.String title = null;
        java.lang.String value = null;
        java.lang.String unit = null;
        java.lang.String subtitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves all four texts null, which clears the views.
                if (itemInfo != null) {
                    title = itemInfo.iconTitle();
                    value = itemInfo.firstValueText();
                    unit = itemInfo.firstLabelText();
                    subtitle = itemInfo.secondValueText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, value);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitView, unit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
