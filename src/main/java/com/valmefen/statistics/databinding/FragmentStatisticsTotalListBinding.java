/*
 * Declares the typed handle to the total list fragment's views: two RecyclerViews and the included
 * title binding. The generated subclass fills them from its mapped slot array, and the list view
 * model comes in through setModel.
 */
package com.valmefen.statistics.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valmefen.statistics.totallist.StatisticsTotalListViewModel;

public abstract class FragmentStatisticsTotalListBinding extends ViewDataBinding {

    public abstract void setModel(@Nullable StatisticsTotalListViewModel model);

    /**
     * graphRecyclerView and recyclerView are separate lists; the title binding is nested and
     * registered as contained below.
     */
    public FragmentStatisticsTotalListBinding(Object _bindingComponent, View _root, int _localFieldCount,@NonNull RecyclerView graphRecyclerView,
            @NonNull RecyclerView recyclerView, @NonNull IncludeStatisticsTotalListTitleBinding includeTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.graphRecyclerView = graphRecyclerView;
        this.recyclerView = recyclerView;
        this.includeTitle = includeTitle;
        // Marks the title binding as contained, so its rebind requests go to this binding and run
        // from this binding's executeBindings.
        setContainedBinding(this.includeTitle);
    }

    @NonNull
    public final RecyclerView graphRecyclerView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final IncludeStatisticsTotalListTitleBinding includeTitle;
}
