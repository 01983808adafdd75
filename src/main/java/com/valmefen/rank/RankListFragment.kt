/*
 * Shows one ranking list whose period (day, week or month) and mode (count or time) come from the
 * arguments that newInstance stores. onCreate and loadRemote copy those arguments into outerType
 * and innerType. loadData turns the pair into a request map for RankListVM, and the observer in
 * setListener turns each list it posts into adapter rows. Pull-to-refresh and item taps both send
 * the request again; a tap first sends the tapped uid through getSportRankLike and reloads the
 * list in its callback. setListener reads rankListVM, so it must run after createView has set it.
 */
package com.valmefen.rank

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmefen.xiang.R
import com.valmefen.base.base.BaseFragment
import com.valmefen.base.constants.SportRank
import com.valmefen.base.network.getSportRankLike
import com.valmefen.base.network.ok.toast
import com.valmefen.base.util.LXLog
import com.valmefen.beans.ItemVm
import com.valmefen.beans.response.sportRank.RankMe
import com.valmefen.statistics.databinding.OnlyRecyclerViewBinding

/**
 * Acts as the adapter's click listener, so taps on rows reach onClick.
 */
class RankListFragment : BaseFragment(), RankAdapter.OnItemClickListener {
  override fun getContentViewRes(): Int {
    return 0
  }

  private lateinit var rankListVM: RankListVM
  private lateinit var binding: OnlyRecyclerViewBinding
  /**
   * outerType picks the request's scope and innerType its mode; these defaults apply when there
   * are no arguments.
   */
  private var outerType = TYPE_RANK_DATE
  private var innerType = TYPE_COUNT
  /**
   * Built on first use in createView, with this fragment passed as its listener.
   */
  private val adapter by lazy { RankAdapter(this) }

  /**
   * Every request carries type 3, a scope from outerType and a mode from secondType; for example
   * TYPE_RANK_WEEK with TYPE_TIME gives {type=3, scope=week, mode=time}. An unmatched secondType
   * leaves only type in the map, and an unmatched outerType leaves out scope.
   */
  private fun loadData(outerType: Int, secondType: Int) {
    val map = mutableMapOf<String, Any>()
    map["type"] = 3
    when (secondType) {
      TYPE_COUNT -> {
        if (outerType == TYPE_RANK_DATE) {
          LXLog.e("day", SportRank.day.name)
          map["scope"] = SportRank.day.name
        }
        if (outerType == TYPE_RANK_WEEK) {
          map["scope"] = SportRank.week.name
        }
        if (outerType == TYPE_RANK_MOUTH) {
          map["scope"] = SportRank.month.name
        }
        map["mode"] = SportRank.num.name
      }
      TYPE_TIME -> {
        if (outerType == TYPE_RANK_DATE) {
          LXLog.e("day", SportRank.day.name)

          map["scope"] = SportRank.day.name
        }
        if (outerType == TYPE_RANK_WEEK) {
          map["scope"] = SportRank.week.name
        }
        if (outerType == TYPE_RANK_MOUTH) {
          map["scope"] = SportRank.month.name
        }
        map["mode"] = SportRank.time.name
      }
    }
    // The result comes back through rankListVM.data, not as a return value.
    rankListVM.loadData(map)
  }


  override fun createView(view: View, savedInstanceState: Bundle?) {


    // The ViewModel is scoped to this fragment, so it outlives configuration changes.
    rankListVM = ViewModelProviders.of(this)[RankListVM::class.java]
    // Layout expressions that read LiveData from viewModel only update once a lifecycle owner is
    // set.
    binding.lifecycleOwner = this
    binding.viewModel = rankListVM

    // requireView throws if the fragment has no view, so this needs onCreateView to have returned
    // first.
    requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager =
      LinearLayoutManager(requireContext())
    requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
    adapter.setOnItemClickListener(this)

    /*swipeRefreshLayout setColorSchemeResources*/
    binding.rankSwrflayout.setColorSchemeResources(R.color.colorAccent)
    binding.rankSwrflayout.setOnRefreshListener {
      // The reload is posted two seconds later, and the spinner stops as soon as the request is
      // sent, not when the data arrives.
      Handler().postDelayed(
        {
          loadData(outerType, innerType)
          binding.rankSwrflayout.isRefreshing = false
        }, 2000L
      )
    }


  }

  override fun loadRemote() {
    // Reads the same argument keys as onCreate, so both methods agree on the types.
    outerType = arguments?.getInt("intent_common_key", TYPE_RANK_DATE) ?: TYPE_RANK_DATE
    innerType = this.arguments?.getInt("intent_second_key", TYPE_COUNT) ?: TYPE_COUNT
    loadData(outerType, innerType)
  }


