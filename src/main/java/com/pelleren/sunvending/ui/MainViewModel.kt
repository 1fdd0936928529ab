/*
 * Keeps the main screen's session state and turns user actions into one-shot events on the
 * MutableLiveEvent fields that the screen observes. On creation it loads the profile. Later,
 * resume() refreshes the device session, saves the auth token and checks the app version, then
 * reloads notifications, the profile and points into LiveData. Pending trace items are handled one
 * kind per handleTraceList call, referral before welcome coupon, and appEvent announces each
 * dialog or the clearing of the list. checkMaintenance runs before resume(): it calls resume only
 * when maintenance is off or the lookup fails, and isOpenDialogMaintenance blocks repeat checks
 * until checkDialogMaintenance resets it.
 */
package com.pelleren.sunvending.ui

import com.pelleren.sunvending.LOCALE_API_ENG
import com.pelleren.sunvending.LOCALE_API_THAI
import android.webkit.URLUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelleren.api_client.entity.history.Purchase
import com.pelleren.api_client.entity.notification.Notification
import com.pelleren.api_client.entity.profile.Profile
import com.pelleren.api_client.interfaces.AuthProvider
import com.pelleren.api_client.options.UpdateProfileOptions
import com.pelleren.api_client.utils.createProfileUrl
import com.pelleren.base.asMessage
import com.pelleren.base.toError
import com.pelleren.base.FcmTokenProvider
import com.pelleren.base.model.CheckVersionResult
import com.pelleren.base.repository.device.DeviceRepository
import com.pelleren.base.repository.history.HistoryRepository
import com.pelleren.base.repository.notification.NotificationRepository
import com.pelleren.base.repository.profile.ProfileRepository
import com.pelleren.base.view_model.loading_state.LoadingStateViewModel
import com.pelleren.sunvending.model.AppProfileModel
import com.pelleren.sunvending.model.PointsProfileModel
import com.pelleren.sunvending.model.TracesItem
import com.pelleren.sunvending.repository.app_profile.AppProfileRepository
import com.pelleren.sunvending.repository.maintenance.MaintenanceRepository
import com.pelleren.sunvending.repository.version.AppVersionRepository
import com.pelleren.sunvending.trackEvent
import com.pelleren.sunvending.trackUserId
import com.pelleren.utils.Message
import com.pelleren.utils.event.MutableLiveEvent
import com.pelleren.utils.event.mutableLiveEvent
import com.pelleren.utils.utils.mutableLiveData
import com.pelleren.utils.utils.quantity
import com.pelleren.utils.utils.value
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * Implements LoadingStateViewModel by delegating to the injected instance, which is where
 * showLoading and hideLoading in changeLanguageProfile come from.
 */
