/*
 * Shows a searchable list of campaigns. The toolbar, search field, search button, pull-to-refresh
 * and scroll-to-end are wired to SearchCampaignViewModel. The fragment then renders the view
 * model's two LiveData streams: campaigns replaces the adapter's list, and pageState switches the
 * loading and no-data overlays. The first loadData runs only after both observers are attached, so
 * its results reach the screen. Tapping a campaign link opens DetailActivity with that campaign's
 * ID.
 */
package com.pelleren.sunvending.ui.search_campaign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.FragmentSearchCampaignBinding
import com.pelleren.sunvending.model.AppCampaign
import com.pelleren.sunvending.ui.base.BaseFragment
import com.pelleren.sunvending.ui.detail.DetailActivity
import com.pelleren.sunvending.ui.interfaces.OnItemAdapterClickListener
import com.pelleren.utils.utils.view.string
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchCampaignFragment :
    BaseFragment<FragmentSearchCampaignBinding>(),
    OnItemAdapterClickListener {

    private val adapter = SearchCampaignAdapter()
    private val viewModel: SearchCampaignViewModel by viewModel()

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentSearchCampaignBinding {
        return FragmentSearchCampaignBinding.inflate(layoutInflater)
    }

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setOnNavigationClickListener {
            requireActivity().finish()
        }
        // Reaching the end of the list asks the view model for the next page, which is appended to
        // the current results.
        adapter.setOnLoadMoreListener(binding.recyclerView) {
            viewModel.loadMore()
        }
        // Pull-to-refresh uses loadData's default empty key, so it ignores whatever is typed in
        // edtSearch.
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.loadData()
        }
        binding.imgSearch.setOnClickListener {
            viewModel.loadData(binding.edtSearch.string())
        }
        binding.layoutNoData.tvNodata.text = getString(R.string.search_not_found)
        // Typing, the button and refresh all go through loadData, which cancels any search still
        // running, so only the newest query updates the list.
        binding.edtSearch.addTextChangedListener(viewModel.onTextWatcher)
        binding.recyclerView.adapter = adapter
        adapter.onItemAdapterClickListener = this
        // Every emission stops the refresh spinner, including one with an empty list.
        viewModel.campaigns.observe(viewLifecycleOwner) {
            binding.swipeRefresh.isRefreshing = false
            adapter.data = it
        }
        // Each branch sets both overlays, so a previous state never leaves one visible.
        viewModel.pageState.observe(viewLifecycleOwner) {
            when(it) {
                SearchCampaignPageState.Data -> {
                    binding.loadingView.root.visibility = View.GONE
                    binding.layoutNoData.root.visibility = View.GONE
                }
                SearchCampaignPageState.Empty -> {
                    binding.loadingView.root.visibility = View.GONE
                    binding.layoutNoData.root.visibility = View.VISIBLE
                }
                SearchCampaignPageState.Loading -> {
                    binding.loadingView.root.visibility = View.VISIBLE
                    binding.layoutNoData.root.visibility = View.GONE
                }
            }
        }
        viewModel.loadData()
    }

    /**
     * Only link_campaign_item is handled; clicks with any other resId do nothing.
     */
    override fun clickItem(view: View?, resId: Int, position: Int, item: Any?) {
        when (resId) {
            R.id.link_campaign_item -> {
                // For this id the item must be an AppCampaign; otherwise the cast throws
                // ClassCastException.
                val campaign = item as AppCampaign
                startActivity(DetailActivity.newIntent(requireContext(), campaign.ID.toString()))
            }
        }
    }
}
