/*
 * Shows the live progress of a practice session. The fragment observes LiveDataKey.jumpLine, and
 * each accepted update rewrites the current-count text. Depending on the update's own type field,
 * it then shows either a target label with a circular percentage or the free-practice image.
 * newInstance stores the mode under "intent_common_key", and createView reads it back into type.
 * The shown rendering code goes only by each update's type, never by this field.
 */
package com.valmefen.home.practising

import com.valmefen.xiang.R
import app.resource.StringIds
import app.resource.ViewIds
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.valmefen.base.base.BaseFragment
import com.valmefen.base.util.LXLog
import com.valmefen.base.util.LiveDataKey
import com.valmefen.base.util.getColorCompat
import com.valmefen.base.util.second2Time
import com.valmefen.base.widget.CircleProcessView
import com.valmefen.base.widget.DinTextView
import com.valmefen.home.practice.TYPE_COUNT

class PractisingFragment : BaseFragment() {

    val TAG = "PractisingFragment"

    /**
     * Both colours are lazy because requireContext needs an attached fragment; their first read
     * happens in createView, once the fragment is attached.
     */
    private val colorBlack by lazy { getColorCompat(requireContext(), R.color.color_black_000000) }
    private val colorGreen by lazy { getColorCompat(requireContext(), R.color.color_30BFA7) }
    /**
     * Read through the nullable context, so if the fragment has no context on first access this
     * stays null for the fragment's lifetime.
     */
    private val targetText by lazy { context?.getString(StringIds.target) }
    /**
     * Falls back to TYPE_COUNT both when arguments are null and when the key is absent.
     */
    var type = TYPE_COUNT

    /**
     * Highest nowCount accepted so far; it starts at 0 and is only ever raised, by the observer
     * below.
     */
    var percount = 0

    override fun getContentViewRes() = R.layout.fragment_practising

    override fun createView(view: View, savedInstanceState: Bundle?) {
        // The progress colours are applied on every view creation, before any jumpLine update can
        // arrive through setListener.
        requireView().findViewById<CircleProcessView>(ViewIds.circle_progress_view)
                .setColor(colorBlack, colorGreen)
        // The getInt default covers a missing key, and the elvis operator covers a fragment
        // created without arguments.
        type = arguments?.getInt("intent_common_key", TYPE_COUNT) ?: TYPE_COUNT
    }

    override fun isDarkFront() = false

    /**
     * Nothing is fetched here; all data arrives through jumpLine.
     */
    override fun loadRemote() {

    }

    override fun setListener() {
        super.setListener()
        // Updates whose nowCount is below the largest nowCount seen so far are dropped, so a
        // late update cannot move the display backwards. Equal values still pass.
        LiveDataKey.jumpLine.observe(this, Observer {
            //丢掉后面来得晚的数据
            if (percount > it.nowCount) {
                return@Observer
            }
            percount = it.nowCount
            // Each accepted update is logged at error level.
            LXLog.e(TAG, "JumpLine $it")
            requireView().findViewById<DinTextView>(ViewIds.tv_now_data).text = "${it.nowCount}"
            // Type 1 is a count target, 2 a time target and 3 free practice; any other value only
            // updates the count text above.
            when (it.type) {
                1 -> {
                    requireView().findViewById<TextView>(ViewIds.tv_data_target).text = "$targetText${it.totalCount}"
                    // Integer percentage; for example 7 of 20 gives 35. A totalCount of 0 gives 0.
                    requireView().findViewById<CircleProcessView>(ViewIds.circle_progress_view).setProcess(if (it.totalCount > 0) it.nowCount * 100 / it.totalCount else 0)
                    requireView().findViewById<CircleProcessView>(ViewIds.circle_progress_view).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(ViewIds.iv_free_practise).visibility = View.INVISIBLE
                }
                2 -> {
                    // totalTime goes through second2Time before it is appended to the target
                    // prefix.
                    requireView().findViewById<TextView>(ViewIds.tv_data_target).text = "$targetText${second2Time(it.totalTime)}"
                    // Same integer percentage as the count mode, taken from time; for example 90
                    // of 300 gives 30; a totalTime of 0 gives 0.
                    requireView().findViewById<CircleProcessView>(ViewIds.circle_progress_view).setProcess(if (it.totalTime > 0) it.nowTime * 100 / it.totalTime else 0)
                    requireView().findViewById<CircleProcessView>(ViewIds.circle_progress_view).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(ViewIds.iv_free_practise).visibility = View.INVISIBLE
                }
                3 -> {
                    // GONE removes the label from the layout, while INVISIBLE keeps the progress
                    // circle's space so the image can sit in its place.
                    requireView().findViewById<TextView>(ViewIds.tv_data_target).visibility = View.GONE
                    requireView().findViewById<CircleProcessView>(ViewIds.circle_progress_view).visibility = View.INVISIBLE
                    requireView().findViewById<ImageView>(ViewIds.iv_free_practise).visibility = View.VISIBLE
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The type is stored under the same key that createView reads.
         */
        fun newInstance(type: Int): PractisingFragment {
            val args = Bundle()
            val fragment = PractisingFragment()
            args.putInt("intent_common_key", type)
            fragment.arguments = args
            return fragment
        }
    }
}
