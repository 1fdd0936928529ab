/*
 * Backs a campaign detail screen: it loads the user's points, the points profile and one campaign
 * from repositories, publishes them through LiveData, and sends one-shot AppCampaignDetailEvent
 * values that tell the UI which dialog, code or web page to show. `loadDetail` caches the campaign
 * in `internalDetail`, and every action (favorite, beforeRedeem, redeem,
 * addCartAndOpenShoppingCart, getWebsite) reads that cache; the actions that launch coroutines
 * stop early while it is null. `id` must be assigned before any load runs. A typical flow is
 * beforeRedeem validating and emitting a confirm event, then the UI calling redeem or
 * redeemDelivery. A successful redeem calls resume, which saves a fresh auth token and reloads
 * through loadData. Each repository call returns a Result, and failures are split into
 * HttpException, converted with toError, and any other throwable, turned into a message directly.
 */
package com.pelleren.sunvending.ui.detail

import com.pelleren.sunvending.LOCALE_API_ENG
import com.pelleren.sunvending.LOCALE_API_THAI
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelleren.api_client.entity.login.UpdatedPoints
import com.pelleren.api_client.interfaces.AuthProvider
import com.pelleren.base.asMessage
import com.pelleren.base.shuffleToken
import com.pelleren.base.toError
import com.pelleren.base.domain.CheckVersion
import com.pelleren.base.model.CheckVersionResult
import com.pelleren.base.repository.device.DeviceRepository
import com.pelleren.base.repository.profile.ProfileRepository
import com.pelleren.base.view_model.campaign_detail.ButtonStatus
import com.pelleren.base.view_model.loading_state.LoadingStateViewModel
import com.pelleren.sunvending.R
import com.pelleren.sunvending.model.AddressForm
import com.pelleren.sunvending.model.AppCampaignDetails
import com.pelleren.sunvending.model.PointsProfileModel
import com.pelleren.sunvending.repository.app_detail.AppCampaignDetailsRepository
import com.pelleren.sunvending.repository.app_profile.AppProfileRepository
import com.pelleren.sunvending.repository.cart_module.CartModuleRepository
import com.pelleren.sunvending.utils.isThai
import com.pelleren.utils.Message
import com.pelleren.utils.asMessage
import com.pelleren.utils.event.mutableLiveEvent
import com.pelleren.utils.utils.getCurrentDate
import com.pelleren.utils.utils.isBefore
import com.pelleren.utils.utils.mutableLiveData
import com.pelleren.utils.utils.notEmptyOrNull
import com.pelleren.utils.utils.value
import kotlinx.coroutines.launch
import retrofit2.HttpException
import timber.log.Timber
import java.util.Calendar
import java.util.Date

/**
 * Every call to showLoading and hideLoading in this class goes to the LoadingStateViewModel passed
 * in, through interface delegation.
 */
