/*
 * Shows the home dashboard list and sends taps on its items to other screens or to analytics.
 * HomeViewModel supplies the dashboard rows and the loading flag. A MainViewModel shared with the
 * hosting activity supplies the toolbar's notification count, points and expiring points, and
 * receives the search, notification and category requests. DashboardAdapter calls clickItem and
 * viewItem with the tapped view's layout id and its data, and the fragment routes on that id.
 * mainViewModel must be assigned in afterViewCreated before any observer or toolbar listener uses
 * it.
 */
package com.pelleren.sunvending.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.pelleren.base.model.CampaignItem
import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.FragmentHomeBinding
import com.pelleren.sunvending.model.AppProfileHeader
import com.pelleren.sunvending.model.HomeMenuItem
import com.pelleren.sunvending.trackEvent
import com.pelleren.sunvending.trackScreen
import com.pelleren.sunvending.ui.DashboardAdapter
import com.pelleren.sunvending.ui.MainViewModel
import com.pelleren.sunvending.ui.base.BaseViewPagerFragment
import com.pelleren.sunvending.ui.detail.DetailActivity
import com.pelleren.sunvending.ui.friend_get_friend.FriendGetFriendActivity
import com.pelleren.sunvending.ui.interfaces.OnItemAdapterClickListener
import com.pelleren.sunvending.ui.mission_list.MissionListActivity
import com.pelleren.sunvending.ui.news.NewsActivity
import com.pelleren.sunvending.ui.profile.ProfileActivity
import com.pelleren.sunvending.ui.reward.AppCampaignRotate
import com.pelleren.sunvending.ui.reward.AppCampaignRotateBigItem
import com.pelleren.sunvending.ui.reward.AppCampaignRotateMediumItem
import com.pelleren.sunvending.ui.reward.AppCampaignRotateSmallItem
import com.pelleren.sunvending.ui.webview.WebViewActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeFragment : BaseViewPagerFragment<FragmentHomeBinding>(), OnItemAdapterClickListener {

    /**
     * Injected through Koin and scoped to this fragment, so a refresh and the first load go
     * through the same instance.
     */
    private val viewModel: HomeViewModel by viewModel()

    /**
     * Assigned only in afterViewCreated, and only when the activity is non-null; reading it before
     * that throws UninitializedPropertyAccessException.
     */
    private lateinit var mainViewModel: MainViewModel

    /**
     * Built once per fragment instance and reattached to each new RecyclerView; every dashboard
     * emission replaces its whole item list.
     */
    private val adapter: DashboardAdapter = DashboardAdapter()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(inflater, container, false)
    }

    override fun onFirstEnterFragment() {
        // Sends the screen name "home_page", because "Home_Page" is lowercased before it is
        // passed.
        trackScreen("Home_Page".lowercase())
        viewModel.loadData()
    }

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        activity?.run {
            // Taken from the activity's ViewModelProvider, so it is the same instance the activity
            // and its other fragments get.
            mainViewModel = ViewModelProvider(this)[MainViewModel::class.java]
        }
        binding.recyclerView.adapter = adapter
        // Registers this fragment as the receiver of the adapter's clickItem and viewItem
        // callbacks.
        adapter.onItemAdapterClickListener = this

        binding.toolbar.setOnSearchClickListener {
            trackEvent("search", "click_search")
            mainViewModel.callOpenSearch()
        }
        binding.toolbar.setOnNotificationClickListener {
            trackEvent("notification", "click_notification")
            mainViewModel.callOpenNotification()
        }

        binding.swipeRefresh.setOnRefreshListener {
            // Stops the swipe spinner at once; progress is shown instead by loadingView through
            // loadingState.
            binding.swipeRefresh.isRefreshing = false
            viewModel.loadData()
        }
        // Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed and
        // are added again on the next afterViewCreated.
        viewModel.dashboard.observe(viewLifecycleOwner) {
            adapter.items = it
        }
        viewModel.loadingState.observe(viewLifecycleOwner) {
            binding.loadingView.root.isVisible = it
        }
        mainViewModel.unreadNotifications.observe(viewLifecycleOwner) {
            binding.toolbar.setNotification(it.size)
        }
        mainViewModel.userPoints.observe(viewLifecycleOwner) {
            binding.toolbar.setPoint(it)
        }
        mainViewModel.pointsProfiles.observe(viewLifecycleOwner) {
            // Only the first expiring entry is used; a missing points or time value becomes 0L.
            val expirePoint = it?.expiringPoints?.firstOrNull()
            if (expirePoint != null) {
                binding.toolbar.setVisibleExpirePoint(true)
                binding.toolbar.setExpirePoint(
                    expirePoint.points ?: 0L,
                    expirePoint.time ?: 0L
                )
            } else {
                // With no expiring entry the row stays visible and shows 0 points at time 0.
                binding.toolbar.setVisibleExpirePoint(true)
                binding.toolbar.setExpirePoint(0L, 0L)
            }
        }
    }

    override fun clickItem(layout: View?, layoutRes: Int, pos: Int, data: Any?) {
        // The `as` casts throw ClassCastException when data has another type, while the big,
        // medium and profile branches check the type and skip a mismatch.
        when (layoutRes) {
            R.id.link_campaign_rotate_small_item -> {
                val smallItem = data as AppCampaignRotateSmallItem
                // Ids are matched as exact strings; "marketplace" and any other id do nothing.
                when (smallItem.id) {
                    "News Feeds" -> startActivity(NewsActivity.newIntent(requireContext()))
                    "badges" -> startActivity(MissionListActivity.newIntent(requireContext()))
                    "marketplace" -> {

                    }
                }
            }
            R.id.link_campaign_item -> {
                val campaign = data as CampaignItem
                // An id of 12 and a name of Coffee give the label "12|Coffee".
                val label = String.format("%s|%s", campaign.id, campaign.name)
                trackEvent("reward_home", "click_reward_home", label)

                startActivity(DetailActivity.newIntent(requireContext(), campaign.id))
            }
            R.id.link_campaign_rotate__big_item -> {
                if (data is AppCampaignRotateBigItem) {
                    trackEvent("banner", "click_banner", data.gaLabel)
                    handleDashboardClick(data)
                }
            }
            R.id.link_campaign_rotate_medium_item -> {
                if (data is AppCampaignRotateMediumItem) {
                    handleDashboardClick(data)
                }
            }
            R.id.link_home_menu_item -> {
                val menu = data as HomeMenuItem
                // Only the "invitefriend" menu opens a screen; other menus are ignored.
                if (menu.menu == "invitefriend") {
                    startActivity(FriendGetFriendActivity.newIntent(requireContext()))
                }
            }
            R.id.layout_profile -> {
                val header = data as? AppProfileHeader
                if (header != null) {
                    startActivity(ProfileActivity.newIntent(requireContext()))
                }
            }
        }
    }

    /**
     * Records impressions for campaign and big banner items only; it never navigates.
     */
    override fun viewItem(layout: View?, layoutRes: Int, pos: Int, data: Any?) {
        when (layoutRes) {
            R.id.link_campaign_item -> {
                val campaign = data as CampaignItem
                val label = String.format("%s|%s", campaign.id, campaign.name)
                trackEvent("reward_home", "view_reward_home", label)
            }
            R.id.link_campaign_rotate__big_item -> {
                val bigItem = data as AppCampaignRotateBigItem
                trackEvent("banner", "view_banner", bigItem.gaLabel)
            }
        }
    }

    private fun handleDashboardClick(data: AppCampaignRotate) {
        // A "campaign" opens the detail screen, a "link" opens the item's url in the web view, and
        // a "cat" passes the id to MainViewModel. Any other type does nothing.
        when (data.type) {
            "campaign" -> {
                val intent = DetailActivity.newIntent(requireContext(), data.id)
                startActivity(intent)
            }
            "link" -> {
                val intent = WebViewActivity.newIntent(requireContext(), data.url)
                startActivity(intent)
            }
            "cat" -> mainViewModel.callRewardWithCat(data.id)
        }
    }

}
