/*
 * Runs the app's main screen: a four-page ViewPager steered by a bottom navigation bar, with
 * MainViewModel, AppNotificationViewModel and DeeplinkViewModel sending one-shot events that
 * become navigation, dialogs and locale changes. afterSetContent wires everything in a fixed
 * order: insets and notification permission, shared view model owner, FCM token, pager attachment,
 * delayed notification handling, the optional traces list, all observers, and last the deeplink
 * dispatch. curPagerIdx and selectResId hold the page index and menu id so the pager can be
 * rebuilt after a language change or refresh without losing position. onNewIntent feeds later
 * notification intents back in, and onResume requests a maintenance check each time the screen
 * returns.
 */
package com.pelleren.sunvending.ui

import com.pelleren.sunvending.LOCALE_API_THAI
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.MenuInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.view.ViewCompat
import androidx.core.view.get
import androidx.lifecycle.lifecycleScope
import com.pelleren.api_client.entity.profile.Profile
import com.pelleren.sunvending.App
import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.ActivityMainBinding
import com.pelleren.sunvending.model.TracesItem
import com.pelleren.sunvending.trackEvent
import com.pelleren.sunvending.ui.base.BaseActivity
import com.pelleren.sunvending.ui.change_password.ChangePasswordActivity
import com.pelleren.sunvending.ui.common.AppAlertDialog
import com.pelleren.sunvending.ui.common.AppAlertRegisterSuccessDialog
import com.pelleren.sunvending.ui.common.AppAlertWelcomeCouponDialog
import com.pelleren.sunvending.ui.common.AppConfirmDialog
import com.pelleren.sunvending.ui.detail.DetailActivity
import com.pelleren.sunvending.ui.history.HistoryActivity
import com.pelleren.sunvending.ui.history.HistoryViewType
import com.pelleren.sunvending.ui.interfaces.OnItemAdapterClickListener
import com.pelleren.sunvending.ui.notification.NotificationActivity
import com.pelleren.sunvending.ui.profile.ProfileActivity
import com.pelleren.sunvending.ui.reward.AppShowCodeDialog
import com.pelleren.sunvending.ui.search_campaign.SearchCampaignActivity
import com.pelleren.sunvending.ui.splash.DeeplinkViewModel
import com.pelleren.sunvending.ui.splash.DeeplinkViewModelEvent
import com.pelleren.sunvending.ui.webview.WebViewActivity
import com.pelleren.sunvending.utils.isThai
import com.pelleren.utils.utils.openPlayStore
import com.pelleren.utils.utils.quantity
import com.pelleren.utils.utils.value
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.permissionx.guolindev.PermissionX
import com.yariksoffice.lingver.Lingver
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.util.Locale

/**
 * Also acts as the shared ViewModelStoreOwner through App.mainViewModelStoreOwner for as long as
 * it is alive.
 */
class MainActivity : BaseActivity<ActivityMainBinding>(), OnItemAdapterClickListener {

    /**
     * Page index last chosen through the bottom bar or a deeplink; the refresh observers also use
     * it to carry the current page across a pager rebuild.
     */
    var curPagerIdx = 0
    /**
     * Read from the "notification" extra of a new intent; it only decides whether onNewIntent
     * forwards that intent for notification handling.
     */
    private var isNotification: Boolean = false
    /**
     * Bottom bar item id saved before a pager rebuild and selected again afterwards.
     */
    private var selectResId : Int = 0

