/*
 * Shows a searchable, paged list of campaigns. User actions such as refresh, search, scrolling to
 * the end and text edits go to NewsViewModel, and its LiveData streams drive the adapter plus the
 * loading and no-data overlays. Listeners and observers are wired before the first refresh is
 * requested, and tapping an item's detail button opens DetailActivity with that campaign's ID.
 */
package com.pelleren.sunvending.ui.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.FragmentNewsBinding
import com.pelleren.sunvending.model.AppCampaign
import com.pelleren.sunvending.ui.base.BaseFragment
import com.pelleren.sunvending.ui.detail.DetailActivity
import com.pelleren.sunvending.ui.interfaces.OnItemAdapterClickListener
import com.pelleren.utils.utils.view.string
import org.koin.androidx.viewmodel.ext.android.viewModel

class NewsFragment : BaseFragment<FragmentNewsBinding>(), OnItemAdapterClickListener {

    /**
     * Created with the fragment rather than the view, so it and its data outlive view recreation
     * and get reattached to each new RecyclerView.
     */
    private val adapter = NewsAdapter()
    private val viewModel: NewsViewModel by viewModel()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentNewsBinding {
        return FragmentNewsBinding.inflate(layoutInflater)
    }

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.toolbar.setOnNavigationClickListener {
            requireActivity().finish()
        }

        adapter.setOnLoadMoreListener(binding.recyclerView) {
            viewModel.loadMore()
        }

        binding.swipeRefresh.setOnRefreshListener {
            viewModel.refresh()
        }
        binding.imgSearch.setOnClickListener {
            viewModel.search(binding.edtSearch.string())
        }
        binding.layoutNoData.tvNodata.text = getString(R.string.search_not_found)
        binding.edtSearch.addTextChangedListener(viewModel.onTextWatcher)
        binding.recyclerView.adapter = adapter
        adapter.onItemAdapterClickListener = this

        // Turns the adapter's load-more trigger on or off whenever the view model's flag changes.
        viewModel.loadMoreEnabled.observe(viewLifecycleOwner) { enabled ->
            if (enabled) {
                adapter.enabledLoadMore()
            } else {
                adapter.disableLoadMore()
            }
        }
        // Every emission stops the pull-to-refresh spinner, whatever action caused it.
        viewModel.campaigns.observe(viewLifecycleOwner) { data ->
            binding.swipeRefresh.isRefreshing = false
            adapter.data = data
        }

        // Data and Empty both hide the loading view. Only Empty shows the no-data layout, whose
        // text was set above to the search-not-found string.
        viewModel.pageState.observe(viewLifecycleOwner) { state ->
            when (state) {
                NewsPageState.Data -> {
                    binding.loadingView.root.visibility = View.GONE
                    binding.layoutNoData.root.visibility = View.GONE
                }

                NewsPageState.Empty -> {
                    binding.loadingView.root.visibility = View.GONE
                    binding.layoutNoData.root.visibility = View.VISIBLE
                }

                NewsPageState.Loading -> {
                    binding.loadingView.root.visibility = View.VISIBLE
                    binding.layoutNoData.root.visibility = View.GONE
                }
            }
        }

        // Called last so that all observers above are registered before the first results arrive.
        viewModel.refresh()
    }

    override fun clickItem(view: View?, resId: Int, position: Int, item: Any?) {
        // Clicks on other view IDs are ignored. The item must be an AppCampaign, as NewsAdapter
        // binds it, or the cast throws.
        if (resId == R.id.btn_see_detail) {
            startActivity(DetailActivity.newIntent(requireContext(), (item as AppCampaign).ID.toString()))
        }
    }

}
