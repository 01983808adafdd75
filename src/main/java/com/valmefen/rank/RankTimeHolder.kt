/*
 * Holds one row of the time ranking. newInstance inflates the row layout with data binding, and
 * showInfo binds a RankTimeVm, styles its time text and colours the row. The colours depend on the
 * row's position and the entry's rank. The nested bindImg object provides the "url" binding
 * adapter that layouts use to load avatars.
 */
package com.valmefen.rank

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.core.AppSession
import app.util.ImageLoader
import app.common.base.util.ScreenUtil
import app.res.BR
import com.valmefen.xiang.R
import com.valmefen.base.util.getColorCompat
import com.valmefen.statistics.databinding.LayoutItemRankTimeBinding

class RankTimeHolder(view: View, val binding: LayoutItemRankTimeBinding) :
    ViewHolder(view) {

    companion object {
        /**
         * The return type is the base ViewHolder, so callers must cast the result to reach
         * showInfo. attachToRoot is false because RecyclerView attaches the row itself.
         */
        fun newInstance(parent: ViewGroup, lifecycleOwner: LifecycleOwner): ViewHolder {
            val binding: LayoutItemRankTimeBinding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.layout_item_rank_time, parent, false
                )
            binding.lifecycleOwner = lifecycleOwner;
            return RankTimeHolder(binding.root, binding)
        }
    }

    fun showInfo(
        itemVm: RankTimeVm,
        position: Int
    ) {
        // The layout reads rankTimeVm; setVariable reports false if the layout declares no such
        // variable.
        binding.setVariable(BR.rankTimeVm, itemVm)
        // Bold, 18sp spans cover chars 0-2, 4-6 and 8-10: the digits of DateUtil.getSFM's
        // "HH小时MM分钟SS秒" (RankTimeVm gives that form even without a score).
        val content = SpannableString(itemVm.num)
        // AbsoluteSizeSpan with a single int takes pixels, so 18sp is converted first. The first
        // range is INCLUSIVE_EXCLUSIVE and the rest EXCLUSIVE_EXCLUSIVE, which only matters if the
        // text is later edited.
        content.setSpan(StyleSpan(Typeface.BOLD),0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        content.setSpan(AbsoluteSizeSpan(ScreenUtil.spToPx(AppSession.appContext, 18f)),0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        content.setSpan(StyleSpan(Typeface.BOLD),4, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        content.setSpan(AbsoluteSizeSpan(ScreenUtil.spToPx(AppSession.appContext, 18f)),4, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        content.setSpan(StyleSpan(Typeface.BOLD),8, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        content.setSpan(AbsoluteSizeSpan(ScreenUtil.spToPx(AppSession.appContext, 18f)),8, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


        binding.numView.text =content

        // Position 0 gets the gray styling whatever its rank.
        if (position == 0) {
            binding.rootLayout.setBackgroundColor(getColorCompat(AppSession.appContext,R.color.color_E3E3E3))
            binding.rankView.setBackgroundResource(R.drawable.bg_gray)
            binding.rankView.setTextColor(getColorCompat(AppSession.appContext,R.color.color_636363))
        } else {
            // Only ranks 1 to 3 get a medal background; other ranks and a null rankMe get a
            // transparent one. A recycled row 0 view drops its gray row and rank text colours.
            binding.rootLayout.setBackgroundColor(getColorCompat(AppSession.appContext,R.color.white))
            binding.rankView.setTextColor(getColorCompat(AppSession.appContext,R.color.color_333333))
            when (itemVm.rankMe?.rank) {
                1 -> {
                    binding.rankView.setBackgroundResource(R.drawable.rank_item_rank_1)
                }
                2 -> {
                    binding.rankView.setBackgroundResource(R.drawable.rank_item_rank_2)
                }
                3 -> {
                    binding.rankView.setBackgroundResource(R.drawable.rank_item_rank_3)
                }
                else -> {
                    binding.rankView.setBackgroundResource(R.drawable.bg_alpha_0)

                }
            }
        }
        // Binding at once keeps a recycled row from showing the previous item's values for a
        // frame.
        binding.executePendingBindings()//立即更新 View
    }

    object bindImg {
        // Binding adapter for the "url" attribute; falls back to the default avatar when empty
        @BindingAdapter("url")
        @JvmStatic
        fun loadImage(view: ImageView, url: String?) {
            // isEmpty is true for both null and "", so either shows the default avatar.
            if (TextUtils.isEmpty(url)) {
                ImageLoader.loadResId(view.context, R.drawable.rank_item_default_avatar, view)
            } else {
                ImageLoader.loadUrl(view.context, url, view)
            }
        }
    }

}
