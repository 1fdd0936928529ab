/*
 * Backs the history screen. selectTap posts on appEvent which history fragment to show.
 * openInterfaceWebsite builds a web URL from a purchase and posts it on earnEvent. use redeems a
 * purchase through HistoryRepository and posts the result on useEvent. Two of the web cases build
 * their URL at once from the purchase and the auth token, while the third first fetches campaign
 * details in viewModelScope. Loading state is not held here: showLoading, hideLoading and
 * loadingState forward to the injected LoadingStateViewModel.
 */
package com.pelleren.sunvending.ui.history

import com.pelleren.sunvending.LOCALE_API_ENG
import com.pelleren.sunvending.LOCALE_API_THAI
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelleren.api_client.interfaces.AuthProvider
import com.pelleren.base.asMessage
import com.pelleren.base.repository.history.HistoryRepository
import com.pelleren.base.shuffleToken
import com.pelleren.base.toError
import com.pelleren.base.view_model.loading_state.LoadingStateViewModel
import com.pelleren.sunvending.model.AppPurchase
import com.pelleren.sunvending.repository.app_detail.AppCampaignDetailsRepository
import com.pelleren.sunvending.ui.history.fragment.EarnPointHistoryFragment
import com.pelleren.sunvending.ui.history.fragment.RedeemedPointHistoryFragment
import com.pelleren.sunvending.utils.isThai
import com.pelleren.utils.event.LiveEvent
import com.pelleren.utils.event.MutableLiveEvent
import com.pelleren.utils.event.mutableLiveEvent
import com.pelleren.utils.utils.value
import kotlinx.coroutines.launch
import retrofit2.HttpException

