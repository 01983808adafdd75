/*
 * Fills five text views of the motion-count panel from a MotionDataCountInfo. Setting the info
 * object marks bit 0x1 and schedules a rebind, and invalidateAll marks bit 0x2. executeBindings
 * takes and clears both bits under the lock, reads five strings from the info object and writes
 * them through TextViewBindingAdapter. The motion-day text is built from two string resources
 * placed around the info value.
 */
package com.valmefen.home.databinding;

import app.res.BR;
import app.resource.StringIds;
import app.resource.ViewIds;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valmefen.home.motion.vm.MotionDataCountInfo;

public class IncludeLayoutMotionDataCountBindingImpl extends IncludeLayoutMotionDataCountBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the views without expressions are listed, in slots 6 to 10. The five value views in
        // slots 1 to 5 and the root in slot 0 are found by mapBindings from their layout tags,
        // which is why the array holds 11 slots.
        sViewsWithIds.put(ViewIds.circle_progress_view, 6);
        sViewsWithIds.put(ViewIds.tv_use_kcal_label, 7);
        sViewsWithIds.put(ViewIds.tv_time_label, 8);
        sViewsWithIds.put(ViewIds.tv_number_ge_label, 9);
        sViewsWithIds.put(ViewIds.tv_target_day_per_day_time, 10);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public IncludeLayoutMotionDataCountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public IncludeLayoutMotionDataCountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast in the parent's parameter order; for example, slot 4 goes to tvOverDay
        // and slot 1 goes to tvTotalKcal.
        super(bindingComponent, root, 0
            , (com.valmefen.base.widget.CircleProcessView) bindings[6]
            , (com.valmefen.base.widget.DinTextView) bindings[4]
            , (com.valmefen.base.widget.DinTextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (com.valmefen.base.widget.DinTextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (com.valmefen.base.widget.DinTextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the binding tags that mapBindings used to locate the five value views, leaving
        // their tag slots free.
        this.tvOverDay.setTag(null);
        this.tvTotalCount.setTag(null);
        this.tvMotionDay.setTag(null);
        this.tvTotalMinute.setTag(null);
        this.tvTotalKcal.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and schedules the first pass, so the views get their text even if no info
        // object is ever set.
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
        if (BR.motionDataCountInfo == variableId) {
            setMotionDataCountInfo((MotionDataCountInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMotionDataCountInfo(@Nullable MotionDataCountInfo MotionDataCountInfo) {
        this.motionDataCountInfo = MotionDataCountInfo;
        synchronized(this) {
            // The bit is OR-ed in rather than assigned, so a pending 0x2 from invalidateAll
            // survives. After this, notifyPropertyChanged tells listeners of the @Bindable field,
            // and then the rebind is scheduled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.motionDataCountInfo);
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
            // Copying and zeroing the flags in one locked step means a setter call that arrives
            // during this pass sets fresh bits and schedules another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valmefen.home.motion.vm.MotionDataCountInfo motionDataCountInfo = this.motionDataCountInfo;
        java.lang.String motionDataCountInfoTotalKcal = null;
        java.lang.String motionDataCountInfoOverDay = null;
        java.lang.String motionDataCountInfoTotalCount = null;
        java.lang.String motionDataCountInfoMotionDay = null;
        java.lang.String motionDataCountInfoMotionDayRestargetTvMotionDayAndroidStringTarget = null;
        java.lang.String motionDataCountInfoMotionDayRestargetTvMotionDayAndroidStringTargetString = null;
        java.lang.String motionDataCountInfoTotalMinute = null;

        // The mask 0x3 covers both the setter bit and the invalidate-all bit, so either one
        // triggers a full recompute of all five values.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null info object every value read here stays null, so the four plain
                // value views show no text after setText.
                if (motionDataCountInfo != null) {
                    // read motionDataCountInfo.totalKcal()
                    motionDataCountInfoTotalKcal = motionDataCountInfo.totalKcal();
                    // read motionDataCountInfo.motionDay()
                    motionDataCountInfoMotionDay = motionDataCountInfo.motionDay();
                    // read motionDataCountInfo.totalCount()
                    motionDataCountInfoTotalCount = motionDataCountInfo.totalCount();
                    // read motionDataCountInfo.totalMinute()
                    motionDataCountInfoTotalMinute = motionDataCountInfo.totalMinute();
                    // read motionDataCountInfo.overDay()
                    motionDataCountInfoOverDay = motionDataCountInfo.overDay();
                }


                // read (tvMotionDay.getResources().getString(StringIds.target) + motionDataCountInfo.motionDay())
                motionDataCountInfoMotionDayRestargetTvMotionDayAndroidStringTarget = (tvMotionDay.getResources().getString(StringIds.target) + motionDataCountInfoMotionDay);
                // read (tvMotionDay.getResources().getString(StringIds.target) + motionDataCountInfo.motionDay()) + tvMotionDay.getResources().getString(StringIds.day)
                motionDataCountInfoMotionDayRestargetTvMotionDayAndroidStringTargetString = (motionDataCountInfoMotionDayRestargetTvMotionDayAndroidStringTarget) + (tvMotionDay.getResources().getString(StringIds.day));
        }
        // Same mask as above: the views are written only on a pass where one of the two bits was
        // set.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOverDay, motionDataCountInfoOverDay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalCount, motionDataCountInfoTotalCount);
            // The motion-day text is the target string, then motionDay(), then the day string,
            // with no spaces added. If motionDay() returns 12, the view shows the target resource,
            // 12 and the day resource run together. When the info object is null, the middle part
            // becomes the word null, since Java string concatenation renders a null reference that
            // way.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMotionDay, motionDataCountInfoMotionDayRestargetTvMotionDayAndroidStringTargetString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalMinute, motionDataCountInfoTotalMinute);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalKcal, motionDataCountInfoTotalKcal);
        }
    }
}
