/*
 * Declares the typed handle to the totals header layout. It holds four DinTextView value cells for
 * count, date, kcal and minutes, plus a bindable countInfo that the generated subclass reads to
 * fill them. Callers supply data through setCountInfo, and the total statistics screen binding
 * holds this one as its included layout.
 */
package com.valmefen.statistics.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valmefen.base.widget.DinTextView;
import com.valmefen.statistics.vm.TotalStatisticsCountInfo;

/**
 * 统计页面总数
 *
 */
public abstract class IncludeLayoutTotalStatisticsTotalBinding extends ViewDataBinding {

    public abstract void setCountInfo(@Nullable TotalStatisticsCountInfo countInfo);

    /**
     * The back icon, the detail link and the four label views are accepted but not kept. Only the
     * four value views become fields.
     */
    public IncludeLayoutTotalStatisticsTotalBinding(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull ImageView ivBack, @NonNull TextView toDetailView, @NonNull DinTextView totalCountView,
            @NonNull TextView totalCountLabel, @NonNull DinTextView totalDateView, @NonNull TextView totalDateLabel,
            @NonNull DinTextView totalKcalView, @NonNull TextView totalKcalLabel,
            @NonNull DinTextView totalMinuteView, @NonNull TextView totalTimeLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.totalCountView = totalCountView;
        this.totalDateView = totalDateView;
        this.totalKcalView = totalKcalView;
        this.totalMinuteView = totalMinuteView;
    }
    /**
     * Written by setCountInfo in the subclass and read at each rebind. A null value leaves the
     * value views empty.
     */
    @Bindable
    public TotalStatisticsCountInfo countInfo;

    @NonNull
    public final DinTextView totalCountView;
    @NonNull
    public final DinTextView totalDateView;
    @NonNull
    public final DinTextView totalKcalView;
    @NonNull
    public final DinTextView totalMinuteView;
}
