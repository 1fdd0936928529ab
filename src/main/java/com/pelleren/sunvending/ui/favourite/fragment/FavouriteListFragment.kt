/*
 * Shows favourite campaigns in a swipe-refreshable list backed by AppFavouriteViewModel. The view
 * model's campaignList fills the adapter and toggles the empty-state layout, while loadingState
 * drives a loading overlay. Refreshes are requested by the swipe gesture, at the end of view setup
 * and on every onResume, and the adapter's load-more callback calls loadMore. Tapping a row's
 * campaign link opens DetailActivity for that campaign's ID.
 */
package com.pelleren.sunvending.ui.favourite.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import org.koin.androidx.viewmodel.ext.android.viewModel

import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.FragmentFavouriteBinding
import com.pelleren.sunvending.model.AppCampaign
import com.pelleren.sunvending.ui.base.BaseFragment
import com.pelleren.sunvending.ui.detail.DetailActivity
import com.pelleren.sunvending.ui.favourite.AppFavouriteViewModel
import com.pelleren.sunvending.ui.favourite.adapter.FavouriteAdapter
import com.pelleren.sunvending.ui.interfaces.OnItemAdapterClickListener
import com.pelleren.utils.event.EventObserver

class FavouriteListFragment : BaseFragment<FragmentFavouriteBinding>(), OnItemAdapterClickListener {

    private val viewModel: AppFavouriteViewModel by viewModel()

    private val adapter = FavouriteAdapter()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentFavouriteBinding {
        return FragmentFavouriteBinding.inflate(inflater, container, false)
    }

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            //Config toolbar
            toolbar.setOnNavigationClickListener {
                requireActivity().finish()
            }

            //config recyclerVew and adapter
            recyclerView.adapter = adapter
            adapter.onItemAdapterClickListener = this@FavouriteListFragment
            adapter.setOnLoadMoreListener(recyclerView){
                viewModel.loadMore()
            }
        }

        //Refresh layout
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.refresh()
        }

        viewModel.run {
            campaignList.observe(viewLifecycleOwner){
                // Any new list ends the refresh spinner, whichever request produced it. An empty
                // list shows the no-data layout, and a non-empty one hides it.
                binding.swipeRefresh.isRefreshing = false
                binding.layoutNoData.root.visibility = if (it.isNotEmpty()) View.GONE else View.VISIBLE
                adapter.data = it
            }
            loadingState.observe(viewLifecycleOwner, EventObserver {
                binding.loadingView.root.visibility = if (it) View.VISIBLE else View.GONE
            })
        }

        //call refresh data
        viewModel.refresh()
    }

    override fun clickItem(view: View?, resId: Int, position: Int, item: Any?) {
        item?.let {
            if (it is AppCampaign){
                when(resId){
                    // Only clicks on the link view act; other resIds and non-AppCampaign items are
                    // ignored.
                    R.id.link_campaign_item -> {
                        startActivity(DetailActivity.newIntent(requireContext(), it.ID.toString()))
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Because afterViewCreated also refreshes, the first display requests data twice: once
        // after view creation and once on resume. Returning from DetailActivity reloads the list.
        viewModel.refresh()
    }

}