class MainViewModel(
    private val profileRepository: ProfileRepository,
    private val deviceRepository: DeviceRepository,
    private val authProvider: AuthProvider,
    private val historyRepository: HistoryRepository,
    private val fcmTokenProvider: FcmTokenProvider,
    private val notificationRepository: NotificationRepository,
    private val appProfileRepository: AppProfileRepository,
    private val maintenanceRepository: MaintenanceRepository,
    private val appVersionRepository: AppVersionRepository,
    private val loadingStateViewModel: LoadingStateViewModel
) : ViewModel(), LoadingStateViewModel by loadingStateViewModel {

    /**
     * resume() sets this to the fetched profile, or to null when that fetch fails.
     */
    private var internalProfile: Profile? = null
    /**
     * True while a maintenance dialog is shown. checkMaintenance sets it, and it is cleared by
     * checkDialogMaintenance, by a disabled maintenance flag or by a failed lookup.
     */
    private var isOpenDialogMaintenance: Boolean = false

    /**
     * Loads the profile and emits Success with it on initViewModelEvent. On failure it emits
     * Failure, but the cause of the error is not passed on.
     */
    fun init() {
        viewModelScope.launch {
            profileRepository.profile(
                true
            ).fold(onSuccess = {
                initViewModelEvent.setEventValue(
                    MainLanguageViewModelEvent.Success(it)
                )
            }, onFailure = {
                initViewModelEvent.setEventValue(MainLanguageViewModelEvent.Failure(Message(text = "")))
            })
        }
    }

    /**
     * The token is written only when it differs from the stored one, so repeated calls with the
     * same token write nothing.
     */
    fun saveFcmToken(token: String) {
        val savedToken = fcmTokenProvider.getToken()
        if (savedToken != token) {
            fcmTokenProvider.saveToken(token)
        }
    }

    /**
     * These callOpen methods send an empty string, so observers act on the event itself and not on
     * its payload.
     */
    fun callOpenNotification(){
        openNotiEvent.setEventValue("")
    }

    fun callOpenSearch(){
        openSearchEvent.setEventValue("")
    }

    fun callOpenProfile(){
        openProfile.setEventValue("")
    }

    /**
     * The category id is emitted before the request to switch to page index 1, so
     * rewardWithCatEvent is set first.
     */
    fun callRewardWithCat(id:String){
        rewardWithCatEvent.setEventValue(id)
        changePageEvent.setEventValue(1)
    }

    /**
     * Makes the user tracking in resume() run only on the first successful resume of this
     * instance.
     */
    private var isFirstLoad = true

    /**
     * Queue of pending traces. Only the referral and welcome coupon ids lead to a dialog; any
     * other items go when the list is cleared.
     */
    private val internalTracesItems = arrayListOf<TracesItem>()

    /**
     * Notifications from the last resume(), kept so the unread subset can be derived from them.
     */
    private var internalNotifications: List<Notification> = emptyList()

    val unreadNotifications: MutableLiveData<List<Notification>> = mutableLiveData {
        emptyList()
    }

    var profileData: MutableLiveData<AppProfileModel?> = MutableLiveData()

    val pointsProfiles: MutableLiveData<PointsProfileModel?> = mutableLiveData {
        PointsProfileModel()
    }

    val userPoints: MutableLiveData<Long> = mutableLiveData {
        0L
    }

    /**
     * Appends any incoming items, then handles at most one kind per call. Example: with [referral,
     * coupon], the first call shows the referral, a later call without an argument opens the
     * coupon, and the next call clears the list and emits ClearTraceList.
     */
    fun handleTraceList(internalTracesItems: ArrayList<TracesItem>? = null) {
        if (internalTracesItems != null) {
            this.internalTracesItems.addAll(internalTracesItems)
        }
        val userReferral = this.internalTracesItems.find {
            it.id == "SunVendingProject_UserReferral"
        }
        val welcomeCoupon = this.internalTracesItems.find {
            it.id == "SunVendingProjectWelcomeCoupon"
        }

        // removeAll drops every item with the referral id, so duplicates produce a single dialog.
        userReferral?.apply {
            openReferral(this)
            this@MainViewModel.internalTracesItems.removeAll {
                it.id == "SunVendingProject_UserReferral"
            }
            // Returning here leaves any welcome coupon for a later call.
            return
        }

        if (welcomeCoupon != null) {
            openWelcomeCoupon()
            // The coupon items are removed straight away, before the asynchronous history fetch in
            // openWelcomeCoupon finishes.
            this.internalTracesItems.removeAll {
                it.id == "SunVendingProjectWelcomeCoupon"
            }
            return
        }

        // No pending traces left: clear the list
        this.internalTracesItems.clear()
        appEvent.setEventValue(TraceListEvent.ClearTraceList())
    }

    /**
     * A null points value counts as 0 before quantity() formats it.
     */
    private fun openReferral(tracesItem: TracesItem) {
        appEvent.setEventValue(
            TraceListEvent.ShowWelcomeReferral(
                (tracesItem.points ?: 0).quantity()
            )
        )
    }

    /**
     * Shows the first entry of the redeem history as the welcome coupon. An empty history clears
     * the whole queue, including any items still waiting.
     */
    private fun openWelcomeCoupon() {
        viewModelScope.launch {
            historyRepository.redeemHistoryList(
                true
            ).also {
                if (it.isNotEmpty()) {
                    appEvent.setEventValue(
                        TraceListEvent.LoadCouponSuccess(
                            it.first()
                        )
                    )
                } else {
                    internalTracesItems.clear()
                    appEvent.setEventValue(TraceListEvent.ClearTraceList())
                }
            }
        }
    }

    /**
     * Redeems the purchase by its redeemKey. Success shows the coupon code. Any failure clears the
     * queue and emits ClearTraceList, and HTTP errors also pass through toError() first.
     */
    fun use(item: Purchase) {
        viewModelScope.launch {
            historyRepository.use(
                item.redeemKey.value()
            ).onSuccess {
                appEvent.setEventValue(TraceListEvent.ShowCouponCode(item))
            }.onFailure {
                if (it is HttpException) {
                    it.toError()
                    internalTracesItems.clear()
                    appEvent.setEventValue(TraceListEvent.ClearTraceList())
                }

                if (it !is HttpException) {
                    internalTracesItems.clear()
                    appEvent.setEventValue(TraceListEvent.ClearTraceList())
                }
            }
        }
    }

    /**
     * Returns at once while a maintenance dialog is open, so overlapping calls do not stack
     * dialogs.
     */
    fun checkMaintenance(isThai: Boolean) {
        if (isOpenDialogMaintenance) {
            return
        }
        viewModelScope.launch {
            maintenanceRepository.maintenanceDynamicUrlWithAppId(
                appId = "YOUR_APP_ID"
            ).onSuccess {
                if (it.enabled == true) {
                    // Thai uses the primary texts, and any other language uses the secondary ones.
                    val title = if (isThai) {
                        it.messagePrimary.value()
                    } else {
                        it.messageSecondary.value()
                    }
                    val button = if (isThai) {
                        it.buttonTextPrimary.value()
                    } else {
                        it.buttonTextSecondary.value()
                    }
                    val link = it.landingUrl.value()
                    // The flag is set before the event is emitted, so a call made while the dialog
                    // is showing returns early.
                    isOpenDialogMaintenance = true
                    event.setEventValue(MainViewModelEvent.ShowDialogMaintenance(title, button, link))
                } else {
                    isOpenDialogMaintenance = false
                    // Maintenance is off, so normal start-up continues with resume().
                    resume()
                }
            }.onFailure {
                // A failed lookup does not block the app; it goes on to resume() as if maintenance
                // were off.
                isOpenDialogMaintenance = false
                resume()
            }
        }
    }

    /**
     * Clears the dialog flag, then picks the next step. A URL that URLUtil.isValidUrl accepts
     * leads to GotoLandingUrl. A null, empty or invalid URL, such as "not a url", leads to
     * MaintenanceExitApp.
     */
    fun checkDialogMaintenance(url: String? = null) {
        isOpenDialogMaintenance = false
        url?.also { murl ->
            if (murl.isEmpty()) {
                event.setEventValue(MainViewModelEvent.MaintenanceExitApp())
                return
            }

            if (URLUtil.isValidUrl(murl)) {
                event.setEventValue(MainViewModelEvent.GotoLandingUrl(murl))
            } else {
                event.setEventValue(MainViewModelEvent.MaintenanceExitApp())
            }
        } ?: kotlin.run {
            event.setEventValue(MainViewModelEvent.MaintenanceExitApp())
        }
    }

    /**
     * Runs its steps in order inside one coroutine. A failed device resume does not stop the
     * version check or the loading that follows it.
     */
    fun resume() {
        viewModelScope.launch {
            deviceRepository.resume().onSuccess {
                // User id tracking and the login event fire once, on the first successful resume.
                if (isFirstLoad) {
                    isFirstLoad = false
                    trackUserId(it.userId.value())
                    trackEvent("login_button", "click_login_button", it.userId)
                }
                // The auth token from the response is saved on every successful resume, before the
                // later calls run.
                authProvider.saveAuthToken(it.token.value())
            }.onFailure {
                if (it is HttpException) {
                    it.toError()
                }
            }
            // A missing version and allowUse == false both count as NOT_ALLOWED, and that check
            // comes before hasNewVersion. Example: allowUse=false with hasNewVersion=true gives
            // NOT_ALLOWED.
            val versionCheck: CheckVersionResult = run {
                val appVersion = appVersionRepository.getAppVersion(true)
                when {
                    appVersion == null -> {
                        CheckVersionResult.NOT_ALLOWED
                    }

                    appVersion.allowUse == false -> {
                        CheckVersionResult.NOT_ALLOWED
                    }

                    appVersion.hasNewVersion == true -> {
                        CheckVersionResult.HAS_NEW
                    }

                    else -> {
                        CheckVersionResult.PASS
                    }
                }
            }
            // PASS emits nothing. Even after NOT_ALLOWED, the loading below still runs.
            when (versionCheck) {
                CheckVersionResult.HAS_NEW -> {
                    event.setEventValue(MainViewModelEvent.HasNewVersion())
                }

                CheckVersionResult.NOT_ALLOWED -> {
                    event.setEventValue(MainViewModelEvent.NotAllowed())
                }

                else -> {
                }
            }
            // Notifications are fetched first, but the unread list is published only after the
            // profile step.
            internalNotifications = notificationRepository.notificationList(
                true
            )
            profileRepository.profile(
                true
            ).getOrNull().also {
                internalProfile = it
                // When the profile fetch fails, profileData keeps its previous value.
                if (it != null) {
                    profileData.value = it.mapToProfileModel()
                }
            }
            unreadNotifications.value = internalNotifications.filter {
                // Only an explicit false counts as unread, so a null isRead is left out.
                it.isRead == false
            }
            profileRepository.point(true).getOrNull().also {
                // A failed point fetch shows 0. pointsProfiles becomes null if its own fetch
                // fails.
                val point = it?.points ?: 0L
                userPoints.value = point
                pointsProfiles.value = appProfileRepository.getPointsProfile().getOrNull()
            }
        }
    }

    /**
     * Only emits the choice of language. The server-side update is done by changeLanguageProfile.
     */
    fun changeLanguage(isThai: Boolean) {
        changeLanguageEvent.setEventValue(isThai)
    }

    fun callRefreshMain(){
        refreshMainEvent.setEventValue("")
    }
    
    /**
     * Sets the profile locale on the server with no file. hideLoading runs in also, before either
     * outcome, so loading is hidden whether the update succeeds or fails.
     */
    fun changeLanguageProfile(isThai: Boolean) {
        viewModelScope.launch {

            showLoading()

            // Locale ids: 1054 = Thai, 1033 = English
            val options = UpdateProfileOptions().apply {
                locale = if (isThai) {
                    LOCALE_API_THAI
                } else {
                    LOCALE_API_ENG
                }
            }

            profileRepository.updateProfile(
                options = options,
                file = null
            ).also {
                hideLoading()
            }.onSuccess {
                // The token returned by the update replaces the stored auth token before Success
                // is emitted.
                authProvider.saveAuthToken(
                    it.token.value()
                )
                mainChangeLanguageViewModelEvent.setEventValue(
                    MainLanguageViewModelEvent.Success(it)
                )
            }.onFailure {
                // The two checks exclude each other, so exactly one Failure is emitted. HTTP
                // errors go through toError() before asMessage(), and other errors use asMessage()
                // directly.
                if (it is HttpException) {
                  val error =  it.toError()
                    mainChangeLanguageViewModelEvent.setEventValue(
                        MainLanguageViewModelEvent.Failure(error.asMessage())
                    )
                }

                if(it !is HttpException){
                    mainChangeLanguageViewModelEvent.setEventValue(
                        MainLanguageViewModelEvent.Failure(it.asMessage())
                    )
                }
            }

        }
    }
    /**
     * Copies the profile fields into an AppProfileModel. The image URL is built by
     * createProfileUrl from the user id, the current auth token and the current time, so each
     * mapping carries a fresh timestamp.
     */
    private fun Profile?.mapToProfileModel(): AppProfileModel {
        val userId = this@mapToProfileModel?.userId.toString()
        val userToken = authProvider.getAuthToken().orEmpty()
        val signature = createProfileUrl(
            "https://api.example/", userId, userToken, "YOUR_APP_ID", System.currentTimeMillis()
        )

        return AppProfileModel().apply {
            // userName and email both take the profile's email.
            this.userName = this@mapToProfileModel?.email
            this.name = this@mapToProfileModel?.name
            this.firstName = this@mapToProfileModel?.firstName
            this.lastName = this@mapToProfileModel?.lastName
            this.title = this@mapToProfileModel?.title
            this.gender = this@mapToProfileModel?.gender
            // A missing birth date becomes 0L, and a missing locale becomes English.
            this.birthDate = this@mapToProfileModel?.birthDate ?: 0L
            this.age = this@mapToProfileModel?.age
            this.address = this@mapToProfileModel?.address
            this.contactNumber = this@mapToProfileModel?.contactNumber
            this.email = this@mapToProfileModel?.email
            this.imageUrl = signature
            this.locale = this@mapToProfileModel?.locale
                ?: LOCALE_API_ENG
        }
    }

    /**
     * Carries the maintenance, landing URL, exit-app and version results from checkMaintenance,
     * checkDialogMaintenance and resume().
     */
    val event: MutableLiveEvent<MainViewModelEvent> = mutableLiveEvent()

    val rewardWithCatEvent: MutableLiveEvent<String> = mutableLiveEvent()
    val changePageEvent: MutableLiveEvent<Int> = mutableLiveEvent()
    val openNotiEvent: MutableLiveEvent<String> = mutableLiveEvent()
    val openSearchEvent: MutableLiveEvent<String> = mutableLiveEvent()

    val changeLanguageEvent: MutableLiveEvent<Boolean> = mutableLiveEvent()

    val mainChangeLanguageViewModelEvent: MutableLiveEvent<MainLanguageViewModelEvent> = mutableLiveEvent()

    val initViewModelEvent: MutableLiveEvent<MainLanguageViewModelEvent> = mutableLiveEvent()
    val openProfile: MutableLiveEvent<String> = mutableLiveEvent()
    val refreshMainEvent: MutableLiveEvent<String> = mutableLiveEvent()

    /**
     * Carries the trace-dialog flow: referral, coupon loaded, coupon code, and list cleared.
     */
    val appEvent: MutableLiveEvent<TraceListEvent> = mutableLiveEvent()

    // Runs after all properties above are initialized
    init {
        init()
    }
}