  override fun onClick(position: Int, item: ItemVm, rankMe: RankMe?) {

    toast("$outerType::$innerType::${rankMe!!.uid}")
    var map = mutableMapOf<String, Any>()
    map["type"] = 3
    // Scope and mode map the same way as in loadData, and the tapped user's uid is added in both
    // mode branches.
    when (outerType) {
      TYPE_RANK_DATE -> {
        map["scope"] = SportRank.day.name
      }
      TYPE_RANK_WEEK -> {
        map["scope"] = SportRank.week.name
      }
      TYPE_RANK_MOUTH -> {
        map["scope"] = SportRank.month.name
      }
    }
    when (innerType) {
      TYPE_COUNT -> {
        map["mode"] = SportRank.num.name
        map["uid"] = rankMe.uid
      }
      TYPE_TIME -> {
        map["mode"] = SportRank.time.name
        map["uid"] = rankMe.uid
      }
    }
    // Dropping uid in the callback makes the reload map match loadData's; for example {type=3,
    // scope=day, mode=num, uid=u} reloads with {type=3, scope=day, mode=num}.
    getSportRankLike(map) {
      map.remove("uid")
      rankListVM.loadData(map)
    }

  }


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // The types are known here, before any view exists.
    outerType = arguments?.getInt("intent_common_key", TYPE_RANK_DATE) ?: TYPE_RANK_DATE
    innerType = arguments?.getInt("intent_second_key", TYPE_COUNT) ?: TYPE_COUNT


    LXLog.e("-----type-----", "$outerType::$innerType")
  }


  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // attachToRoot is false because the fragment manager attaches the returned root; createView
    // later reads binding.
    binding = DataBindingUtil.inflate(inflater, R.layout.only_recycler_view, container, false)
    return binding.root
  }

  override fun setListener() {
    // Each posted list replaces the adapter's rows completely.
    rankListVM.data.observe(this,
      androidx.lifecycle.Observer {

        // A null or empty list shows the tv_data view and hides the list; every outerType branch
        // does the same thing.
        if (it.isNullOrEmpty()) {
          when (outerType) {
            TYPE_RANK_DATE -> {
              requireView().findViewById<TextView>(R.id.tv_data).visibility = View.VISIBLE
              requireView().findViewById<RecyclerView>(R.id.recycler_view).visibility = View.GONE
            }
            TYPE_RANK_WEEK -> {
              requireView().findViewById<TextView>(R.id.tv_data).visibility = View.VISIBLE
              requireView().findViewById<RecyclerView>(R.id.recycler_view).visibility = View.GONE
            }
            else -> {
              requireView().findViewById<TextView>(R.id.tv_data).visibility = View.VISIBLE
              requireView().findViewById<RecyclerView>(R.id.recycler_view).visibility = View.GONE
            }
          }
        } else {
          when (outerType) {
            TYPE_RANK_DATE -> {
              requireView().findViewById<TextView>(R.id.tv_data).visibility = View.GONE
              requireView().findViewById<RecyclerView>(R.id.recycler_view).visibility = View.VISIBLE
            }
            TYPE_RANK_WEEK -> {
              requireView().findViewById<TextView>(R.id.tv_data).visibility = View.GONE
              requireView().findViewById<RecyclerView>(R.id.recycler_view).visibility = View.VISIBLE
            }
            else -> {
              requireView().findViewById<TextView>(R.id.tv_data).visibility = View.GONE
              requireView().findViewById<RecyclerView>(R.id.recycler_view).visibility = View.VISIBLE
            }
          }
        }

        // The row type follows innerType: TYPE_COUNT builds RankCountVm rows and any other value
        // builds RankTimeVm rows, each given its list index.
        val data = mutableListOf<ItemVm>()
        if (innerType == TYPE_COUNT) {
          it?.forEachIndexed { index, rankMe ->
            data.add(RankCountVm(rankMe, index))
          }
        } else {
          it?.forEachIndexed { index, rankMe ->
            data.add(RankTimeVm(rankMe, index))
          }
        }

        // A null list leaves data empty, so the adapter is cleared.
        adapter.setData(data)

      }
    )
  }

  companion object {
    /**
     * The two types are stored under the keys that onCreate and loadRemote read back.
     */
    fun newInstance(outerType: Int, innerType: Int): RankListFragment {

      val bundle = Bundle()
      val fragment = RankListFragment()

      bundle.putInt("intent_common_key", outerType)
      bundle.putInt("intent_second_key", innerType)
      fragment.arguments = bundle

      return fragment
    }
  }


  override fun onDestroyView() {
    super.onDestroyView()
  }


}
