/*
 * Fills a ranking row from one RankCountVm: avatar image, like icon, like count, rank, number and
 * name. The setter and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears the bits under the instance lock. When bit 0x1 or 0x2 is present, it reads
 * every field of the view model, picks a like drawable from the Boolean like value and pushes all
 * values to the views. The avatar image goes through the static bindImg loader on RankTimeHolder.
 */
package com.valmefen.statistics.databinding;

import com.valmefen.xiang.R;
import app.res.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutItemRankCountBindingImpl extends LayoutItemRankCountBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The avatar card and avatar image are found by id and go to slots 7 and 8. Slots 0 to 6
        // hold the root and the tagged views.
        sViewsWithIds.put(R.id.card_view_avatar, 7);
        sViewsWithIds.put(R.id.iv_avatar, 8);
    }

    public LayoutItemRankCountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, six tagged views and the two id-mapped avatar views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public LayoutItemRankCountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that let mapBindings find the seven bound views. The two id-mapped
        // avatar views are not touched here.
        this.rootLayout.setTag(null);
        this.imgView.setTag(null);
        this.likeView.setTag(null);
        this.likeNumView.setTag(null);
        this.rankView.setTag(null);
        this.numView.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass binds even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bit 0x1 is folded into the full refresh
                // that bit 0x2 triggers.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any dirty bit remains set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the rankCountVm id and returns false for any other. An object of the wrong
        // type fails at the cast.
        if (BR.rankCountVm == variableId) {
            setRankCountVm((com.valmefen.rank.RankCountVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRankCountVm(@Nullable com.valmefen.rank.RankCountVm rankCountVm) {
        this.rankCountVm = rankCountVm;
        synchronized(this) {
            // Bit 0x1 records the new view model. The views wait for executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rankCountVm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step lets a setter that runs during
            // binding schedule a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valmefen.rank.RankCountVm rankCountVm = this.rankCountVm;
        java.lang.String imgUrl = null;
        java.lang.String likeNum = null;
        java.lang.String num = null;
        java.lang.Boolean like = null;
        java.lang.String rank = null;
        java.lang.String name = null;
        android.graphics.drawable.Drawable likeDrawable = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves every value null: texts are cleared, the loader gets a
                // null url, and like unboxes to false.
                if (rankCountVm != null) {
                    // read rankCountVm.imgUrl
                    imgUrl = rankCountVm.getImgUrl();
                    // read rankCountVm.likeNum
                    likeNum = rankCountVm.getLikeNum();
                    // read rankCountVm.num
                    num = rankCountVm.getNum();
                    // read rankCountVm.like
                    like = rankCountVm.getLike();
                    // read rankCountVm.rank
                    rank = rankCountVm.getRank();
                    // read rankCountVm.name
                    name = rankCountVm.getName();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(rankCountVm.like)
                boolean getLikeJavaLangBooleanBooleanAndroidDatabindingViewDataBindingSafeUnboxRankCountVmLike = androidx.databinding.ViewDataBinding.safeUnbox(like);
            if((dirtyFlags & 0x3L) != 0) {
                // These branch bits only go into the local copy: 0x8 when like is true, 0x4
                // otherwise.
                if(getLikeJavaLangBooleanBooleanAndroidDatabindingViewDataBindingSafeUnboxRankCountVmLike) {
                        dirtyFlags |= 0x8L;
                } else {
                        dirtyFlags |= 0x4L;
                }
            }


                // A true like picks rank_item_normal; false or null picks rank_item_select. For
                // example, a view model whose getLike returns null shows rank_item_select, because
                // safeUnbox turns null into false.
                if(getLikeJavaLangBooleanBooleanAndroidDatabindingViewDataBindingSafeUnboxRankCountVmLike) {
                        likeDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(likeView.getContext(), R.drawable.rank_item_normal);
                }
                else {
                        likeDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(likeView.getContext(), R.drawable.rank_item_select);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // imgUrl is passed to the loader unchanged, null included.
            com.valmefen.rank.RankTimeHolder.bindImg.loadImage(imgView, imgUrl);
            // likeDrawable was chosen under the same 0x3 mask in the block above, so both blocks
            // run in the same pass.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.likeView, likeDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeNumView, likeNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rankView, rank);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numView, num);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, name);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
