/*
 * The code drives a reward screen: it loads a dashboard of rotating campaign banners, builds a
 * two-entry menu, and fetches either campaigns or a category row plus campaigns, depending on the
 * selected menu entry. Results reach the UI through the LiveData fields. The mutable fields
 * itemMenu, itemCampaign, itemCategory, cateId and menuSelect hold state that is shared by the
 * coroutines launched in viewModelScope. loadData() must run first, because menuSelect is assigned
 * only in buildMenu() or in the selection methods. The privilege entry gives a two-column grid
 * with no category filter, and the other entry gives a one-column list filtered by category.
 */
package com.pelleren.sunvending.ui.reward

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.pelleren.api_client.entity.dashboard.Dashboard
import com.pelleren.base.model.DashboardItem
import com.pelleren.base.repository.category.CategoryRepository
import com.pelleren.base.repository.dashboard.DashboardRepository
import com.pelleren.base.repository.notification.NotificationRepository
import com.pelleren.base.repository.profile.ProfileRepository
import com.pelleren.sunvending.R
import com.pelleren.sunvending.model.CampaignItem
import com.pelleren.sunvending.model.RewardCategory
import com.pelleren.sunvending.model.RewardCategoryItem
import com.pelleren.sunvending.model.RewardMenu
import com.pelleren.sunvending.model.RewardMenuItem
import com.pelleren.sunvending.repository.app_campaign.AppCampaignRepository
import com.pelleren.utils.asMessage
import com.pelleren.utils.utils.mutableLiveData
import com.pelleren.utils.utils.value

import kotlinx.coroutines.launch

/**
 * Every public method is open and reads or writes the shared state below. Subclasses that override
 * one method must keep the order of its steps.
 */