    /**
     * Launcher for NotificationActivity so its result comes back here; on RESULT_OK a "catId"
     * extra opens rewards for that category.
     */
    private val notificationResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A missing extra falls back to "", which the isNotEmpty check then skips.
                result?.data?.extras?.getString("catId", "")?.let { catId ->
                    if (catId.isNotEmpty()) {
                        mainViewModel.callRewardWithCat(catId)
                    }
                }
            }
        }
    private val mainViewModel by viewModel<MainViewModel>()
    private val notificationViewModel by viewModel<AppNotificationViewModel>()
    /**
     * The saved state is seeded with the launch intent's extras, or an empty Bundle when there are
     * none, so the deeplink view model reads the data this activity was started with.
     */
    private val deeplinkViewModel by stateViewModel<DeeplinkViewModel>(state = { intent.extras ?: android.os.Bundle() })
    /**
     * Created once and reused by every refreshViewPager call, so a rebuild reattaches the same
     * adapter instance.
     */
    private val pageAdapter by lazy { MainViewPager(supportFragmentManager, lifecycle) }

    /**
     * Traces passed in through newIntent; stays set until the view model sends ClearTraceList.
     */
    private var tracesList: ArrayList<TracesItem>? = null
    override fun createBinding() = ActivityMainBinding.inflate(layoutInflater)

    /**
     * Order matters here: every observer is registered before handleDeeplink at the end, so events
     * produced by the launch deeplink already have a listener.
     */
    override fun afterSetContent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // On API 34 and up the bar's bottom padding is zeroed on each insets dispatch; the
            // insets are returned unchanged so they still reach other views.
            ViewCompat.setOnApplyWindowInsetsListener(binding.bottomNavView) { v, insets ->
                v.setPadding(
                    v.paddingLeft,
                    v.paddingTop,
                    v.paddingRight,
                    0  // Set bottom padding to zero
                )
                insets
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33 and up need the runtime POST_NOTIFICATIONS grant; the result is not used
            // here.
            PermissionX.init(this)
                .permissions(
                    Manifest.permission.POST_NOTIFICATIONS
                ).request { allGranted, _, deniedList -> }
        }

        // Cleared again in onDestroy, so it only points at this activity while it exists.
        App.mainViewModelStoreOwner = this

        /** Generating FCM Token */
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) return@OnCompleteListener

                // Get the FCM Token
                val token = task.result
                // Only reached when the token task succeeded; a failed task returns early and
                // saves nothing.
                mainViewModel.saveFcmToken(token)
            })

        // The pager gets its adapter before any page change event below can call setCurrentItem.
        refreshViewPager()
        // Posted to the main looper one second later, so it runs after afterSetContent has
        // returned and the notificationEvent observer below is registered.
        Handler(Looper.getMainLooper()).postDelayed({
            notificationViewModel.initNotification(intent)
        }, 1000)

        // Null when the activity was started without a traces list.
        tracesList = intent.extras?.getParcelableArrayList<TracesItem>("tracesList")

        // Each observer unwraps its event with getContentIfNotHandledOrReturnNull; a null result
        // skips the action.
        mainViewModel.openNotiEvent.observe(this) {
            it.getContentIfNotHandledOrReturnNull()?.let {
                notificationResult.launch(
                    NotificationActivity.newIntent(
                        this
                    )
                )
            }
        }
        mainViewModel.openSearchEvent.observe(this) {
            it.getContentIfNotHandledOrReturnNull()?.let {
                this.startActivity(SearchCampaignActivity.newIntent(this))
            }
        }
        mainViewModel.openProfile.observe(this) {
            it.getContentIfNotHandledOrReturnNull()?.let {
                startActivity(
                    ProfileActivity.newIntent(
                        this
                    )
                )
            }
        }
        mainViewModel.changePageEvent.observe(this) {
            it.getContentIfNotHandledOrReturnNull()?.let {
                binding.viewPager.setCurrentItem(
                    it,
                    false
                )
                // Only index 1 also moves the bar to the reward item; other indexes change the
                // page without touching the bar.
                if (it == 1) binding.bottomNavView.selectedItemId =
                    R.id.menu_reward
            }
        }
        mainViewModel.changeLanguageEvent.observe(this) {
            it.getContentIfNotHandledOrReturnNull()?.let { language ->
                mainViewModel.changeLanguageProfile(language)
            }
        }
        mainViewModel.initViewModelEvent.observe(this) {
            it.getContentIfNotHandledOrReturnNull()?.let {
                when (it) {
                    is MainLanguageViewModelEvent.Success -> {
                        // On a successful profile load the locale is applied before the pager and
                        // bar titles are rebuilt, so both come out in the new language.
                        initSystemLocale(it.profile)
                        refreshViewPager()
                        refreshNavigationBar()
                        // With a pending traces list the view model processes it, and
                        // return@observe leaves the observer lambda.
                        tracesList?.let { traceList ->
                            mainViewModel.handleTraceList(traceList)
                            return@observe
                        }
                    }

                    is MainLanguageViewModelEvent.Failure -> {

                    }
                }
            }
        }
        mainViewModel.loadingState.observe(this) {
            it.getContentIfNotHandledOrReturnNull()?.let { isShow ->
                if (isShow) {
                    // progress comes from BaseActivity; each true shows it and each false
                    // dismisses it.
                    progress.show()
                } else {
                    progress.dismiss()
                }
            }
        }
        mainViewModel.mainChangeLanguageViewModelEvent.observe(this) {
            it.getContentIfNotHandledOrReturnNull()?.let {
                when (it) {
                    is MainLanguageViewModelEvent.Success -> {
                        initSystemLocale(it.profile)

                        // Page and bar selection are captured before the rebuild and set again
                        // after it. For example, a user on page 3 with menu_more selected is still
                        // there after switching language.
                        curPagerIdx = binding.viewPager.currentItem
                        selectResId = binding.bottomNavView.selectedItemId
                        refreshViewPager()
                        refreshNavigationBar()
                        binding.viewPager.setCurrentItem(curPagerIdx, false)
                        binding.bottomNavView.selectedItemId = selectResId
                    }

                    is MainLanguageViewModelEvent.Failure -> {

                    }
                }
            }
        }
        // Same save and restore as the language change, but bar titles are kept because the locale
        // did not change.
        mainViewModel.refreshMainEvent.observe(this) {
            it.getContentIfNotHandledOrReturnNull()?.let {
                curPagerIdx = binding.viewPager.currentItem
                selectResId = binding.bottomNavView.selectedItemId
                refreshViewPager()
                binding.viewPager.setCurrentItem(curPagerIdx, false)
                binding.bottomNavView.selectedItemId = selectResId
            }
        }
        mainViewModel.appEvent.observe(this) {
            it.getContentIfNotHandledOrReturnNull()?.let {
                when (it) {
                    is TraceListEvent.LoadCouponSuccess -> {
                        // Confirming the welcome coupon dialog passes the same purchase to use.
                        AppAlertWelcomeCouponDialog(this)
                            .onBind(it.purchase) {
                                mainViewModel.use(it.purchase)
                            }.show()
                    }

                    is TraceListEvent.ClearTraceList -> {
                        tracesList = null
                    }

                    is TraceListEvent.ShowWelcomeReferral -> {
                        // Title, content and button text are fixed literals rather than string
                        // resources; confirming calls handleTraceList again with no argument.
                        AppAlertRegisterSuccessDialog(this)
                            .onBind(
                                title = "ลงทะเบียนสำเร็จ",
                                content = "คุณได้รับคะแนนจากการกิจกรรมชวนเพื่อนรับพอยท์",
                                positive = "เริ่มต้นการใช้งาน",
                                point = it.point
                            ) {
                                mainViewModel.handleTraceList()
                            }.show()
                    }
                    is TraceListEvent.ShowCouponCode -> {
                        // A null expireIn or redeemDate becomes 0. handleTraceList is called right
                        // after show, without waiting for the dialog to close.
                        AppShowCodeDialog(
                            it.purchase.name.value(),
                            it.purchase.pointPerUnit?.quantity(),
                            it.purchase.fullImageUrl.value(),
                            it.purchase.serial.value(),
                            it.purchase.expireIn?.toLong() ?: 0,
                            it.purchase.redeemDate ?: 0,
                            it.purchase.barcode,
                            this,
                        ).onBind().show()
                        mainViewModel.handleTraceList()
                    }

                    is TraceListEvent.Failure -> {
                        // The failure message is resolved against this context, and the title is
                        // left empty.
                        AppAlertDialog(this)
                            .onBind(
                                title = "",
                                content = it.message.resolve(this)
                            )
                            .show()
                    }

                    is TraceListEvent.CustomEvent -> {

                    }
                }
            }
        }
        mainViewModel.event.observe(this) {
            it.getContentIfNotHandledOrReturnNull()?.let {
                when (it) {
                    is MainViewModelEvent.HasNewVersion -> {
                        // Optional update: OK opens the Play Store for this package, close just
                        // dismisses.
                        AppConfirmDialog(this).onBind(
                            getString(R.string.app_name),
                            getString(
                                R.string.version_app_content_new_version,
                                getString(R.string.app_name)
                            ),
                            getString(R.string.action_ok),
                            { openPlayStore(packageName) },
                            getString(R.string.action_close)
                        ).show()
                    }

                    is MainViewModelEvent.NotAllowed -> {
                        // Blocking notice: its only action opens the Play Store listing.
                        AppAlertDialog(this)
                            .onBind(
                                getString(R.string.app_name),
                                getString(
                                    R.string.version_app_content_allow_use,
                                    getString(R.string.app_name)
                                ),
                                positiveCallback = { openPlayStore(packageName) }
                            )
                            .show()
                    }

                    is MainViewModelEvent.ShowDialogMaintenance -> {
                        // The button hands the event's landingUrl back to the view model through
                        // checkDialogMaintenance.
                        AppAlertDialog(this)
                            .onBind(
                                content = it.message,
                                positive = it.buttonText,
                                positiveCallback = {
                                    mainViewModel.checkDialogMaintenance(it.landingUrl)
                                }
                            )
                            .show()

                    }

                    is MainViewModelEvent.GotoLandingUrl -> {
                        // Opens the URL in any app that handles ACTION_VIEW and finishes this
                        // screen. If startActivity throws, for example when no app can open the
                        // link, the whole task is closed instead.
                        val webpage: Uri = Uri.parse(it.landingUrl)
                        val intent = Intent(Intent.ACTION_VIEW, webpage)

                        try {
                            this.startActivity(intent)
                            finish()
                        } catch (e: Exception) {
                            Timber.e("No browser found to open this URL")
                            finishAffinity()
                        }
                    }
                    is MainViewModelEvent.MaintenanceExitApp -> {
                        // Closes this activity and those below it in the task.
                        finishAffinity()
                    }
                }
            }
        }

        notificationViewModel.notificationEvent.observe(this) {
            it.getContentIfNotHandledOrReturnNull()?.let {
                when (it) {
                    is AppNotificationViewModelEvent.NotificationMessageEvent -> {
                        // Message and badge events both open NotificationActivity with the flag
                        // set and the current intent's extras, through notificationResult, so a
                        // category picked there comes back to the launcher above.
                        notificationResult.launch(
                            NotificationActivity.newIntent(
                                this,
                                true,
                                intent.extras
                            )
                        )
                    }

                    is AppNotificationViewModelEvent.NotificationBadgeEvent -> {
                        notificationResult.launch(
                            NotificationActivity.newIntent(
                                this,
                                true,
                                intent.extras
                            )
                        )
                    }

                    is AppNotificationViewModelEvent.NotificationCategoryEvent -> {
                        // A category goes straight to rewards; links open in the in-app web view
                        // and campaigns open their detail screen.
                        mainViewModel.callRewardWithCat(it.id)
                    }

                    is AppNotificationViewModelEvent.NotificationLinkEvent -> {
                        startActivity(WebViewActivity.newIntent(this, it.url))
                    }

                    is AppNotificationViewModelEvent.NotificationCampaignEvent -> startActivity(
                        DetailActivity.newIntent(
                            this,
                            it.id
                        )
                    )

                    else -> {}
                }
                // Extras are cleared after any notification event is handled, including the
                // ignored else branch. getExtras() returns a copy, so they are replaced in place.
                intent.replaceExtras(android.os.Bundle())
            }
        }
        deeplinkViewModel.deeplinkEvents.observe(this) {
            it.getContentIfNotHandledOrReturnNull()?.let {
                // Handled in a lifecycle-bound coroutine after a 100 ms delay; the reward, profile
                // and history branches wait another 100 ms before touching the bar.
                lifecycleScope.launch {
                    delay(100)
                    when (it) {
                        is DeeplinkViewModelEvent.GoToResetPasswordPage -> {
                            // The email travels as the "username" extra together with refCode.
                            val intent = Intent(
                                this@MainActivity,
                                ChangePasswordActivity::class.java
                            )
                            intent.putExtra("username", it.email)
                            intent.putExtra("refCode", it.refCode)
                            startActivity(intent)
                            intent.extras?.clear()
                        }

                        is DeeplinkViewModelEvent.GoToHome -> {
                        }

                        is DeeplinkViewModelEvent.GoToReward -> {
                            delay(100)
                            // A non-empty catId opens rewards for that category; otherwise only
                            // the reward tab is selected. Either way the pager moves to page 1.
                            if (it.catId.value().isNotEmpty()) {
                                mainViewModel.callRewardWithCat(it.catId.value())
                            } else {
                                binding.bottomNavView.selectedItemId = R.id.menu_reward
                            }
                            binding.viewPager.setCurrentItem(1, false)
                            curPagerIdx = 1
                        }

                        is DeeplinkViewModelEvent.GoToStore -> {
                            // The store page (index 2) is only shown once location is granted; on
                            // denial the current page stays.
                            PermissionX.init(this@MainActivity)
                                .permissions(
                                    Manifest.permission.ACCESS_FINE_LOCATION
                                )
                                .request { allGranted, _, _ ->
                                    if (allGranted) {
                                        trackEvent("menu_find_vm", "click_menu_find_vm")
                                        binding.bottomNavView.selectedItemId = R.id.menu_vm
                                        binding.viewPager.setCurrentItem(2, false)
                                    }
                                }
                        }

                        is DeeplinkViewModelEvent.GoToDetail -> {
                            this@MainActivity.startActivity(
                                DetailActivity.newIntent(
                                    this@MainActivity,
                                    it.id
                                )
                            )

                        }

                        is DeeplinkViewModelEvent.GoToProfile -> {
                            // Switches to the more tab (page 3) and opens the profile above it, so
                            // going back lands on that tab.
                            delay(100)
                            binding.bottomNavView.selectedItemId = R.id.menu_more
                            binding.viewPager.setCurrentItem(3, false)
                            curPagerIdx = 3
                            this@MainActivity.startActivity(
                                ProfileActivity.newIntent(this@MainActivity)
                            )
                        }

                        is DeeplinkViewModelEvent.GoToHistory -> {
                            // Same as the profile branch, but opens history on the earned-points
                            // view.
                            delay(100)
                            binding.bottomNavView.selectedItemId = R.id.menu_more
                            binding.viewPager.setCurrentItem(3, false)
                            curPagerIdx = 3
                            this@MainActivity.startActivity(
                                HistoryActivity.newIntent(
                                    this@MainActivity,
                                    HistoryViewType.EARN_POINT
                                )
                            )
                        }
                    }
                }
            }
        }

        // Maps bar items to pages 0 to 3. Returning true for every id lets the bar show the tapped
        // item as selected.
        binding.bottomNavView.setOnItemSelectedListener {
            when (it.itemId) {
                R.id.menu_home -> {
                    binding.viewPager.setCurrentItem(0, false)
                    curPagerIdx = 0
                }

                R.id.menu_reward -> {
                    trackEvent("menu_reward", "click_menu_reward")
                    binding.viewPager.setCurrentItem(1, false)
                    curPagerIdx = 1
                }

                R.id.menu_vm -> {
                    // Page 2 is only shown after location permission is granted, and the result
                    // arrives asynchronously.
                    PermissionX.init(this)
                        .permissions(
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )
                        .request { allGranted, _, _ ->
                            if (allGranted) {
                                trackEvent("menu_find_vm", "click_menu_find_vm")
                                binding.viewPager.setCurrentItem(2, false)
                            }
                        }

                }

                R.id.menu_more -> {
                    trackEvent("menu_more", "click_menu_menu_more")
                    binding.viewPager.setCurrentItem(3, false)
                    curPagerIdx = 3
                }
            }
            true
        }
        // Runs last, so every deeplink event it sends has an observer.
        deeplinkViewModel.handleDeeplink()
    }

    /**
     * A null profile leaves the locale as it is. LOCALE_API_THAI maps to th_TH and any other value
     * to en_US, which Lingver then applies to this activity.
     */
    private fun initSystemLocale(profile: Profile?) {
        profile?.let {
            // set lang as a local account (1054 is the Thai locale id)
            val langCode = when (it.locale) {
                LOCALE_API_THAI -> "th"
                else -> "en"
            }
            val countryCode = when (it.locale) {
                LOCALE_API_THAI -> "TH"
                else -> "US"
            }
            Lingver.getInstance().setLocale(
                this@MainActivity, Locale(langCode, countryCode)
            )
        }
    }

    /**
     * Reattaches the shared adapter and keeps every page alive offscreen, since the limit equals
     * the item count. Swiping is disabled, so pages only change through the bar or the code above.
     */
    private fun refreshViewPager() {
        binding.viewPager.apply {
            adapter = pageAdapter
            offscreenPageLimit = pageAdapter.itemCount
            isUserInputEnabled = false
        }
    }

    /**
     * Inflates the menu resource into a throwaway MenuBuilder to get titles in the current locale,
     * then copies them by position. This requires the bar to have at least as many items, in the
     * same order.
     */
    private fun refreshNavigationBar() {
        val menu = MenuBuilder(this)
        MenuInflater(this).inflate(R.menu.menu_bottom_nav, menu)
        for (i in 0 until menu.size()) {
            binding.bottomNavView.menu[i].title = menu.getItem(i).title
        }
    }

    companion object {
        /**
         * Callers may pass a traces list, which afterSetContent reads back under the same
         * "tracesList" key.
         */
        fun newIntent(
            context: Context,
            tracesList: ArrayList<TracesItem>? = null
        ): Intent {
            val intent = Intent(context, MainActivity::class.java)
            tracesList?.let {
                // The extra is only added for a non-null list, so the reader gets null otherwise.
                intent.putParcelableArrayListExtra("tracesList", tracesList)
            }
            return intent
        }

        fun newIntentClearTask(context: Context) = Intent(
            context,
            MainActivity::class.java
        ).apply {
            // Starts MainActivity in a new task after clearing the existing one, so it becomes the
            // only activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
    }

    override fun clickItem(view: View?, resId: Int, position: Int, item: Any?) {
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later reads of intent, such as the notification observer's extras and
        // replaceExtras, use this new intent.
        setIntent(intent)
        intent.extras?.let {
            isNotification = it.getBoolean("notification", false)
            // Only intents marked with a true "notification" extra are forwarded, and unlike the
            // first launch there is no delay.
            if (isNotification) {
                notificationViewModel.initNotification(intent)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A maintenance check runs on every resume, passing whether the app is currently in Thai.
        mainViewModel.checkMaintenance(isThai())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the shared owner so App no longer refers to this destroyed activity.
        App.mainViewModelStoreOwner = null
    }
}
