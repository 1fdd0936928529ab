/*
 * Builds the ordered list of home-screen items and publishes it through LiveData. loadData runs in
 * viewModelScope: it loads the profile first, fetches the homepage dashboard and maps it with
 * mapData, and publishes that list. It then fetches up to four privilege campaigns, wraps them
 * with mapCampaign, inserts them into the same working list and publishes again. mapData reads the
 * cached profile, so it must run after the profile is loaded. logout is separate: it signs out
 * through the login repository and then clears the stored auth token.
 */
package com.pelleren.sunvending.ui.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelleren.api_client.entity.dashboard.Dashboard
import com.pelleren.api_client.entity.profile.Profile
import com.pelleren.api_client.interfaces.AuthProvider
import com.pelleren.api_client.utils.createProfileUrl
import com.pelleren.base.fullImage
import com.pelleren.base.model.CampaignItem
import com.pelleren.base.model.DashboardHeader
import com.pelleren.base.model.DashboardItem
import com.pelleren.base.repository.dashboard.DashboardRepository
import com.pelleren.base.repository.login.LoginRepository
import com.pelleren.base.repository.profile.ProfileRepository
import com.pelleren.sunvending.model.AppCampaign
import com.pelleren.sunvending.model.AppProfileHeader
import com.pelleren.sunvending.model.HomeMenu
import com.pelleren.sunvending.model.HomeMenuItem
import com.pelleren.sunvending.model.HomeRewards
import com.pelleren.sunvending.repository.app_campaign.AppCampaignRepository
import com.pelleren.sunvending.ui.detail.CampaignType
import com.pelleren.sunvending.ui.reward.AppCampaignRotateBig
import com.pelleren.sunvending.ui.reward.AppCampaignRotateBigItem
import com.pelleren.sunvending.ui.reward.AppCampaignRotateMedium
import com.pelleren.sunvending.ui.reward.AppCampaignRotateMediumItem
import com.pelleren.sunvending.ui.reward.AppCampaignRotateSmall
import com.pelleren.sunvending.ui.reward.AppCampaignRotateSmallItem
import com.pelleren.utils.asMessage
import com.pelleren.utils.utils.quantity
import com.pelleren.utils.utils.value
import kotlinx.coroutines.launch

