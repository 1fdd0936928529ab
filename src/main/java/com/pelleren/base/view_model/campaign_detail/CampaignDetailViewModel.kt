/*
 * Drives a campaign detail screen: loadData stores the campaign id, starts a version check and
 * loads points and details, publishing results through LiveData fields and one-shot events.
 * loadDetail fetches points before the detail and maps the detail into the redeem button state.
 * favorite and redeem work only on a detail kept from an earlier successful load and do nothing
 * before one arrives. After success, favorite reloads the detail and redeem reruns loadData.
 * Failed calls become failure events, with HTTP errors passed through toError first, and the
 * loading indicator is delegated to the injected LoadingStateViewModel.
 */
package com.pelleren.base.view_model.campaign_detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelleren.api_client.entity.campaign.CampaignDetails
import com.pelleren.api_client.entity.login.UpdatedPoints
import com.pelleren.base.asMessage
import com.pelleren.base.domain.CheckVersion
import com.pelleren.base.model.CheckVersionResult
import com.pelleren.base.repository.details.CampaignDetailsRepository
import com.pelleren.base.repository.profile.ProfileRepository
import com.pelleren.base.toError
import com.pelleren.base.view_model.loading_state.LoadingStateViewModel
import com.pelleren.utils.asMessage
import com.pelleren.utils.event.LiveEvent
import com.pelleren.utils.event.MutableLiveEvent
import com.pelleren.utils.event.mutableLiveEvent
import com.pelleren.utils.utils.mutableLiveData
import com.pelleren.utils.utils.nullIfEmpty
import kotlinx.coroutines.launch
import retrofit2.HttpException