class AppHistoryViewModel(
    var authProvider: AuthProvider,
    private var campaignRepository: AppCampaignDetailsRepository,
    private val historyRepository: HistoryRepository,
    private val loadingStateViewModel: LoadingStateViewModel
) : ViewModel(),LoadingStateViewModel {
    val appEvent: MutableLiveEvent<AppHistoryViewModelEvent> = mutableLiveEvent<AppHistoryViewModelEvent>()
    val earnEvent: MutableLiveEvent<HistoryEarnViewModelEvent> = mutableLiveEvent<HistoryEarnViewModelEvent>()
    val useEvent: MutableLiveEvent<HistoryUseViewModelEvent> = mutableLiveEvent<HistoryUseViewModelEvent>()
    /**
     * Shared state that carries the purchase's redeem key from openInterfaceWebsite into
     * getWebbyDetail. It is read inside the launched coroutine, so it must be assigned before
     * getWebbyDetail is called.
     */
    var redeemKey: String = ""

    /**
     * Any type other than the two known values, including an empty string, falls back to the earn
     * history fragment. A new fragment instance is created on every call.
     */
    fun selectTap(type: String) {
        if (type == HistoryViewType.EARN_POINT) {
            appEvent.setEventValue(
                AppHistoryViewModelEvent.OpenFragment(
                    EarnPointHistoryFragment(),
                    "Earn Point History"
                )
            )
        } else if (type == HistoryViewType.REDEEM_POINT) {
            appEvent.setEventValue(
                AppHistoryViewModelEvent.OpenFragment(
                    RedeemedPointHistoryFragment(),
                    "Redeem Point History"
                )
            )
        } else {
            appEvent.setEventValue(
                AppHistoryViewModelEvent.OpenFragment(
                    EarnPointHistoryFragment(),
                    "Earn Point History"
                )
            )
        }
    }


    /**
     * Only purchases whose interfaceDisplay is web are handled, and the first branch whose website
     * substring matches wins. A purchase that matches no branch posts no event.
     */
    fun openInterfaceWebsite(data: AppPurchase) {
        if (data.interfaceDisplay.value() == "web" && data.website.value().contains("starbucks")) {
            redeemKey = data.redeemKey.value()
            getWebbyDetail(data.ID.value())
        } else if (data.interfaceDisplay.value() == "web" && data.website.value().contains("linesticker")) {
            val website = getWebsiteSticker(data)
            earnEvent.setEventValue(HistoryEarnViewModelEvent.openWebsite(website))
        }else if (data.interfaceDisplay.value() == "web" && data.website.isWonDDCampain()) {
            val website = getWebsiteWondd(data)
            earnEvent.setEventValue(HistoryEarnViewModelEvent.openWebsite(website))
        }
    }

    private fun getWebsiteWondd(purchase: AppPurchase): String {
        var website = purchase.website.value()
        website += if (purchase.website.value().contains("?")) {
            "&"
        } else {
            "?"
        }
        website += "token=" + authProvider.getAuthToken().toString().shuffleToken()
        website += "&is_history=true"
        website += "&serial=" + purchase.serial
        website += "&locale=" + if (isThai()) LOCALE_API_THAI else LOCALE_API_ENG
        website += "&return_url=sva401067771695980://"
        return website
    }

    /**
     * The receiver is lowercased before both substring checks, so matching ignores case. A null
     * receiver yields false.
     */
    private fun String?.isWonDDCampain() :Boolean{
        return if (this?.lowercase()?.contains("wondd/garena") == true || this?.lowercase()?.contains("wondd/truemoney") == true) true else false
    }

    /**
     * Unlike getWebsiteWondd, here info2 carries the ? or & separator, so it must stay first in
     * the concatenation. Example: a website without ? becomes
     * website?info2=A&Info3=B&locale=L&return_url=...&token=T&is_history=true.
     */
    private fun getWebsiteSticker(purchase: AppPurchase): String {
        val info2 = if (purchase.website.value().contains("?")) {
            "&info2=" + purchase.info2.value()
        } else {
            "?info2=" + purchase.info2.value()
        }
        val info3 = "&Info3=" + purchase.info3.value()
        val locale = "&locale=" + if (isThai()) LOCALE_API_THAI else LOCALE_API_ENG
        val returnUrl = "&return_url=sva401067771695980://"
        val token =
            "&token=" + authProvider.getAuthToken().toString().shuffleToken()
        val isHistoryDetail = "&is_history=true"

        return purchase.website.value() + info2 + info3 + locale + returnUrl + token + isHistoryDetail

    }

    /**
     * Builds the URL from the fetched campaign's website rather than the purchase's. If the fetch
     * fails or returns null, getOrNull skips the block and no event is posted.
     */
    private fun getWebbyDetail(id: String) {
        viewModelScope.launch {
            campaignRepository.campaignDetail(id).getOrNull()?.let {
                var website = it.website + if (it.website.value().contains("?")) "&" else "?"
                website += "&RedeemKey=$redeemKey"
                website += "&token=${authProvider.getAuthToken()}"
                website += "&return_url=sva401067771695980://"
                earnEvent.setEventValue(HistoryEarnViewModelEvent.openWebsite(website.value()))
            }
        }
    }

    /**
     * Hides loading on both success and failure before posting the event, so the spinner is
     * cleared whichever way the call ends.
     */
    fun use(item: AppPurchase) {
        viewModelScope.launch {
            showLoading()
            historyRepository.use(item.redeemKey.value())
                .onSuccess {
                    hideLoading()
                    // The purchase is updated in place with the returned expiry and serial, and
                    // that same object is posted, so observers see the new values.
                    item.expireIn = it.expireIn
                    item.serial = it.serial
                    useEvent.setEventValue(HistoryUseViewModelEvent.UseSuccess(item))
                }.onFailure {
                    hideLoading()
                    // HTTP errors are converted with toError before becoming a message. The two
                    // checks are complementary, so each failure posts exactly one Failure event.
                    if (it is HttpException) {
                        val errorResponse = it.toError()
                        useEvent.setEventValue(HistoryUseViewModelEvent.Failure(errorResponse.asMessage()))
                    }
                    if (it !is HttpException) {
                        useEvent.setEventValue(HistoryUseViewModelEvent.Failure(it.asMessage()))
                    }
                }
        }
    }

    /**
     * Forwarded to the injected LoadingStateViewModel, so observers of this property see the same
     * stream that showLoading and hideLoading drive.
     */
    override val loadingState: LiveEvent<Boolean>
        get() = loadingStateViewModel.loadingState

    override fun hideLoading() {
        loadingStateViewModel.hideLoading()
    }

    override fun showLoading() {
        loadingStateViewModel.showLoading()
    }

}