class HomeViewModel(
    private val dashboardRepository: DashboardRepository,
    private val profileRepository: ProfileRepository,
    private val authProvider: AuthProvider,
    private val loginRepository: LoginRepository,
    private val campaignRepository: AppCampaignRepository
) : ViewModel() {

    /**
     * Cached result of the last profile load, or null when it failed; mapData reads it to fill the
     * profile header.
     */
    private var internalProfile: Profile? = null

    val dashboard = MutableLiveData<List<DashboardItem>>()
    /**
     * Working copy that loadData mutates in place; observers only ever receive copies of it, never
     * the list itself.
     */
    private val internalDashboard = mutableListOf<DashboardItem>()
    /**
     * Starts false, is set to true when loadData begins and back to false after the second
     * publish.
     */
    val loadingState = MutableLiveData(false)

    fun loadData() {
        viewModelScope.launch {
            loadingState.value = true
            //get User data
            internalProfile = profileRepository.profile(true).getOrNull()
            //get Dashboard data
            val list = dashboardRepository.subDashboard("sunvendingproject_homepage", true)
            // Cleared so that calling loadData again replaces the items instead of appending
            // duplicates.
            internalDashboard.clear()
            internalDashboard.addAll(mapData(list))
            // First publish, so the dashboard shows before the campaign request finishes; toList
            // hands observers a snapshot that the later inserts do not change.
            dashboard.value = internalDashboard.toList()
            //get campaign data
            val campaignList = campaignRepository.fetchCampaigns("campaign_sunvendingproject_privilege", limit = 4)
            //create menu section
            val index = internalDashboard.indexOfFirst { it is HomeMenuItem }
            // Both inserts use the same index, so the second pushes the first down. If the first
            // HomeMenuItem sits at index 3, the rewards end up at 3, HomeMenu at 4 and the menu
            // item at 5. Without a menu item, only the rewards are appended and no HomeMenu is
            // added.
            if (index >= 0) {
                internalDashboard.add(index, HomeMenu())
                internalDashboard.add(index, mapCampaign(campaignList))
            } else {
                internalDashboard.add(mapCampaign(campaignList))
            }
            //post home
            dashboard.value = internalDashboard.toList()
            loadingState.value = false
        }
    }

    /**
     * Maps each dashboard entry to one display item by type. Unrecognised types return null and
     * are dropped by filterNotNull, so the result can be shorter than the input. Branch order
     * matters: the two "menu" cases are told apart by the menu field, and "menu" entries with
     * other menu values are dropped.
     */
    fun mapData(data: List<Dashboard>): List<DashboardItem> {
        return data.map {
            when {
                // Builds the greeting header from the cached profile; the profile URL combines the
                // user id, the current auth token and the current time in milliseconds, with empty
                // strings when the id or token is missing.
                it.type == "menu" && it.menu == "my_profile" -> {
                    AppProfileHeader(
                        internalProfile?.firstName.value(),
                        internalProfile?.lastName.value(),
                        createProfileUrl(
                            "https://api.example/",
                            internalProfile?.userId ?: "", authProvider.getAuthToken() ?: "",
                            "YOUR_APP_ID",
                            System.currentTimeMillis()
                        ),
                        "Hello"
                    )
                }

                it.type == "cat_header" -> {
                    DashboardHeader(it.catHeaderTh.value())
                }

                // The size field selects the layout: "medium" and "small" match exactly, and any
                // other value, including none, falls through to the big layout.
                it.type == "campaign_rotate" -> {
                    when {
                        it.size.value() == "medium" -> {
                            AppCampaignRotateMedium(
                                it.subCampaignDetails?.map { s ->
                                    if (s.type == "cat") {
                                        AppCampaignRotateMediumItem(
                                            s.imageUrl.toString(),
                                            s.cat.toString(),
                                            s.type.toString(),
                                            s.url,
                                            s.gaLabel
                                        )
                                    } else {
                                        AppCampaignRotateMediumItem(
                                            s.imageUrl.toString(),
                                            s.id.toString(),
                                            s.type.toString(),
                                            s.url,
                                            s.gaLabel
                                        )
                                    }
                                } ?: emptyList(),
                                it.size.value()
                            )
                        }

                        it.size.value() == "small" -> {
                            AppCampaignRotateSmall(
                                it.subCampaignDetails?.map { s ->
                                    if (s.type == "menu") {
                                        AppCampaignRotateSmallItem(
                                            s.imageUrl.toString(),
                                            s.menu.value(),
                                            s.type.toString(),
                                            s.url,
                                            s.gaLabel,
                                            s.line1.asMessage(),
                                            s.line2.asMessage()
                                        )
                                    } else {
                                        AppCampaignRotateSmallItem(
                                            s.imageUrl.toString(),
                                            s.id.toString(),
                                            s.type.toString(),
                                            s.url,
                                            s.gaLabel
                                        )
                                    }
                                } ?: emptyList(),
                                it.size.value()
                            )
                        }

                        else -> {
                            AppCampaignRotateBig(
                                it.subCampaignDetails?.map { s ->
                                    if (s.type == "cat") {
                                        AppCampaignRotateBigItem(
                                            s.imageUrl.toString(),
                                            s.cat.toString(),
                                            s.type.toString(),
                                            s.url,
                                            s.gaLabel
                                        )
                                    } else {
                                        AppCampaignRotateBigItem(
                                            s.imageUrl.toString(),
                                            s.id.toString(),
                                            s.type.toString(),
                                            s.url,
                                            s.gaLabel
                                        )
                                    }
                                } ?: emptyList(),
                                it.size.value()
                            )
                        }
                    }
                }

                it.type == "campaign" -> {
                    // Single campaign tile: the fourth argument is line3 formatted with quantity.
                    CampaignItem(
                        it.imageUrl.toString(),
                        it.id.toString(),
                        it.line1.toString(),
                        it.line3.quantity(),
                        it.type.toString()
                    )
                }

                it.type == "menu" && it.menu == "invitefriend" -> {
                    HomeMenuItem(it.imageUrl.toString(), it.menu.toString())
                }

                else -> {
                    null
                }
            }
        }.filterNotNull()
    }

    /**
     * Wraps fetched campaigns into one HomeRewards item, keeping their order. The displayed price
     * text depends on the campaign type.
     */
    fun mapCampaign(data: List<AppCampaign>): HomeRewards {
        return HomeRewards(data.map {
            when (it.type) {
                // Privilege 2.0 campaigns show a mixed price: the maximum partial price and the
                // maximum partial points, each formatted with quantity and joined as price, the
                // baht sign, "+", then points. When partialPoints is missing, both parts use 0.0.
                CampaignType.PRIVILEGE_2_0.value() -> {
                    CampaignItem(
                        it.fullImageUrl.value().fullImage(),
                        it.ID.value(),
                        it.name.value(),
                        "${(it.partialPoints?.maximumPartialPrice ?: 0.0).quantity()}฿+${(it.partialPoints?.maximumPartialPoints ?: 0.0).quantity()}",
                        it.type.value()
                    )
                }

                else -> {
                    // Every other type shows points per unit, using 0 when the value is missing.
                    CampaignItem(
                        it.fullImageUrl.value().fullImage(),
                        it.ID.value(),
                        it.name.value(),
                        (it.pointPerUnit ?: 0).quantity(),
                        it.type.value()
                    )
                }
            }

        })
    }

    /**
     * Runs in viewModelScope, so it is cancelled if the ViewModel is cleared first. The stored
     * token is removed only after the repository logout returns.
     */
    fun logout() {
        viewModelScope.launch {
            loginRepository.logout()
            authProvider.removeAuthToken()
        }
    }

}
