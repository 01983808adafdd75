/*
 * Declares the binding type callers use for the pull-to-refresh list layout. It keeps the refresh
 * layout handed in by the generated subclass and a nullable list view model, which is set through
 * the abstract setter the subclass implements.
 */
package com.valmefen.statistics.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valmefen.rank.RankListVM;

/**
 * Base binding for only_recycler_view: a pull-to-refresh list (its RecyclerView and no-data text are found by id).
 */
public abstract class OnlyRecyclerViewBinding extends ViewDataBinding {

    public abstract void setViewModel(@Nullable RankListVM viewModel);

    @NonNull
    public final SwipeRefreshLayout rankSwrflayout;

    @Bindable
    @Nullable
    public RankListVM viewModel;

    /**
     * Only the refresh layout is stored here; the root and the count of observed local fields go
     * to the base class.
     */
    public OnlyRecyclerViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SwipeRefreshLayout rankSwrflayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rankSwrflayout = rankSwrflayout;
    }
}
