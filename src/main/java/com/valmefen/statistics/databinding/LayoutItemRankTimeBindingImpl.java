/*
 * Fills a ranking row from one RankTimeVm with avatar, like icon, like count, rank, number and
 * name. Setting the view model or calling invalidateAll records a bit in mDirtyFlags and requests
 * a rebind. executeBindings then takes and clears the bits under the instance lock. If bit 0x1 or
 * 0x2 is present, it reads all six values, chooses the like drawable and writes each view. The
 * avatar image is handed to the static bindImg loader on RankTimeHolder.
 */
package com.valmefen.statistics.databinding;

import com.valmefen.xiang.R;
import app.res.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutItemRankTimeBindingImpl extends LayoutItemRankTimeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the avatar card and avatar image are located by id, into slots 7 and 8. The other
        // slots come from tagged views.
        sViewsWithIds.put(R.id.card_view_avatar, 7);
        sViewsWithIds.put(R.id.iv_avatar, 8);
    }

    public LayoutItemRankTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds nine entries: the root at 0, tagged views at 1 to 6 and the id-mapped
        // views at 7 and 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public LayoutItemRankTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Removes the tags that marked these seven views for mapBindings once they have been
        // resolved.
        this.rootLayout.setTag(null);
        this.imgView.setTag(null);
        this.likeView.setTag(null);
        this.likeNumView.setTag(null);
        this.rankView.setTag(null);
        this.numView.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the row is bound once even if setRankTimeVm is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2, which alone satisfies the 0x3 test and refreshes
                // every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still set, whether from the setter or from invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only rankTimeVm is recognized; other ids leave the binding unchanged and return false.
        if (BR.rankTimeVm == variableId) {
            setRankTimeVm((com.valmefen.rank.RankTimeVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRankTimeVm(@Nullable com.valmefen.rank.RankTimeVm rankTimeVm) {
        this.rankTimeVm = rankTimeVm;
        synchronized(this) {
            // Marks the view model as changed with bit 0x1. The views are written later by
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rankTimeVm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there is nothing observed, so this always returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset in one locked step, so bits set by a concurrent setter
            // after this point trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valmefen.rank.RankTimeVm rankTimeVm = this.rankTimeVm;
        java.lang.String imgUrl = null;
        java.lang.String likeNum = null;
        java.lang.String num = null;
        java.lang.Boolean like = null;
        java.lang.String rank = null;
        java.lang.String name = null;
        android.graphics.drawable.Drawable likeDrawable = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no view model, every string stays null and like stays null. The views are
                // cleared and the unliked drawable is used.
                if (rankTimeVm != null) {
                    // read rankTimeVm.imgUrl
                    imgUrl = rankTimeVm.getImgUrl();
                    // read rankTimeVm.likeNum
                    likeNum = rankTimeVm.getLikeNum();
                    // read rankTimeVm.num
                    num = rankTimeVm.getNum();
                    // read rankTimeVm.like
                    like = rankTimeVm.getLike();
                    // read rankTimeVm.rank
                    rank = rankTimeVm.getRank();
                    // read rankTimeVm.name
                    name = rankTimeVm.getName();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(rankTimeVm.like)
                boolean getLikeJavaLangBooleanBooleanAndroidDatabindingViewDataBindingSafeUnboxRankTimeVmLike = androidx.databinding.ViewDataBinding.safeUnbox(like);
            if((dirtyFlags & 0x3L) != 0) {
                // Records the chosen branch only in the local copy: 0x8 for true, 0x4 for false.
                if(getLikeJavaLangBooleanBooleanAndroidDatabindingViewDataBindingSafeUnboxRankTimeVmLike) {
                        dirtyFlags |= 0x8L;
                } else {
                        dirtyFlags |= 0x4L;
                }
            }


                // A true like selects rank_item_normal; false or a null Boolean, which safeUnbox
                // turns into false, selects rank_item_select.
                if(getLikeJavaLangBooleanBooleanAndroidDatabindingViewDataBindingSafeUnboxRankTimeVmLike) {
                        likeDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(likeView.getContext(), R.drawable.rank_item_normal);
                }
                else {
                        likeDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(likeView.getContext(), R.drawable.rank_item_select);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The loader receives imgUrl exactly as read, so a null url reaches it unchanged.
            com.valmefen.rank.RankTimeHolder.bindImg.loadImage(imgView, imgUrl);
            // Writes run under the same mask as the reads, so views are never given values from a
            // skipped read.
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
