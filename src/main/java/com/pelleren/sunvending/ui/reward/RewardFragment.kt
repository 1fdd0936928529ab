/*
 * Shows the reward page: a top campaign list, a menu list and a paged two-span campaign grid, each
 * filled from RewardViewModel LiveData, plus a toolbar filled from the activity-scoped
 * MainViewModel. Data is requested on first entry, again on swipe-to-refresh, and further pages
 * are requested through the campaign adapter's load-more listener. All three adapters report item
 * views and clicks back to this fragment. The fragment logs analytics and then opens a detail or
 * web screen, or passes menu and category choices to the view model. afterViewCreated must assign
 * mainViewModel before registering any observer, because the observers read it straight away.
 */
package com.pelleren.sunvending.ui.reward

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.FragmentRewardBinding
import com.pelleren.sunvending.model.AppCampaign
import com.pelleren.sunvending.model.RewardCategoryItem
import com.pelleren.sunvending.model.RewardMenuItem
import com.pelleren.sunvending.trackEvent
import com.pelleren.sunvending.trackScreen
import com.pelleren.sunvending.ui.MainViewModel
import com.pelleren.sunvending.ui.base.BaseViewPagerFragment
import com.pelleren.sunvending.ui.detail.DetailActivity
import com.pelleren.sunvending.ui.interfaces.OnItemAdapterClickListener
import com.pelleren.sunvending.ui.webview.WebViewActivity
import com.pelleren.utils.event.EventObserver
import com.pelleren.utils.utils.value
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class RewardFragment : BaseViewPagerFragment<FragmentRewardBinding>(),
    OnItemAdapterClickListener {

    /**
     * Feeds recyclerView from campaignsTop. adapterMenu feeds recyclerViewMenu from menu, and
     * adapterCampaign feeds recyclerViewCampaign from campaigns. All three share the RewardAdapter
     * type and this fragment as their click listener.
     */
    private val adapter = RewardAdapter()
    private val adapterMenu = RewardAdapter()
    private val adapterCampaign = RewardAdapter()

    private val viewModel: RewardViewModel by viewModel()

    /**
     * Obtained from the host activity's ViewModelProvider, so it is shared with the activity
     * rather than owned by this fragment. Reading it before afterViewCreated assigns it throws.
     */
    private lateinit var mainViewModel: MainViewModel

    /**
     * Lazy because requireContext() fails before the fragment is attached. The total of 2 spans
     * means a span size of 1 gives two columns and 2 gives one.
     */
    private val manager by lazy {
        GridLayoutManager(requireContext(), 2)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRewardBinding {
        // Inflates with the fragment's own layoutInflater and no parent, so nothing is attached to
        // container here.
        return FragmentRewardBinding.inflate(layoutInflater)
    }

    /**
     * Runs on first entry instead of on every view creation. Later reloads come only from
     * swipe-to-refresh.
     */
    override fun onFirstEnterFragment() {
        // Logs the screen name as "reward_page".
        trackScreen("Reward_Page".lowercase())
        viewModel.loadData()
        Timber.d("Enter page RewardFragment")
    }

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        // Precondition: the fragment must have an activity here. Otherwise mainViewModel stays
        // unset and the observe call below throws.
        activity?.let {
            mainViewModel = ViewModelProvider(it).get(MainViewModel::class.java)
        }
        mainViewModel.rewardWithCatEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                // Marks the page as user-visible before applying the category that arrived through
                // the shared view model.
                isVisibleByUser = true
                // A NumberFormatException from selectCategory is caught and dropped, so the event
                // changes nothing further and does not crash the page.
                try {
                    viewModel.selectCategory(it, adapterMenu.items)
                } catch (e: NumberFormatException) {
                }
            }
        )
        binding.apply {
            toolbar.setOnNavigationClickListener {
                requireActivity().finish()
            }

            toolbar.setOnNotificationClickListener {
                trackEvent("notification", "click_notification")
                mainViewModel.callOpenNotification()
            }

            toolbar.setOnSearchClickListener {
                trackEvent("search", "click_search")
                mainViewModel.callOpenSearch()
            }

            nodataView.tvNodata.text = getString(R.string.reward_nodata)
            swipeRefresh.apply {
                setOnRefreshListener {
                    // The refresh spinner is cleared at once. Loading progress is shown by
                    // loadingView through pageState instead.
                    binding.swipeRefresh.isRefreshing = false
                    viewModel.loadData()
                }
            }
            adapterCampaign.setOnLoadMoreListener(recyclerViewCampaign) {
                viewModel.loadMore()
            }
            recyclerView.adapter = adapter
            adapter.onItemAdapterClickListener = this@RewardFragment

            recyclerViewMenu.adapter = adapterMenu
            adapterMenu.onItemAdapterClickListener = this@RewardFragment

            recyclerViewCampaign.adapter = adapterCampaign
            // Only the campaign list is given the grid manager, and with it the spancount-driven
            // span sizes.
            recyclerViewCampaign.layoutManager = manager
            adapterCampaign.onItemAdapterClickListener = this@RewardFragment

            viewModel.apply {
                campaignsTop.observe(viewLifecycleOwner) {
                    adapter.items = it
                }
                menu.observe(viewLifecycleOwner) {
                    adapterMenu.items = it
                }

                campaigns.observe(viewLifecycleOwner) {
                    adapterCampaign.items = it
                }

                mainViewModel.unreadNotifications.observe(viewLifecycleOwner) {
                    // The badge shows the number of unread notifications, not the list itself.
                    binding.toolbar.setNotification(it.size)
                }

                mainViewModel.userPoints.observe(viewLifecycleOwner) {
                    binding.toolbar.setPoint(it)
                }
                // A null profile leaves the toolbar unchanged. In every other case the
                // expiring-point row is made visible. With no expiring points it shows 0 points
                // and time 0. Otherwise it shows the first entry's points and time, with nulls
                // replaced by 0.
                mainViewModel.pointsProfiles.observe(viewLifecycleOwner) {
                    it?.let {
                        if (it.expiringPoints.isNullOrEmpty()) {
                            binding.toolbar.setVisibleExpirePoint(true)
                            binding.toolbar.setExpirePoint(0, 0)
                        } else {
                            val expire = it.expiringPoints.firstOrNull()
                            if (expire != null) {
                                binding.toolbar.setVisibleExpirePoint(true)
                                binding.toolbar.setExpirePoint(expire.points ?: 0, expire.time ?: 0)
                            } else {
                                binding.toolbar.setVisibleExpirePoint(true)
                                binding.toolbar.setExpirePoint(0, 0)
                            }
                        }
                    }
                }

                spancount.observe(
                    viewLifecycleOwner,
                    {
                        // Every position gets the same span size. With 2 total spans, a value of 1
                        // lays the grid out as two columns and 2 as one full-width column. A new
                        // lookup is installed each time the value changes.
                        val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                            override fun getSpanSize(position: Int): Int {
                                return it
                            }
                        }
                        manager.spanSizeLookup = spanSizeLookup
                    }
                )
                // Only the loading and no-data overlays are toggled. Data hides both, Empty shows
                // only no-data, and Loading shows only the spinner.
                pageState.observe(viewLifecycleOwner) { state ->
                    when (state) {
                        RewardPageState.Data -> {
                            loadingView.getRoot().visibility = View.GONE
                            nodataView.getRoot().visibility = View.GONE
                        }
                        RewardPageState.Empty -> {
                            loadingView.getRoot().visibility = View.GONE
                            nodataView.getRoot().visibility = View.VISIBLE
                        }
                        RewardPageState.Loading -> {
                            loadingView.getRoot().visibility = View.VISIBLE
                            nodataView.getRoot().visibility = View.GONE
                        }
                    }
                }
            }
        }
    }



    /**
     * Called by the adapters when an item is shown, to log an impression. The casts are unchecked,
     * so item must be of the type that matches resId.
     */
    override fun viewItem(view: View?, resId: Int, position: Int, item: Any?) {
        when (resId) {
            R.id.link_campaign_rotate__big_item -> {
                val data = item as AppCampaignRotateBigItem
                trackEvent("banner", "view_banner", data.gaLabel)
            }
            R.id.link_campaign_item -> {

                val data = item as AppCampaign
                // Campaign impressions are logged under "Special_Reward" while the selected menu's
                // config is the special-rewards one, and under "reward" otherwise. The label is
                // "ID|name", for example "12|Free drink".
                if (viewModel.menuSelect.config == "campaign_sunvendingproject_specialrewards"){
                    trackEvent("Special_Reward", "view_reward", "${data.ID}|${data.name}")
                }else{
                    trackEvent("reward", "view_reward", "${data.ID}|${data.name}")
                }

            }
        }
    }

    /**
     * Dispatches on the id of the clicked view. Campaign taps use an unchecked cast, while the
     * other branches first check the item's type and ignore a mismatch.
     */
    override fun clickItem(view: View?, resId: Int, position: Int, item: Any?) {
        when (resId) {
            R.id.link_campaign_item -> {
                val data = item as AppCampaign
                if (viewModel.menuSelect.config == "campaign_sunvendingproject_specialrewards"){
                    trackEvent("Special_Reward", "click_reward", "${data.ID}|${data.name}")
                }else{
                    trackEvent("reward", "click_reward", "${data.ID}|${data.name}")
                }
                startActivity(DetailActivity.newIntent(requireContext(), data.ID.value()))
            }

            R.id.link_campaign_rotate__big_item -> {
                if (item is AppCampaignRotateBigItem) {
                    trackEvent("banner", "click_banner", item.gaLabel)
                    handleDashboardClick(item)
                }
            }

            // Medium banners navigate like big ones but log no event.
            R.id.link_campaign_rotate_medium_item -> {
                if (item is AppCampaignRotateMediumItem) {
                    handleDashboardClick(item)
                }
            }

            R.id.link_category_item -> {
                if (item is RewardCategoryItem) {
                    trackEvent("special_reward_category", "click_reward_category", "${item.cate.id}|${item.cate.name}")
                    // The current menu items are passed along so the view model can resolve the
                    // chosen category against them.
                    viewModel.selectCategory(item, adapterMenu.items)
                }
            }

            R.id.link_reward_menu_item -> {
                if (item is RewardMenuItem) {
                    // Only the special-rewards tab gets an extra event, but every menu item is
                    // still selected.
                    if (item.config == "campaign_sunvendingproject_specialrewards"){
                        trackEvent("tab_special_reward", "click_tab_special_reward")
                    }
                    viewModel.selectMenu(item)
                }
            }
        }
    }

    // Opens a web page, a campaign detail or a reward category depending on the banner type
    private fun handleDashboardClick(data: AppCampaignRotate) {
        // Any type other than "link", "campaign" or "cat", including "none", does nothing. A "cat"
        // banner is handed to the shared MainViewModel instead of this fragment's view model.
        when (data.type) {
            "link" -> startActivity(WebViewActivity.newIntent(requireContext(), data.url))
            "campaign" -> startActivity(DetailActivity.newIntent(requireContext(), data.id))
            "cat" -> mainViewModel.callRewardWithCat(data.id)
            "none" -> {
            }
        }
    }
}
