/*
 * Shows a list of item view models in a five-column grid. newInstance copies the list into an
 * ArrayList stored as a Serializable argument. onViewCreated reads it back under the same key and
 * hands it to the adapter, so the fragment has to be created through newInstance.
 */
package com.valmefen.home.motion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmefen.base.util.inflate
import com.valmefen.beans.ItemVm
import com.valmefen.home.motion.adapter.MotionDateDataAdapter
import com.valmefen.xiang.R
import app.resource.ViewIds

class MotionDataFragment : Fragment() {
    companion object {
        fun newInstance(datas: List<ItemVm>): MotionDataFragment {
            val bundle: Bundle = Bundle()
            val fragment = MotionDataFragment()
            // Copied into an ArrayList because putSerializable needs a Serializable type, and the
            // incoming List may not be one.
            val arrayList: ArrayList<ItemVm> = ArrayList()
            arrayList.addAll(datas)
            bundle.putSerializable("intent_common_key", arrayList)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns null when there is no container, in which case onViewCreated is not called.
        return container?.inflate(R.layout.layout_only_recycler_view)
    }

    private val adapter by lazy {
        MotionDateDataAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(ViewIds.recycler_view).adapter = adapter
        requireView().findViewById<RecyclerView>(ViewIds.recycler_view).layoutManager =
            GridLayoutManager(requireContext(), 5)
        // The key must match the one in newInstance; with no arguments, the cast of null to a
        // non-null ArrayList throws.
        val list = arguments?.getSerializable("intent_common_key") as ArrayList<ItemVm>
        adapter.setData(list)
    }
}
