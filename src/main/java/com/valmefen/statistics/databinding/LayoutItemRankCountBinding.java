package com.valmefen.statistics.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valmefen.rank.RankCountVm;

/**
 * Base binding for a count ranking row (layout_item_rank_count): rank, avatar, name, like count, like icon and score.
 */
public abstract class LayoutItemRankCountBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView imgView;
    @NonNull
    public final ImageView likeView;
    @NonNull
    public final TextView likeNumView;
    @NonNull
    public final TextView rankView;
    @NonNull
    public final TextView numView;
    @NonNull
    public final TextView nameView;

    /**
     * Marked bindable so that a change can be announced under this property's id.
     */
    @Bindable
    @Nullable
    public RankCountVm rankCountVm;

    /**
     * The views come in the order the subclass passes them: card, root, avatar, spare avatar, like icon, like
     * count, rank, score, name.
     */
    public LayoutItemRankCountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardViewAvatar
        , ConstraintLayout rootLayout
        , ImageView imgView
        , ImageView ivAvatar
        , ImageView likeView
        , TextView likeNumView
        , TextView rankView
        , TextView numView
        , TextView nameView
    ) {
        // _localFieldCount is the number of observable fields that the subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.imgView = imgView;
        this.likeView = likeView;
        this.likeNumView = likeNumView;
        this.rankView = rankView;
        this.numView = numView;
        // Only seven of the nine views passed in are kept as fields.
        this.nameView = nameView;
    }
}
