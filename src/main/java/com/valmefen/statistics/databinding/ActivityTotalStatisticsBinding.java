/*
 * Declares the typed handle to the total statistics screen's bound views. It holds one nested
 * binding for the totals header and nine DinTextView value cells, arranged as three groups of
 * first, second and third values. The generated subclass maps the inflated view tree into an array
 * and passes each slot to the constructor here, which keeps only the nested binding and the value
 * cells as fields. Callers reach the cells through these public final fields and hand in the
 * screen's view model through setModel.
 */
package com.valmefen.statistics.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valmefen.base.widget.DinTextView;
import com.valmefen.statistics.total.TotalStatisticsViewModel;

/**
 * 总统计
 *
 */
public abstract class ActivityTotalStatisticsBinding extends ViewDataBinding {

    /**
     * Icons and label views are accepted but not stored. Only includeTotal and the nine
     * DinTextView cells become fields.
     */
    public ActivityTotalStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,@NonNull ImageView ivTypeIcon, @NonNull ImageView ivTypeIcon1,
            @NonNull ImageView ivTypeIcon2,
            @NonNull IncludeLayoutTotalStatisticsTotalBinding includeTotal, @NonNull TextView tvFirstLabel,
            @NonNull TextView tvFirstLabel1, @NonNull TextView tvFirstLabel2,
            @NonNull DinTextView firstValueRow1, @NonNull DinTextView firstValueRow2,
            @NonNull DinTextView firstValueRow3, @NonNull TextView tvLastLabel,
            @NonNull TextView tvLastLabel1, @NonNull TextView tvLastLabel2,
            @NonNull TextView tvSecondLabel, @NonNull TextView tvSecondLabel1,
            @NonNull TextView tvSecondLabel2, @NonNull DinTextView threeValueRow1,
            @NonNull DinTextView threeValueRow2, @NonNull DinTextView threeValueRow3,
            @NonNull DinTextView twoValueRow1, @NonNull DinTextView twoValueRow2,
            @NonNull DinTextView twoValueRow3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeTotal = includeTotal;
        // Registers the included binding as contained, so any rebind it requests is passed to this
        // binding and carried out from this binding's executeBindings.
        setContainedBinding(this.includeTotal);
        this.firstValueRow1 = firstValueRow1;
        this.firstValueRow2 = firstValueRow2;
        this.firstValueRow3 = firstValueRow3;
        this.threeValueRow1 = threeValueRow1;
        this.threeValueRow2 = threeValueRow2;
        this.threeValueRow3 = threeValueRow3;
        this.twoValueRow1 = twoValueRow1;
        this.twoValueRow2 = twoValueRow2;
        this.twoValueRow3 = twoValueRow3;
    }

    /**
     * The generated subclass's setVariable calls this when it is given BR.totalStatisticsModel.
     */
    public abstract void setModel(@Nullable TotalStatisticsViewModel model);

    /**
     * The nested totals binding; the screen's visible data is set through it.
     */
    @NonNull
    public final IncludeLayoutTotalStatisticsTotalBinding includeTotal;
    @NonNull
    public final DinTextView firstValueRow1;
    @NonNull
    public final DinTextView firstValueRow2;
    @NonNull
    public final DinTextView firstValueRow3;
    @NonNull
    public final DinTextView threeValueRow1;
    @NonNull
    public final DinTextView threeValueRow2;
    @NonNull
    public final DinTextView threeValueRow3;
    @NonNull
    public final DinTextView twoValueRow1;
    @NonNull
    public final DinTextView twoValueRow2;
    @NonNull
    public final DinTextView twoValueRow3;
}