open class RewardViewModel(
    private val dashboardRepository: DashboardRepository,
    private val campaignRepository: AppCampaignRepository,
    private val categoryRepository: CategoryRepository,
    private val profileRepository: ProfileRepository,
    private val notificationRepository: NotificationRepository
) :
    ViewModel() {
    /**
     * setPageState() reads this with !!, which relies on this non-null empty starting list.
     */
    val campaignsTop: MutableLiveData<List<DashboardItem>> = mutableLiveData {
        emptyList()
    }
    val campaigns: MutableLiveData<List<DashboardItem>> = mutableLiveData {
        emptyList()
    }
    val menu: MutableLiveData<List<DashboardItem>> = mutableLiveData {
        emptyList()
    }
    /**
     * Goes to Loading in setLoadingState() and back to Data or Empty in setPageState() after each
     * campaign fetch.
     */
    val pageState: MutableLiveData<RewardPageState> = mutableLiveData {
        RewardPageState.Data
    }
    /**
     * Set by buildMenu() during loadData() or by selectMenu(). loadMore() or a campaign fetch
     * before either throws UninitializedPropertyAccessException.
     */
    lateinit var menuSelect: RewardMenuItem
    /**
     * The grid column count: 2 for the privilege entry and 1 otherwise. It is recomputed in
     * buildMenu(), selectMenu() and each campaign fetch.
     */
    val spancount: MutableLiveData<Int> = mutableLiveData {
        1
    }
    /**
     * The same list instance is handed to campaigns.value, so later clear() and addAll() calls
     * change what observers already hold. Each reassignment of value then notifies them.
     */
    val itemCampaign = ArrayList<CampaignItem>()
    var itemMenu = ArrayList<DashboardItem>()
    var itemCategory = RewardCategory(ArrayList())
    /**
     * An empty string means no category filter in fetchCampaigns(). selectCategory() sets it to a
     * category id as text.
     */
    private var cateId: String = ""

    open fun loadData() {
        viewModelScope.launch {
            setLoadingState()
            internalLoadData()
        }
    }

    private val internalDashboard: MutableList<DashboardItem> = ArrayList()
    /**
     * Clears the filter, fetches the reward dashboard, maps it and rebuilds the menu. buildMenu()
     * resets menuSelect to the privilege entry, so a reload returns the screen to that entry.
     */
    private suspend fun internalLoadData() {
        cateId = ""
        val res = dashboardRepository.subDashboard("sunvendingproject_reward", true)
        val data = res.mapData()
        // Cleared after the request, so overlapping reloads do not add their rows twice.
        internalDashboard.clear()
        itemMenu.clear()
        internalDashboard.addAll(data)
        itemMenu.add(buildMenu())
        campaignsTop.value = internalDashboard
        menu.value = itemMenu
        // This check must run after buildMenu(), which initialises menuSelect.
        if (menuSelect.config == "campaign_sunvendingproject_privilege") {
            loadCampaignByMenu()
        } else {
            loadCategory()
        }
    }


    /**
     * Only entries of type "campaign_rotate" become items. Any other type maps to null and is
     * dropped. A size of "medium" or "small" picks those layouts, and any other size, null
     * included, gives the big layout. For example, [rotate/medium, banner, rotate/null] maps to
     * [Medium, Big]. A null subCampaignDetails gives an empty item list.
     */
    private fun List<Dashboard>.mapData(): List<DashboardItem> {
        return map {
            when (it.type) {
                "campaign_rotate" -> {
                    if (it.size.value() == "medium") {
                        AppCampaignRotateMedium(it.subCampaignDetails?.map { medium ->
                            if (medium.type == "cat") AppCampaignRotateMediumItem(
                                medium.imageUrl.toString(),
                                medium.cat.toString(),
                                medium.type.toString(),
                                medium.url, medium.gaLabel
                            )
                            else AppCampaignRotateMediumItem(
                                medium.imageUrl.toString(),
                                medium.id.toString(),
                                medium.type.toString(),
                                medium.url, medium.gaLabel
                            )
                        } ?: emptyList(), it.size.value())
                    } else if (it.size.value() == "small") {
                        // For "menu" rows the small item carries the menu value and two text lines
                        // instead of the id. For "cat" rows, the medium and big branches use cat
                        // in place of id.
                        AppCampaignRotateSmall(it.subCampaignDetails?.map { small ->
                            if (small.type == "menu") AppCampaignRotateSmallItem(
                                small.imageUrl.toString(),
                                small.menu.value(),
                                small.type.toString(),
                                small.url,
                                small.gaLabel,
                                small.line1.asMessage(),
                                small.line2.asMessage()
                            )
                            else AppCampaignRotateSmallItem(
                                small.imageUrl.toString(),
                                small.id.toString(),
                                small.type.toString(),
                                small.url,
                                small.gaLabel
                            )
                        } ?: emptyList(), it.size.value())
                    } else {
                        AppCampaignRotateBig(it.subCampaignDetails?.map { big ->
                            if (big.type == "cat") AppCampaignRotateBigItem(
                                big.imageUrl.toString(), big.cat.toString(), big.type.toString(),
                                big.url, big.gaLabel
                            )
                            else AppCampaignRotateBigItem(
                                big.imageUrl.toString(), big.id.toString(), big.type.toString(),
                                big.url, big.gaLabel
                            )
                        } ?: emptyList(), it.size.value())
                    }
                }
                else -> {
                    null
                }
            }
        }.filterNotNull()
    }

    /**
     * Sets menuSelect as a side effect, with the privilege entry selected and special rewards not
     * selected. Because of that, spancount always comes out as 2 here.
     */
    private fun buildMenu(): RewardMenu {
        menuSelect = RewardMenuItem(
            R.string.reward_menu_sun_reward.asMessage(),
            true,
            "campaign_sunvendingproject_privilege"
        )
        spancount.value = if (menuSelect.config == "campaign_sunvendingproject_privilege") {
            2
        } else {
            1
        }
        return RewardMenu(
            listOf(
                menuSelect,
                RewardMenuItem(
                    R.string.reward_menu_speical_reward.asMessage(),
                    false,
                    "campaign_sunvendingproject_specialrewards"
                )
            )
        )
    }

    /**
     * Data needs both banners and campaigns. For example, 3 banners and 0 campaigns gives Empty.
     */
    open fun setPageState() {
        pageState.value =
            if (campaignsTop.value!!.isNotEmpty() && itemCampaign.isNotEmpty()) RewardPageState.Data else RewardPageState.Empty
    }

    open fun setLoadingState() {
        pageState.value = RewardPageState.Loading
    }

    /**
     * Appends the repository's next page to the current list. Each item's span follows the current
     * menu entry.
     */
    open fun loadMore() {
        viewModelScope.launch {
            val res = campaignRepository.loadMore()
            itemCampaign.addAll(res.map {
                CampaignItem(
                    it,
                    if (menuSelect.config == "campaign_sunvendingproject_privilege") {
                        2
                    } else {
                        1
                    }
                )
            })
            campaigns.value = itemCampaign
        }
    }

    /**
     * Clears the campaign list first, so old rows do not show during loading. It then flips the
     * selected flags in place inside the RewardMenu held by itemMenu.
     */
    open fun selectMenu(rewardMenuItem: RewardMenuItem) {
        // Tapping the item that is already selected keeps what is shown.
        if (rewardMenuItem.selected) return
        setLoadingState()
        campaigns.value = ArrayList()
        spancount.value = if (rewardMenuItem.config == "campaign_sunvendingproject_privilege") {
            2
        } else {
            1
        }
        menuSelect = rewardMenuItem
        (itemMenu.find { it is RewardMenu } as? RewardMenu)?.items?.forEach {
            it.selected = it.config == rewardMenuItem.config
        }
        menu.value = itemMenu
        // The privilege entry drops any category filter before fetching. The other entry goes
        // through loadCategory(), which fetches categories and then campaigns.
        if (menuSelect.config == "campaign_sunvendingproject_privilege") {
            cateId = ""
            menu.value = itemMenu
            loadCampaignByMenu()
        } else {
            loadCategory()
        }
    }

    /**
     * Flags are updated only when the tapped category was not already selected. Tapping it again
     * keeps the flags but still refetches.
     */
    open fun selectCategory(cateItem: RewardCategoryItem, items: List<DashboardItem>) {
        cateId = cateItem.cate.id.value()
        if (!cateItem.selected) {
            (items.find { it is RewardCategory } as? RewardCategory)?.items?.forEach {
                it.selected = it.cate.id == cateItem.cate.id
            }
        }
        menu.value = items
        loadCampaignByMenu()
    }

    /**
     * This entry point is for another screen and always switches to the special-rewards entry. An
     * empty items list means the dashboard has not been loaded yet, so the full reload runs first
     * within the same coroutine.
     */
    open fun selectCategory(cateId: String, items: List<DashboardItem>) {
        viewModelScope.launch {
            if (items.isEmpty()) {
                internalLoadData()
            }
            // itemMenu holds the RewardMenu from buildMenu() only after internalLoadData() has run.
            // An empty items list triggers that reload first.
            val item = (itemMenu.findLast { it is RewardMenu } as RewardMenu).items.findLast {
                it.config == "campaign_sunvendingproject_specialrewards"
            }
            if (item == null) {
                return@launch
            }
            menuSelect = item
            (itemMenu.find { it is RewardMenu } as? RewardMenu)?.items?.forEach {
                it.selected = it.config == item.config
            }
            internalLoadCategory()
            // For example, cateId "7" marks the category whose id is 7. Non-numeric or empty text
            // marks none.
            val cateInt = cateId.toIntOrNull()
            itemCategory.items.forEach {
                it.selected = if (cateInt == null) false else it.cate.id == cateInt
            }
            val menuItems = ArrayList<DashboardItem>()
            menuItems.addAll(itemMenu)
            menuItems.add(itemCategory)
            menu.value = menuItems
            // The qualifier assigns the field, because the parameter cateId shadows it.
            this@RewardViewModel.cateId = cateId
            internalLoadCampaignByMenuFromOtherPage()
        }
    }

    open fun loadCampaignByMenu() {
        viewModelScope.launch {
            internalLoadCampaignByMenu()
        }
    }

    /**
     * Fetches up to 25 campaigns for the current entry and filter. The list is cleared only after
     * the response, so the old rows stay visible while the request runs.
     */
    private suspend fun internalLoadCampaignByMenu() {
        val res = campaignRepository.fetchCampaigns(menuSelect.config, cateId, 25)
        itemCampaign.clear()
        spancount.value = if (menuSelect.config == "campaign_sunvendingproject_privilege") {
            2
        } else {
            1
        }
        itemCampaign.addAll(res.map {
            CampaignItem(
                it,
                if (menuSelect.config == "campaign_sunvendingproject_privilege") {
                    2
                } else {
                    1
                }
            )
        })
        campaigns.value = itemCampaign
        setPageState()
    }

    /**
     * If a filtered fetch comes back empty, it falls back to loadCategory(). That call clears the
     * filter and reloads unfiltered in its own coroutine, and meanwhile the current itemCampaign
     * is republished.
     */
    private suspend fun internalLoadCampaignByMenuFromOtherPage() {
        val res = campaignRepository.fetchCampaigns(menuSelect.config, cateId, 25)
        if (res.isEmpty() && cateId.isNotEmpty()) {
            loadCategory()
        } else {
            itemCampaign.clear()
            spancount.value = if (menuSelect.config == "campaign_sunvendingproject_privilege") {
                2
            } else {
                1
            }
            itemCampaign.addAll(res.map {
                CampaignItem(
                    it,
                    if (menuSelect.config == "campaign_sunvendingproject_privilege") {
                        2
                    } else {
                        1
                    }
                )
            })
        }
        campaigns.value = itemCampaign
        setPageState()
    }


    /**
     * The filter is cleared before launching, so any fetch started later uses no category.
     * loadCampaignByMenu() starts its own coroutine, so the menu with the category row is
     * published without waiting for the campaigns.
     */
    open fun loadCategory() {
        cateId = ""
        viewModelScope.launch {
            internalLoadCategory()
            loadCampaignByMenu()
            val items = ArrayList<DashboardItem>()
            items.addAll(itemMenu)
            items.add(itemCategory)
            menu.value = items
        }
    }

    /**
     * Builds a fresh RewardCategory with the first category selected. For example, [A, B, C] marks
     * A, and an empty result gives an empty row.
     */
    private suspend fun internalLoadCategory() {
        val cate = categoryRepository.category(true)
        itemCategory = RewardCategory(cate.mapIndexed { index, it ->
            RewardCategoryItem(it, index == 0)
        })
    }


}
