/*
 * Screen that lists missions. It attaches MissionAdapter to the recycler view, registers itself as
 * the row click listener, observes the view model's list and page state, and then asks the view
 * model to load. List data goes straight into the adapter, while page state only toggles the
 * loading and empty overlays. A tapped row's type string chooses which mission activity opens.
 */
package com.pelleren.sunvending.ui.mission_list.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.FragmentMissionListBinding
import com.pelleren.sunvending.ui.base.BaseFragment
import com.pelleren.sunvending.ui.friend_get_friend.FriendGetFriendActivity
import com.pelleren.sunvending.ui.interfaces.OnItemAdapterClickListener
import com.pelleren.sunvending.ui.mission_check_in.MissionCheckInActivity
import com.pelleren.sunvending.ui.mission_earn.MissionEarnActivity
import com.pelleren.sunvending.ui.mission_list.MissionListPageState
import com.pelleren.sunvending.ui.mission_list.MissionListViewModel
import com.pelleren.sunvending.ui.mission_list.adapter.MissionAdapter
import com.pelleren.sunvending.ui.mission_list.model.AppMissionMenuModel

import org.koin.androidx.viewmodel.ext.android.viewModel

class MissionListFragment :
    BaseFragment<FragmentMissionListBinding>(),
    OnItemAdapterClickListener {

    private val viewModel by viewModel<MissionListViewModel>()
    /**
     * Created with the fragment rather than with its view, so the same adapter instance and its
     * data are reattached each time afterViewCreated runs.
     */
    private val adapter = MissionAdapter()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMissionListBinding =
        FragmentMissionListBinding.inflate(inflater, container, false)

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = this.binding
        binding.recyclerView.adapter = adapter
        // Must be set before rows bind, because the adapter copies this listener into each holder
        // during binding.
        adapter.onItemAdapterClickListener = this

        // Observe mission list data
        viewModel.missionList.observe(viewLifecycleOwner) { data ->
            adapter.data = data
        }

        // Observe page state
        viewModel.pageState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is MissionListPageState.Data -> {
                    // The Data state hides both overlays. The list itself is filled by the
                    // missionList observer, not here.
                    binding.loadingView.root.visibility = View.GONE
                    binding.layoutNoData.root.visibility = View.GONE
                }
                is MissionListPageState.Loading -> {
                    binding.loadingView.root.visibility = View.VISIBLE
                    binding.layoutNoData.root.visibility = View.GONE
                }
                is MissionListPageState.Empty -> {
                    binding.loadingView.root.visibility = View.GONE
                    binding.layoutNoData.root.visibility = View.VISIBLE
                }
            }
        }

        // Requested only after both observers are attached, and repeated on every view creation.
        viewModel.loadData()
    }

    override fun clickItem(view: View?, resId: Int, position: Int, item: Any?) {
        when (resId) {
            R.id.link_mission_list -> {
                val model = item as AppMissionMenuModel
                // A type string other than the three handled below matches nothing, so the tap is
                // ignored.
                when (model.type) {
                    "fgf" -> startActivity(FriendGetFriendActivity.newIntent(requireContext()))
                    "mission_earn" -> startActivity(MissionEarnActivity.newIntent(requireContext()))
                    "mission_check_in" -> startActivity(MissionCheckInActivity.newIntent(requireContext()))
                }
            }
        }
    }

}
