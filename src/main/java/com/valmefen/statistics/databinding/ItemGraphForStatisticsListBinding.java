package com.valmefen.statistics.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valmefen.statistics.vm.GraphViewDataInfo;

public abstract class ItemGraphForStatisticsListBinding extends ViewDataBinding {

    public abstract void setGraphViewInfo(@Nullable GraphViewDataInfo graphViewInfo);

    /**
     * graphContainer is accepted but not kept as a field. graphView, labelView (the period) and
     * yearView are kept.
     */
    public ItemGraphForStatisticsListBinding(Object _bindingComponent, View _root, int _localFieldCount,@NonNull View graphView,
            @NonNull View graphContainer, @NonNull TextView labelView, @NonNull TextView yearView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.graphView = graphView;
        this.labelView = labelView;
        this.yearView = yearView;
    }
    /**
     * This holds the data for one graph item. Set it through setGraphViewInfo.
     */
    @Bindable
    public GraphViewDataInfo graphViewInfo;

    @NonNull
    public final View graphView;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final TextView yearView;
}
