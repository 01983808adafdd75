/*
 * Holds one count-ranking row. newInstance inflates the data-bound layout and attaches the
 * lifecycle owner. showInfo sets the row's view model and styles the rank badge, and the url
 * binding adapter loads avatar images. Row 0 is gray; other rows are white, with a medal badge for
 * ranks 1 to 3 and a transparent badge otherwise. Each style is set in both branches because a
 * view can be reused for another position.
 */
package com.valmefen.rank

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.core.AppSession
import app.util.ImageLoader
import app.res.BR
import com.valmefen.xiang.R
import com.valmefen.base.util.getColorCompat
import com.valmefen.statistics.databinding.LayoutItemRankCountBinding

class RankCountHolder(view: View, val binding: LayoutItemRankCountBinding) :
    RecyclerView.ViewHolder(view) {
    companion object {
        fun newInstance(
            parent: ViewGroup,
            lifecycleOwner: LifecycleOwner
        ): RecyclerView.ViewHolder {
            // attachToRoot is false because RecyclerView adds the item view to the parent itself.
            val binding: LayoutItemRankCountBinding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.layout_item_rank_count,
                    parent,
                    false
                )
            binding.lifecycleOwner = lifecycleOwner
            return RankCountHolder(binding.root, binding)
        }
    }

    /**
     * JvmStatic lets the generated binding code call loadImage as a static method for the url
     * attribute.
     */
    object bindImg {
        @BindingAdapter("url")
        @JvmStatic
        fun loadImage(view: ImageView, url: String?) {
            // A null or empty url shows the default avatar; otherwise isEmpty has returned false,
            // which happens only for a non-null string, so the non-null assertion holds.
            if (TextUtils.isEmpty(url))
                ImageLoader.loadResId(
                    view.context,
                    R.drawable.rank_item_default_avatar,
                    view
                )
            else
                ImageLoader.loadUrl(
                    view.context,
                    url!!, view
                )
        }
    }

    fun showInfo(item: RankCountVm, position: Int) {
        binding.setVariable(BR.rankCountVm, item)
        // Row 0 gets the gray background and gray badge, and RankCountVm shows "--" as its rank
        // text.
        if (position == 0) {
            binding.rootLayout.setBackgroundColor(
                AppSession.appContext.getColorCompat(R.color.color_E3E3E3)
            )
            binding.rankView.setBackgroundResource(
                R.drawable.bg_gray
            )
            binding.rankView.setTextColor(
                AppSession.appContext.getColorCompat(R.color.color_636363)
            )
        } else {
            // A recycled row 0 view drops its gray row and rank text colours.
            binding.rootLayout.setBackgroundColor(AppSession.appContext.getColorCompat(R.color.white))
            binding.rankView.setTextColor(AppSession.appContext.getColorCompat(R.color.color_333333))
            // Chooses the badge from the numeric rank, not the position: rank 1, 2 or 3 gets its
            // own drawable, and any other rank or a null rankMe gets a transparent one.
            when (item.rankMe?.rank) {
                1 -> binding.rankView.setBackgroundResource(
                    R.drawable.rank_item_rank_1
                )
                2 -> binding.rankView.setBackgroundResource(
                    R.drawable.rank_item_rank_2
                )
                3 -> binding.rankView.setBackgroundResource(
                    R.drawable.rank_item_rank_3
                )
                else -> binding.rankView.setBackgroundResource(
                    R.drawable.bg_alpha_0
                )
            }
        }
        // Applies the new variable now, so the row shows its data within this bind and not on a
        // later frame.
        binding.executePendingBindings()

    }
}