open class CampaignDetailViewModel(
    private val campaignRepository: CampaignDetailsRepository,
    private val profileRepository: ProfileRepository,
    private val checkVersion: CheckVersion,
    private val loadingStateViewModel: LoadingStateViewModel
) : ViewModel(), LoadingStateViewModel by loadingStateViewModel {

    /**
     * Set only by loadData; calling loadDetail first throws UninitializedPropertyAccessException
     * when id is read.
     */
    protected lateinit var id: String
    /**
     * Holds the last successfully loaded detail and keeps it when a later load fails; favorite and
     * redeem return early while it is null.
     */
    protected var internalDetail: CampaignDetails? = null
    protected var internalPoints: UpdatedPoints? = null

    val detail: MutableLiveData<CampaignDetails> = mutableLiveData<CampaignDetails>()
    val points: MutableLiveData<UpdatedPoints> = mutableLiveData<UpdatedPoints>()
    /**
     * Starts hidden and enabled with a placeholder caption until mapButtonStatus replaces it after
     * a successful detail load.
     */
    val buttonStatus: MutableLiveData<ButtonStatus> = mutableLiveData {
        ButtonStatus(
            display = false,
            enabled = true,
            text = "Loading...".asMessage(),
            point = 0,
            discount = 0
        )
    }
    val event: MutableLiveEvent<CampaignDetailEvent> = mutableLiveEvent<CampaignDetailEvent>()

    open fun loadData(id: String) {
        this.id = id
        checkVersion()
        loadDetail()
    }

    /**
     * Runs in its own coroutine, so loadDetail neither waits for it nor is stopped by it; only a
     * NOT_ALLOWED result emits an event, and any other result is ignored.
     */
    open fun checkVersion() {
        viewModelScope.launch {
            val result = checkVersion.execute()
            if (result == CheckVersionResult.NOT_ALLOWED) {
                event.setEventValue(CampaignDetailEvent.NotAllowed())
            }
        }
    }

    open fun loadDetail() {
        viewModelScope.launch {
            showLoading()
            // The detail request waits for this points call; if it fails, internalPoints becomes
            // null and the points LiveData keeps its previous value.
            internalPoints = profileRepository.point(false).getOrNull()?.also {
                points.setValue(it)
            }

            campaignRepository.campaignDetail(id).also {
                // Called before checking the result so the indicator hides on both success and
                // failure.
                hideLoading()

                if (it.isSuccess) {
                    val detail = it.getOrThrow()
                    internalDetail = detail
                    this@CampaignDetailViewModel.detail.setValue(detail)
                    buttonStatus.setValue(detail.mapButtonStatus())
                }

                // The two failure branches do not overlap: an HttpException is converted with
                // toError, while any other exception becomes a message directly, so a failed call
                // emits exactly one Failure event.
                if (it.exceptionOrNull() is HttpException) {
                    event.setEventValue(
                        CampaignDetailEvent.Failure(
                            message = (it.exceptionOrNull() as HttpException).toError().asMessage()
                        )
                    )
                }

                it.exceptionOrNull()?.takeIf { exception ->
                    exception !is HttpException
                }?.let { error ->
                    event.setEventValue(
                        CampaignDetailEvent.Failure(
                            message = error.asMessage()
                        )
                    )
                }
            }
        }
    }

    /**
     * Example: isConditionPass null gives display false, type 9 gives a disabled button, a null
     * conditionAlert with an empty customCaption falls through to "Redeem Now", and a null
     * originalPrice gives discount 0.
     */
    open fun CampaignDetails.mapButtonStatus(): ButtonStatus {
        return ButtonStatus(
            display = isConditionPass == true,
            enabled = type != 9,
            text = (conditionAlert ?: customCaption.nullIfEmpty() ?: "Redeem Now").asMessage(),
            point = pointPerUnit?.toLong() ?: 0,
            discount = originalPrice?.toLong() ?: 0
        )
    }

    open fun favorite() {
        viewModelScope.launch {
            val detail = internalDetail ?: return@launch

            // Inside run, id refers to the detail's own id rather than the ViewModel's id
            // property.
            detail.run {
                // A null isFavourite counts as not favourite, so the add call is made.
                if (isFavourite == true) {
                    campaignRepository.removeFavorite(id.toString())
                } else {
                    campaignRepository.favorite(id.toString())
                }
            }.also {
                if (it.isSuccess) {
                    event.setEventValue(CampaignDetailEvent.FavoriteSuccess())
                    // Reloads so that isFavourite and the button reflect the server after the
                    // change.
                    loadDetail()
                }

                if (it.exceptionOrNull() is HttpException) {
                    event.setEventValue(
                        CampaignDetailEvent.FavoriteFailure(
                            message = (it.exceptionOrNull() as HttpException).toError().asMessage()
                        )
                    )
                }

                it.exceptionOrNull()?.takeIf { exception ->
                    exception !is HttpException
                }?.let { error ->
                    event.setEventValue(
                        CampaignDetailEvent.FavoriteFailure(
                            message = error.asMessage()
                        )
                    )
                }
            }
        }
    }

    open fun redeem() {
        viewModelScope.launch {
            val detail = internalDetail ?: return@launch
            // Shown only after a detail exists; if no detail is loaded, the coroutine returns
            // before the indicator appears.
            showLoading()

            detail.run {
                campaignRepository.redeem(id.toString())
            }.also {
                hideLoading()
                if (it.isSuccess) {
                    val modal = it.getOrThrow()
                    // Type 0 is a draw; every other type (including unknown) shows a code
                    if (detail.type != 0) {
                        // A null expireIn or redeemDate from the response is passed on as 0L.
                        event.setEventValue(
                            CampaignDetailEvent.ShowCode(
                                code = modal.serial.toString(),
                                expireIn = modal.expireIn ?: 0L,
                                redeemDate = modal.redeemDate ?: 0L,
                                codeType = detail.barcode,
                                detail = detail
                            )
                        )
                    } else {
                        event.setEventValue(
                            CampaignDetailEvent.ShowDraw(
                                expireIn = modal.expireIn ?: 0L,
                                detail = detail
                            )
                        )
                    }
                    // Reruns the version check and the points and detail loads, using the id from
                    // the detail that was redeemed.
                    loadData(detail.id.toString())
                }

                if (it.exceptionOrNull() is HttpException) {
                    event.setEventValue(
                        CampaignDetailEvent.Failure(
                            message = (it.exceptionOrNull() as HttpException).toError().asMessage()
                        )
                    )
                }

                it.exceptionOrNull()?.takeIf { exception ->
                    exception !is HttpException
                }?.let { error ->
                    event.setEventValue(
                        CampaignDetailEvent.Failure(
                            message = error.asMessage()
                        )
                    )
                }
            }
        }
    }

    /**
     * Forwards to the same delegate that the class delegation already uses, so the loading state
     * comes from loadingStateViewModel.
     */
    override val loadingState: LiveEvent<Boolean> get() = loadingStateViewModel.loadingState
}
