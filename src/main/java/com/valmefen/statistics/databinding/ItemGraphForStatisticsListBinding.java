package com.valmefen.statistics.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valmefen.statistics.vm.GraphViewDataInfo;

public abstract class ItemGraphForStatisticsListBinding extends ViewDataBinding {

    public abstract void setGraphData(@Nullable GraphViewDataInfo graphData);

    /**
     * graphContainer is accepted but not kept as a field. graphView, valueView and labelView are
     * kept.
     */
    public ItemGraphForStatisticsListBinding(Object _bindingComponent, View _root, int _localFieldCount,@NonNull View graphView,
            @NonNull View graphContainer, @NonNull TextView valueView, @NonNull TextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.graphView = graphView;
        this.valueView = valueView;
        this.labelView = labelView;
    }
    /**
     * This holds the data for one graph item. Set it through setGraphData.
     */
    @Bindable
    public GraphViewDataInfo graphData;

    @NonNull
    public final View graphView;
    @NonNull
    public final TextView valueView;
    @NonNull
    public final TextView labelView;
}