class AppDetailViewModel(
    var campaignRepository: AppCampaignDetailsRepository,
    var profileRepository: ProfileRepository,
    private val checkVersion: CheckVersion,
    private val appProfileRepository: AppProfileRepository,
    loadingStateViewModel: LoadingStateViewModel,
    private val authProvider: AuthProvider,
    private val cartModuleRepository: CartModuleRepository,
    private val deviceRepository: DeviceRepository
): ViewModel(), LoadingStateViewModel by loadingStateViewModel {
    /**
     * Read by loadDetail and resume, so reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var id: String
    /**
     * The user's balance that getButtonStatus compares against point costs; at the default 0, any
     * campaign costing a positive number of points is shown as not affordable.
     */
    var myPoint:Long = 0
    /**
     * Last campaign that loadDetail fetched successfully; a failed load leaves the previous value
     * in place.
     */
    protected var internalDetail: AppCampaignDetails? = null
    protected var internalPoints: UpdatedPoints? = null
    /**
     * Set only by redeemDelivery and read by redeem; it is never cleared, so a later redeem still
     * sends the last address.
     */
    private var internalDeliveryAddress: AddressForm? = null

    val detail = mutableLiveData<AppCampaignDetails>()
    val points = mutableLiveData<UpdatedPoints>()
    /**
     * Starts as an empty PointsProfileModel; loadDetail overwrites it, with null if the profile
     * request fails.
     */
    val pointsProfiles = mutableLiveData<PointsProfileModel> {
        PointsProfileModel()
    }
    /**
     * Disabled placeholder until mapButtonStatus replaces it after a successful detail load.
     */
    val buttonStatus = mutableLiveData<ButtonStatus>{
        ButtonStatus(false, true, "Loading...".asMessage(), 0, 0)
    }
    val event = mutableLiveEvent<AppCampaignDetailEvent>()
    val textStatus = mutableLiveData<ButtonTextStatus>{
        ButtonTextStatus(false, "Loading...".asMessage())
    }

    /**
     * Starts the version check and the detail load as two separate coroutines, so their results
     * can arrive in either order.
     */
    open fun loadData(id: String) {
        // Checker
        checkVersion()

        // Detail
        loadDetail()
    }

    /**
     * Only the NOT_ALLOWED result produces an event; every other result is ignored.
     */
    open fun checkVersion() {
        viewModelScope.launch {
            if (checkVersion.execute() == CheckVersionResult.NOT_ALLOWED) {
                event.setEventValue(AppCampaignDetailEvent.NotAllowed())
            }
        }
    }

    /**
     * Runs its requests one after another: points, then profile, then the campaign. Points and
     * profile failures are dropped through getOrNull, so only the campaign request can produce a
     * Failure event. Loading is hidden before the result is checked, so it closes on both success
     * and failure.
     */
    fun loadDetail() {
        viewModelScope.launch {
            showLoading()
            // Stored even when null, while `points` below keeps its previous value on failure.
            internalPoints =  profileRepository.point(true).getOrNull()
            internalPoints?.let {
                points.value = it
            }
            pointsProfiles.value = appProfileRepository.getPointsProfile().getOrNull()
            val result = campaignRepository.campaignDetail(id)
            hideLoading()

            if (result.isSuccess) {
                val data = result.getOrThrow()
                internalDetail = data
                detail.value = data
                buttonStatus.value = mapButtonStatus(data)
            }

            // Server errors are converted with toError; the next branch handles any other
            // throwable.
            if (result.exceptionOrNull() is HttpException) {
                val message = (result.exceptionOrNull() as HttpException).toError()
                event.setEventValue(AppCampaignDetailEvent.Failure(message.asMessage()))
            }

            if (result.exceptionOrNull() != null &&
                result.exceptionOrNull() !is HttpException) {
                val message = (result.exceptionOrNull())
                event.setEventValue(AppCampaignDetailEvent.Failure(message!!.asMessage()))
            }
        }
    }

    /**
     * The second flag is false only for EVENTS and NEWS campaigns; a null pointPerUnit or
     * originalPrice becomes 0 in the status.
     */
    private fun mapButtonStatus(data: AppCampaignDetails): ButtonStatus {
        val (message, enable) = getButtonStatus(data)
        return ButtonStatus(
            enable,
            data.type != CampaignType.EVENTS.value() &&
                    data.type != CampaignType.NEWS.value(),
            message,
            data.pointPerUnit?.toLong() ?: 0,
            data.originalPrice?.toLong() ?: 0
        )
    }

    /**
     * A null isFavourite counts as not favourite, so the campaign is added. On success the whole
     * detail is reloaded to pick up the new flag.
     */
    open fun favorite() {
        viewModelScope.launch {
            val campaign = internalDetail ?: return@launch
            // Favorite | Unfavorite
            val result = if (campaign.isFavourite == true) {
                campaignRepository.removeFavorite(campaign.id.toString())
            } else {
                campaignRepository.favorite(campaign.id.toString())
            }

            if (result.isSuccess) {
                result.getOrThrow()
                event.setEventValue(AppCampaignDetailEvent.FavoriteSuccess())
                loadDetail()
            }

            if (result.exceptionOrNull() is HttpException) {
                val message = (result.exceptionOrNull() as HttpException).toError()
                event.setEventValue(AppCampaignDetailEvent.FavoriteFailure(message.asMessage()))
            }

            if (result.exceptionOrNull() != null &&
                result.exceptionOrNull() !is HttpException) {
                val message = (result.exceptionOrNull())
                event.setEventValue(AppCampaignDetailEvent.FavoriteFailure(message!!.asMessage()))
            }
        }
    }

    /**
     * Message-and-enabled pair that getButtonStatus returns and mapButtonStatus destructures.
     */
    private data class ButtonStatusProcess(
            var message: Message,
            var enable: Boolean
    )

    /**
     * The checks run in order and the first one that matches decides the result. The point checks
     * are skipped when pointType is "get". Worked example: myPoint 100 and pointPerUnit "250.0"
     * give 250.0, then 250, and 100 < 250, so the not-enough-points message is returned with the
     * button disabled. After the points come the condition alert ids, where only an explicit false
     * isConditionPass counts and an unlisted id shows the server's conditionAlert text. Only when
     * no check matches is the redeem-delivery message returned enabled.
     */
    private fun getButtonStatus(detail: AppCampaignDetails): ButtonStatusProcess {
        //Check Point
        if (detail.pointType.value() != "get") {
            if (myPoint < detail.pointPerUnit.value("0").toDouble().toInt()) {
                if (detail.type != CampaignType.DRAW.value()) {
                    return ButtonStatusProcess(R.string.detail_error_enough_point.asMessage(), false)
                }
                return ButtonStatusProcess(R.string.detail_error_enough_point.asMessage(), false)
            }

            if (detail.type == CampaignType.PRIVILEGE_2_0.value() &&
                myPoint < detail.partialPoints?.maximumPartialPoints.value("0").toDouble().toInt()) {
                // Check point minimum partial
                return ButtonStatusProcess(R.string.detail_error_enough_point.asMessage(), false)
            }
        }

        // Check Condition เข้าอ่านได้ และ isConditionPass มา แสดงข้อความ
        if (detail.isConditionPass == false) when (detail.conditionAlertId.value()) {
            "1" -> return ButtonStatusProcess(R.string.detail_error_max_person.asMessage(), false)
            "2" -> return ButtonStatusProcess(R.string.detail_error_redeemed.asMessage(), false)
            "3" -> return ButtonStatusProcess(R.string.detail_error_redeemed_quota.asMessage(), false)
            "1403" -> return ButtonStatusProcess(R.string.detail_error_user_level.asMessage(), false)
            "1409" -> return ButtonStatusProcess(R.string.detail_error_expired.asMessage(), false)
            else -> return ButtonStatusProcess(detail.conditionAlert.asMessage(), false)
        }

        // Success
        return ButtonStatusProcess(
                R.string.detail_txt_redeem_delivery.asMessage(), true
        )
    }

    /**
     * Acts only when defaultPrivilegeMessageFormat equals "customize", ignoring case. It then
     * treats defaultPrivilegeMessage, or defaultPrivilegeMessageEN when the first is empty, as a
     * campaign id, fetches that campaign and emits it. A failed fetch emits nothing.
     */
    fun showDialogSurveyRewardSuccess() {
        /*
        หาก defaultPrivilegeMessageFormat == “customize” เอา “defaultPrivilegeMessage” หรือ “defaultPrivilegeMessageEN” เหมือนปกติ
         */
        val format = internalDetail?.defaultPrivilegeMessageFormat?.ifEmpty { "" } ?: return
        // A null format already returned above; here any value other than "customize" does
        // nothing.
        if (format.value("").lowercase() == "customize") {
            viewModelScope.launch {
                val cid = internalDetail?.defaultPrivilegeMessage?.ifEmpty { null }
                    ?: internalDetail?.defaultPrivilegeMessageEN?.ifEmpty { null }
                    ?: return@launch
                showLoading()
                val result = campaignRepository.campaignDetail(cid)
                hideLoading()
                if (result.isSuccess) {
                    val data = result.getOrThrow()
                    event.setEventValue(AppCampaignDetailEvent.ShowSurveyRewardSuccess(data))
                }
            }
        }
    }

    /**
     * Updates only the published `points`; internalPoints keeps the value from the last
     * loadDetail.
     */
    fun refreshPoint() {
        viewModelScope.launch {
            val point = profileRepository.point(true).getOrNull()
            if (point != null) {
                points.value = point
            }
        }
    }

    /**
     * Adds the cached campaign to the cart with the "add" flag, then builds the cart page URL with
     * the raw auth token and the locale chosen by isThai(). The URL goes out in a ShowInterface
     * event whose last argument is false.
     */
    fun addCartAndOpenShoppingCart() {
        viewModelScope.launch {
            val detail = internalDetail ?: return@launch
            detail.id ?: return@launch
            showLoading()
            val result = cartModuleRepository.addCart(detail.id!!, "add", true)
            hideLoading()

            if (result.isSuccess){
                result.getOrThrow()
                val website  = "https://cart.example/marketplaceprivilege?token=" + authProvider.getAuthToken() +
                        "&nativeheader=false&theme=ecommerce_brand_a&api=apisva&locale=" + (if (isThai()) LOCALE_API_THAI else LOCALE_API_ENG) +
                        "&appName=sunvending&appid=YOUR_APP_ID&return_url=sva401067771695980://"
                // If internalDetail is null here, nothing is emitted even though the cart add
                // succeeded.
                internalDetail?.let {
                    AppCampaignDetailEvent.ShowInterface(website, it, false)
                }?.let {
                    event.setEventValue(
                        it
                    )
                }
            }

            if (result.exceptionOrNull() is HttpException) {
                val message = (result.exceptionOrNull() as HttpException).toError()
                event.setEventValue(AppCampaignDetailEvent.Failure(message.asMessage()))
            }

            if (result.exceptionOrNull() != null &&
                result.exceptionOrNull() !is HttpException) {
                val message = (result.exceptionOrNull())
                event.setEventValue(AppCampaignDetailEvent.Failure(message!!.asMessage()))
            }
        }
    }

    /**
     * Disables the button before any work so repeated taps are ignored. For INTERFACE campaigns
     * with a "survey", "surveyapprove" or "web" display, it opens a web page and re-enables the
     * button without calling the redeem endpoint. Any other display falls through to the server
     * redeem. DRAW campaigns redeem a quantity of "1"; every other type sends the contact number
     * and address key, which are null unless redeemDelivery stored an address.
     */
    fun redeem() {
        viewModelScope.launch {
            // Changes the flag on the current object and assigns it back, so observers are
            // notified.
            buttonStatus.value = buttonStatus.value.apply { this?.enabled = false }
            val detail = internalDetail ?: return@launch
            if (detail.type == CampaignType.INTERFACE.value()) {
                when (detail.interfaceDisplay) {
                    "survey", "surveyapprove" -> {
                        // Passing false puts header=false into the query string.
                        val viewUrl = getWebsite(false)
                        event.setEventValue(AppCampaignDetailEvent.ShowInterfaceSurvey(viewUrl, detail))
                        buttonStatus.value = buttonStatus.value.apply { this?.enabled = true }
                        return@launch
                    }
                    "web" -> {
                        event.setEventValue(AppCampaignDetailEvent.ShowInterface(getWebsite(), detail))
                        buttonStatus.value = buttonStatus.value.apply { this?.enabled = true }
                        return@launch
                    }
                    else -> {
                        Timber.w("Unknown interfaceDisplay: ${detail.interfaceDisplay}")
                    }
                }
            }

            // Main
            showLoading()
            val contactNumber = internalDeliveryAddress?.contactNumber
            val addressId = internalDeliveryAddress?.key
            val result = when (detail.type) {
                CampaignType.DRAW.value() -> {
                    campaignRepository.redeemDrawWithQty((detail.id).toString(), "1")
                } else -> {
                    campaignRepository.redeem((detail.id).toString(), contactNumber, addressId)
                }
            }
            hideLoading()

            // Non-draw, delivered campaigns show delivery success; other non-draw campaigns show
            // the serial code, with expireIn and redeemDate defaulting to 0. Draws show expireIn
            // only. Every success then calls resume, which reloads the detail.
            if (result.isSuccess) {
                val redeem = result.getOrThrow()
                if (detail.type != CampaignType.DRAW.value()) {
                    if (detail.delivered == true) {
                        event.setEventValue(AppCampaignDetailEvent.ShowDeliverySuccess())
                        resume()
                    } else {
                        event.setEventValue(
                            AppCampaignDetailEvent.ShowCode(
                                redeem.serial.toString(),
                                redeem.expireIn ?: 0,
                                redeem.redeemDate ?: 0,
                                detail.barcode,
                                detail
                            )
                        )
                    }
                } else {
                    event.setEventValue(AppCampaignDetailEvent.ShowDraw(redeem.expireIn ?: 0, detail))
                }
                resume()
            }


            // The button is re-enabled only on failure so the user can retry; after a success it
            // stays disabled until the reload maps a new status.
            if (result.exceptionOrNull() is HttpException) {
                val message = (result.exceptionOrNull() as HttpException).toError()
                event.setEventValue(AppCampaignDetailEvent.Failure(message.asMessage()))
                buttonStatus.value = buttonStatus.value?.apply { enabled = true }
            }

            if (result.exceptionOrNull() != null &&
                result.exceptionOrNull() !is HttpException) {
                val message = (result.exceptionOrNull())
                event.setEventValue(AppCampaignDetailEvent.Failure(message!!.asMessage()))
                buttonStatus.value = buttonStatus.value?.apply { enabled = true }
            }
        }
    }

    /**
     * The address is stored before redeem is called because redeem reads it inside its coroutine.
     */
    fun redeemDelivery(address: AddressForm) {
        showLoading()
        internalDeliveryAddress = address
        redeem()
    }


    /**
     * Appends query parameters to the campaign's website, using "&" when the URL already contains
     * "?" and "?" otherwise. For example, "page" becomes "page?token=…" and "page?a=1" becomes
     * "page?a=1&token=…". The token passes through shuffleToken, unlike the cart URL, and is
     * followed by the app name, theme, locale, header flag and return_url.
     */
    private fun getWebsite(header:Boolean=true): String {
        val detail = internalDetail
        return run {
                detail?.website.value()
            }.run {
                if (contains("?")) {
                    this + "&"
                } else {
                    this + "?"
                }
            }.run {
                this + "token=" + authProvider.getAuthToken().toString().shuffleToken()
            }.run {
                this + "&appName=sunvending"
            }.run {
                this + "&theme=sunvending"
            }.run {
                this + "&locale=" + (if (isThai()) LOCALE_API_THAI else LOCALE_API_ENG)
            }.run {
                this + "&header=$header"
            }.run {
                this + "&return_url=sva401067771695980://"
            }
    }

    /**
     * Runs client-side checks on the cached campaign in a fixed order. The first check that fails
     * emits a Failure and stops. A campaign that passes gets an interface or confirm event that
     * matches its display and type.
     */
    fun beforeRedeem() {
        viewModelScope.launch {
            internalDetail?.let { detail ->
                val expiredDate = Calendar.getInstance().also {
                    // expireDate is in seconds and is converted to milliseconds, for example 86400
                    // becomes 86,400,000. A missing value becomes 0, which turns off the expiry
                    // check below.
                    it.timeInMillis = detail.expireDate.value(0).toInt() * 1000L
                }

                // ถ้าหาก Soldout
                if (detail.itemCountSold.notEmptyOrNull() && detail.quantity.notEmptyOrNull() && detail.itemCountSold!! >= detail.quantity!!) {
                    // Sold out when itemCountSold has reached quantity, for example 50 sold of 50.
                    event.setEventValue(AppCampaignDetailEvent.Failure(R.string.detail_error_sold_out.asMessage()))
                    return@launch
                }

                // ถ้าหาก redeemMostPerPerson บอกเราว่าแจก ได้สูงสุด
                // ถ้าหาก redeemCount ใช้ไปแล้ว
                if ((detail.redeemMostPerPerson.notEmptyOrNull()
                            && detail.redeemMostPerPerson!! > 0
                            && detail.redeemCount.value(0).toInt() >= detail.redeemMostPerPerson!!) || detail.conditionAlertId.value() == "2"
                ) {
                    // Triggered when a positive per-person limit has been reached, for example
                    // limit 3 with redeemCount 3. Alert id "2" triggers it even when the limit is
                    // 0 or missing.
                    event.setEventValue(AppCampaignDetailEvent.Failure(R.string.detail_error_max_person.asMessage()))
                    return@launch
                }

                // ถ้าหาก Redeem ไปแล้ว ซ้ำวันไม่ได้
                if (detail.nextRedeemDate.notEmptyOrNull() && detail.nextRedeemDate!! > 0 &&
                    getCurrentDate().before(Date((detail.nextRedeemDate!! - 7 * 3600) * 1000))
                ) {
                    // Blocks the redeem while the current time is before nextRedeemDate minus 7 *
                    // 3600 seconds. For example, nextRedeemDate 100000 gives a cutoff of 92800 s,
                    // or 92,800,000 ms.
                    event.setEventValue(AppCampaignDetailEvent.Failure(R.string.detail_error_redeemed.asMessage()))
                    return@launch
                }

                // ถ้าหาก expire date บอกว่า หมดอายุหมดอายุแล้ว
                if (expiredDate.timeInMillis != 0L && expiredDate.isBefore(Calendar.getInstance())) {
                    // Skipped when the converted expiry is 0, which means no expiry date was
                    // given.
                    event.setEventValue(AppCampaignDetailEvent.Failure(R.string.detail_error_expired.asMessage()))
                    return@launch
                }

                // เช็ค user ที่พวกปิดบังไว้
                if (!detail.isConditionPass.value("false").toBoolean()) {
                    // A missing isConditionPass counts as not passed, so only an explicit true
                    // gets past this check.
                    event.setEventValue(AppCampaignDetailEvent.Failure(R.string.detail_error_condition.asMessage()))
                    return@launch
                }

                // This display check applies to every campaign type, not only INTERFACE; an
                // unknown display is logged and the type dispatch below continues.
                when (detail.interfaceDisplay) {
                    "survey", "surveyapprove" -> {
                        event.setEventValue(AppCampaignDetailEvent.OpenTypeInterfaceSurvey(detail))
                        return@launch
                    }
                    "web" -> {
                        event.setEventValue(AppCampaignDetailEvent.ShowConfirmTypeInterface(detail))
                        return@launch
                    }
                    else -> {
                        Timber.w("Unknown interfaceDisplay: ${detail.interfaceDisplay}")
                    }
                }

                // เคลียร์เงื่อนไขทั้งหมดแล้ว ก็เตรียม Redeem รางวัล !
                when (detail.type) {
                    // PRIVILEGE_2_0 and DRAW have their own confirmation dialogs; every other type
                    // gets the code confirmation unless it is a delivered FREE campaign.
                    CampaignType.PRIVILEGE_2_0.value() -> {
                        event.setEventValue(AppCampaignDetailEvent.ShowConfirmTypePrivilege2(detail))
                    }
                    CampaignType.DRAW.value() -> {
                        event.setEventValue(AppCampaignDetailEvent.ShowConfirmTypeDraw(detail))
                    }
                    CampaignType.FREE.value() -> {
                        // Delivered FREE campaigns ask for a shipping address, which leads to
                        // redeemDelivery.
                        if (detail.delivered == true) {
                            event.setEventValue(AppCampaignDetailEvent.ShowConfirmShippingAddress(detail))
                        } else {
                            event.setEventValue(AppCampaignDetailEvent.ShowConfirmTypeCode(detail))
                        }
                    }
                    else -> {
                        event.setEventValue(AppCampaignDetailEvent.ShowConfirmTypeCode(detail))
                    }
                }
            }
        }
    }

    /**
     * Refreshes the session through the device repository and saves the returned token. Only after
     * a success does it reload the screen with loadData(id).
     */
    fun resume() {
        viewModelScope.launch {
            val result = deviceRepository.resume()

            if (result.isSuccess) {
                result.getOrThrow().also {
                    authProvider.saveAuthToken(it.token.value())
                }
            }

            if (result.exceptionOrNull() is HttpException) {
                val error = (result.exceptionOrNull() as HttpException).toError().error
                // Only 409 and 500 produce a message: 409 with id 1905 or 2076 has its own text,
                // other 409 ids and every 500 show the general alert, and other codes and non-HTTP
                // failures emit nothing.
                when (error?.code) {
                    409 -> {
                        when (error?.id) {
                            1905 -> event.setEventValue(AppCampaignDetailEvent.Failure(R.string.alert_409_1905.asMessage()))
                            2076 -> event.setEventValue(AppCampaignDetailEvent.Failure(R.string.alert_login_two_device.asMessage()))
                            else -> event.setEventValue(AppCampaignDetailEvent.Failure(R.string.alert_general.asMessage()))
                        }
                    }
                    500 -> {
                        event.setEventValue(AppCampaignDetailEvent.Failure(R.string.alert_general.asMessage()))

                    }
                }
            }

            if (result.exceptionOrNull() != null &&
                result.exceptionOrNull() is HttpException) {
            }

            // Reloading here means it happens after the new token has been saved.
            if (result.isSuccess) {
                loadData(id)
            }
        }
    }

}
