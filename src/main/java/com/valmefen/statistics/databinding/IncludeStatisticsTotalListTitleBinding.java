/*
 * Declares the typed handle to the list title header. countInfo and title are bindable inputs,
 * which the generated subclass writes into countView, titleView and further value views of its
 * own.
 */
package com.valmefen.statistics.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valmefen.statistics.vm.TotalStatisticsCountInfo;

public abstract class IncludeStatisticsTotalListTitleBinding extends ViewDataBinding {

    public abstract void setCountInfo(@Nullable TotalStatisticsCountInfo countInfo);

    public abstract void setTitle(@Nullable String title);

    /**
     * The today-count label is accepted but not kept as a field.
     */
    public IncludeStatisticsTotalListTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,@NonNull TextView countView,
            @NonNull TextView titleView, @NonNull TextView todayCountLabelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countView = countView;
        this.titleView = titleView;
    }
    /**
     * Both inputs may be null. They are set through setCountInfo and setTitle so that the matching
     * dirty bits are raised.
     */
    @Bindable
    public TotalStatisticsCountInfo countInfo;
    @Bindable
    public String title;

    @NonNull
    public final TextView countView;
    @NonNull
    public final TextView titleView;
}
