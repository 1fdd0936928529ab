package com.pelleren.sunvending.ui.history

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
    var redeemKey: String = ""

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


    fun checkType8(data: AppPurchase) {
        if (value(data.interfaceDisplay) == "web" && value(data.website).contains("starbucks")) {
            redeemKey = value(data.redeemKey)
            getWebbyDetail(value(data.ID))
        } else if (value(data.interfaceDisplay) == "web" && value(data.website).contains("linesticker")) {
            val website = getWebsiteSticker(data)
            earnEvent.setEventValue(HistoryEarnViewModelEvent.openWebsite(website))
        }else if (value(data.interfaceDisplay) == "web" && data.website.isWonDDCampain()) {
            val website = getWebsiteWondd(data)
            earnEvent.setEventValue(HistoryEarnViewModelEvent.openWebsite(website))
        }
    }

    private fun getWebsiteWondd(purchase: AppPurchase): String {
        var website = value(purchase.website)
        website += if (value(purchase.website).contains("?")) {
            "&"
        } else {
            "?"
        }
        website += "token=" + shuffleToken(authProvider.authToken.toString())
        website += "&is_history=true"
        website += "&serial=" + purchase.serial
        website += "&locale=" + if (isThai()) "1054" else "1033"
        website += "&return_url=sva401067771695980://"
        return website
    }

    private fun String?.isWonDDCampain() :Boolean{
        return if (this?.lowercase()?.contains("wondd/garena") == true || this?.lowercase()?.contains("wondd/truemoney") == true) true else false
    }

    private fun getWebsiteSticker(purchase: AppPurchase): String {
        val info2 = if (value(purchase.website).contains("?")) {
            "&info2=" + value(purchase.info2)
        } else {
            "?info2=" + value(purchase.info2)
        }
        val info3 = "&Info3=" + value(purchase.info3)
        val locale = "&locale=" + if (isThai()) "1054" else "1033"
        val returnUrl = "&return_url=sva401067771695980://"
        val token =
            "&token=" + shuffleToken(authProvider.authToken.toString())
        val isHistoryDetail = "&is_history=true"

        return value(purchase.website) + info2 + info3 + locale + returnUrl + token + isHistoryDetail

    }

    private fun getWebbyDetail(id: String) {
        viewModelScope.launch {
            campaignRepository.campaignDetail(id).getOrNull()?.let {
                var website = it.website + if (value(it.website).contains("?")) "&" else "?"
                website += "&RedeemKey=$redeemKey"
                website += "&token=${authProvider.authToken}"
                website += "&return_url=sva401067771695980://"
                earnEvent.setEventValue(HistoryEarnViewModelEvent.openWebsite(value(website)))
            }
        }
    }

    fun use(item: AppPurchase) {
        viewModelScope.launch {
            showLoading()
            historyRepository.use(value(item.redeemKey))
                .onSuccess {
                    hideLoading()
                    item.expireIn = it.expireIn
                    item.serial = it.serial
                    useEvent.setEventValue(HistoryUseViewModelEvent.UseSuccess(item))
                }.onFailure {
                    hideLoading()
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

    override val loadingState: LiveEvent<Boolean>
        get() = loadingStateViewModel.loadingState

    override fun hideLoading() {
        loadingStateViewModel.hideLoading()
    }

    override fun showLoading() {
        loadingStateViewModel.showLoading()
    }

}
