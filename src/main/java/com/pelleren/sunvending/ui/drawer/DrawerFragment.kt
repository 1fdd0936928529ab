/*
 * Drives the side drawer page: it shows the member's level progress and level-expiry text, a
 * toolbar with points, expiring points and unread notifications, a Thai/English toggle, a menu
 * list, and a two-step account deletion. Fragment-scoped DrawerViewModel supplies profile, level,
 * loading and one-off events. Activity-scoped MainViewModel supplies points and notifications and
 * takes language changes and open-profile/open-notification requests. afterViewCreated must assign
 * mainViewModel before initView, because initView's listeners and observers read it. Data is
 * loaded once on first entry and then through viewModel.onResume on each resume.
 */
package com.pelleren.sunvending.ui.drawer

import com.pelleren.sunvending.LOCALE_API_THAI
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelleren.base.model.DrawerMenuItem
import com.pelleren.sunvending.DrawerMenuAdapter
import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.FragmentDrawerBinding
import com.pelleren.sunvending.model.UserLevelResponse
import com.pelleren.sunvending.ui.MainViewModel
import com.pelleren.sunvending.ui.base.BaseViewPagerFragment
import com.pelleren.sunvending.ui.common.AppAlertDialog
import com.pelleren.sunvending.ui.common.AppConfirmDialog
import com.pelleren.sunvending.ui.common.DeleteAccountSuccessDialog
import com.pelleren.sunvending.ui.favourite.FavouriteActivity
import com.pelleren.sunvending.ui.help_chat.HelpChatActivity
import com.pelleren.sunvending.ui.history.HistoryActivity
import com.pelleren.sunvending.ui.history.HistoryViewType
import com.pelleren.sunvending.ui.info_normal.InfoNormalActivity
import com.pelleren.sunvending.ui.interfaces.OnItemAdapterClickListener
import com.pelleren.sunvending.ui.login.LoginActivity
import com.pelleren.sunvending.ui.search_campaign.SearchCampaignActivity
import com.pelleren.sunvending.ui.setting.SettingActivity
import com.pelleren.sunvending.ui.setting_privacy.SettingPrivacyActivity
import com.pelleren.sunvending.ui.webview.WebViewActivity
import com.pelleren.sunvending.utils.isThai
import com.pelleren.sunvending.trackEvent
import com.pelleren.sunvending.trackScreen
import com.pelleren.utils.event.EventObserver
import com.pelleren.utils.utils.getAppVersionName
import com.pelleren.utils.utils.getDate
import com.pelleren.utils.utils.getYear
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar

class DrawerFragment :
    BaseViewPagerFragment<FragmentDrawerBinding>() {

    /**
     * Taken from the host activity's ViewModelProvider, so the instance is shared with the
     * activity and any other fragment scoped to it. It is lateinit and stays unset if the fragment
     * has no activity at afterViewCreated.
     */
    private lateinit var mainViewModel: MainViewModel
    /**
     * Koin view model scoped to this fragment; it owns the profile, level, event and loading
     * streams observed in initView.
     */
    private val viewModel: DrawerViewModel by viewModel()

    /**
     * Created with the fragment rather than the view, so the same adapter is reattached whenever
     * the view is rebuilt; its menus are (re)assigned in initDrawer.
     */
    private val adapter = DrawerMenuAdapter()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentDrawerBinding.inflate(inflater)

    /**
     * Triggers the initial data load only on the first entry reported by the base pager fragment;
     * later returns rely on onResume.
     */
    override fun onFirstEnterFragment() {
        super.onFirstEnterFragment()
        viewModel.refresh()
    }

    /**
     * Order matters: mainViewModel must exist before initView registers observers on it.
     */
    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        activity?.let {
            mainViewModel = ViewModelProvider(it).get(MainViewModel::class.java)
        }
        initView()
    }

    private fun initView() {
        binding.tvVersion.text = "Version ${activity?.getAppVersionName()}"

        // Thai is shown as selected until profileData arrives and setLanguage applies the
        // profile's locale.
        binding.btnTh.isSelected = true
        binding.btnEn.isSelected = false
        // ORs the underline flag into the existing flags so other paint flags on the text view are
        // kept.
        binding.tvTermAndPrivacy.paintFlags = binding.tvTermAndPrivacy.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        binding.toolbar.setOnSearchClickListener {
            trackEvent("search", "click_search")
            startActivity(SearchCampaignActivity.newIntent(requireContext()))
        }

        binding.toolbar.setOnNotificationClickListener {
            trackEvent("notification", "click_notification")
            mainViewModel.callOpenNotification()
        }

        // Selection is updated only if this button was not already selected, but changeLanguage is
        // still posted on every tap.
        binding.btnTh.setOnClickListener {
            if (!binding.btnTh.isSelected) {
                setLanguage(true)
            }
            // The language change runs 100 ms later on the main looper and reads the Thai button's
            // state at that moment.
            Handler(Looper.getMainLooper()).postDelayed({
                mainViewModel.changeLanguage(binding.btnTh.isSelected)
            }, 100)
        }

        // Also sends btnTh.isSelected, so after setLanguage(false) the value passed is false,
        // meaning English.
        binding.btnEn.setOnClickListener {
            if (!binding.btnEn.isSelected) {
                setLanguage(false)
            }
            Handler(Looper.getMainLooper()).postDelayed({
                mainViewModel.changeLanguage(binding.btnTh.isSelected)
            }, 100)
        }

        // Deletion needs two confirmations: the first dialog leads to a second warning dialog, and
        // only its OK calls deleteAccount. The outcome arrives later through viewModel.event as
        // Failure or DeleteAccountSuccess.
        binding.btnCancelMember.setOnClickListener {
            trackScreen("Delete_Account_Page".lowercase())
            AppConfirmDialog(requireContext()).onBind(
                title = getString(R.string.drawer_delete_account_title),
                content = getString(R.string.drawer_delete_account_detail),
                positive = getString(R.string.action_ok),
                positiveCallback = {
                    trackEvent("delete_account", "delete_account")
                    AppConfirmDialog(requireContext()).onBind(
                        title = getString(R.string.drawer_txt_concern_delete_title),
                        content = getString(R.string.drawer_txt_concern_delete_detail),
                        positive = getString(R.string.action_ok),
                        positiveCallback = {
                            trackEvent("confirm_delete_account", "confirm_delete_account")
                            viewModel.deleteAccount()
                        },
                        negative = getString(R.string.action_cancel),
                        gravityContent = Gravity.START
                    ).show()
                },
                negative = getString(R.string.action_cancel),
            ).show()
        }

        binding.tvTermAndPrivacy.setOnClickListener {
            startActivity(
                WebViewActivity.newIntent(
                    requireContext(),
                    viewModel.getUrlConditionPrivilege(),
                    getString(R.string.user_level_txt_link_benefits_and_privilege)
                )
            )
        }

        // A non-null profile sets the toggle from its locale, matching LOCALE_API_THAI selects
        // Thai and anything else English. The progress bar receives the profile even when it is
        // null.
        viewModel.profileData.observe(viewLifecycleOwner) {
            it?.let {
                setLanguage(it.locale == LOCALE_API_THAI)
            }
            binding.progressBar.setProfile(it)
        }

        // Called with null before any response arrives, so the progress bar starts from whatever
        // it shows for missing level data.
        setLevel()
        // Each level response updates both the progress bar and the expiry text below it.
        viewModel.userLevelResponse.observe(viewLifecycleOwner) {
            setLevel(it)
            refreshUserLevelExpireYear(it)
        }

        mainViewModel.unreadNotifications.observe(viewLifecycleOwner) {
            binding.toolbar.setNotification(it.size)
        }

        mainViewModel.userPoints.observe(viewLifecycleOwner) {
            binding.toolbar.setPoint(it)
        }
        // Every non-null branch makes the expiring-points view visible. A null or empty list shows
        // 0 points at time 0; otherwise the first entry is shown with null fields as 0, e.g.
        // points=null, time=5 gives setExpirePoint(0, 5).
        mainViewModel.pointsProfiles.observe(viewLifecycleOwner) {
            it?.apply {
                if (it.expiringPoints.isNullOrEmpty()) {
                    binding.toolbar.setVisibleExpirePoint(true)
                    binding.toolbar.setExpirePoint(0, 0)
                } else {
                    val pointsResponse = it.expiringPoints.firstOrNull()
                    pointsResponse?.let {
                        binding.toolbar.setVisibleExpirePoint(true)
                        binding.toolbar.setExpirePoint(it.points ?: 0, it.time ?: 0)
                    } ?: run {
                        binding.toolbar.setVisibleExpirePoint(true)
                        binding.toolbar.setExpirePoint(0, 0)
                    }
                }
            }
        }

        // Events are dispatched by type. Failure shows its message resolved against the current
        // context, and DeleteAccountSuccess shows the success dialog.
        viewModel.event.observe(
            viewLifecycleOwner,
            EventObserver {
                when (it) {
                    is DrawerViewmodelEvent.Failure -> {
                        AppAlertDialog(requireActivity()).onBind(
                            content = it.message.resolve(requireContext())
                        ).show()
                    }
                    is DrawerViewmodelEvent.DeleteAccountSuccess -> {
                        // When the success dialog's callback runs, the session is logged out, the
                        // host activity is finished and LoginActivity is started, the same
                        // sequence as the menu logout.
                        DeleteAccountSuccessDialog(requireContext())
                            .onBind {
                                viewModel.logout()
                                requireActivity().finish()
                                startActivity(Intent(requireActivity(), LoginActivity::class.java))
                            }.show()
                    }
                }
            }
        )

        // Each loading event shows or hides the full-screen loading overlay.
        viewModel.loadingState.observe(
            viewLifecycleOwner,
            EventObserver {
                binding.loadingView.root.isVisible = it
            }
        )

        initDrawer()
    }

    /**
     * Lets the view model refresh on every resume, not only on the first entry handled in
     * onFirstEnterFragment.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    /**
     * Keeps the two buttons mutually exclusive; exactly one is selected after each call.
     */
    private fun setLanguage(isTh: Boolean) {
        binding.btnTh.isSelected = isTh
        binding.btnEn.isSelected = !isTh
    }

    /**
     * Picks which expiry wording to show; a null response or null data leaves the text unchanged.
     * Missing point values count as 0, and a missing currentYear falls back to getYear(). Both
     * calendars keep the current time of day; only year, month and day are set. Both setters
     * receive the Jan 1 date of the following year, so the branches differ only in wording.
     * Example: platinum 1000, silver 300, previous 500, current 400, with now at or past the Dec
     * 31 calendar, gives type 2; current 600 in the same case gives type 1.
     */
    private fun refreshUserLevelExpireYear(userLevelResponse: UserLevelResponse? = null) {
        userLevelResponse?.data?.apply {
            val mCurrentPoint = currentPoints ?: 0
            val mSilverPoint = silverPoints ?: 0
            val mPlatinumPoint = platinumPoints ?: 0
            val mPreviousPoint = previous?.points ?: 0

            val mDateNow = Calendar.getInstance()
            val currnetYear = currentYear ?: getYear()
            val mDateExpireType1 = Calendar.getInstance().apply {
                set(currnetYear, Calendar.DECEMBER, 31)
            }
            val mDateExpireType2 = Calendar.getInstance().apply {
                set(currnetYear + 1, Calendar.JANUARY, 1)
            }

            // Members at or above the platinum threshold always get the type 2 wording.
            if (mCurrentPoint < mPlatinumPoint) {
                if (mDateNow.timeInMillis >= mDateExpireType1.timeInMillis) {
                    // Below platinum and at or past year end, type 2 is shown only when points lie
                    // between the silver threshold and the previous period's points, both
                    // inclusive.
                    if ((mCurrentPoint >= mSilverPoint) && (mCurrentPoint <= mPreviousPoint)) {
                        setTextExpireType2(mDateExpireType2)
                    } else {
                        setTextExpireType1(mDateExpireType2)
                    }
                } else {
                    setTextExpireType1(mDateExpireType2)
                }
            } else {
                setTextExpireType2(mDateExpireType2)
            }
        }
    }

    /**
     * Builds "<front text> <date>" with the date formatted as dd MMM yy in Thai or English per
     * isThai(), then sets the matching trailing detail text.
     */
    private fun setTextExpireType1(calendar: Calendar) {
        binding.tvYearExpire.text = requireContext().getString(R.string.user_level_txt_expire_type_1_front) + " " + getDate(
            calendar.timeInMillis,
            format = "dd MMM yy",
            thai = isThai()
        )
        binding.tvYearExpireDetail.text = requireContext().getString(R.string.user_level_txt_expire_type_1_end)
    }

    /**
     * Same layout as setTextExpireType1 but with the type 2 string resources.
     */
    private fun setTextExpireType2(calendar: Calendar) {
        binding.tvYearExpire.text = requireContext().getString(R.string.user_level_txt_expire_type_2_front) + " " + getDate(
            calendar.timeInMillis,
            format = "dd MMM yy",
            thai = isThai()
        )
        binding.tvYearExpireDetail.text = requireContext().getString(R.string.user_level_txt_expire_type_2_end)
    }

    /**
     * Clicks are dispatched on the item's string resource id, so each menu label id also acts as
     * its action key. A new entry in getDefaultMenuItem needs a matching branch here, or clicking
     * it does nothing.
     */
    private fun initDrawer() {
        adapter.menus = getDefaultMenuItem()
        adapter.onItemAdapterClickListener = object : OnItemAdapterClickListener {
            override fun clickItem(view: View?, resId: Int, position: Int, item: Any?) {
                when (resId) {
                    // Opening the profile is delegated to MainViewModel, so the host activity
                    // decides how it is shown.
                    R.string.drawer_view_profile -> {
                        mainViewModel.callOpenProfile()
                    }
                    R.string.drawer_setting -> {
                        startActivity(SettingActivity.newIntent(requireActivity()))
                    }
                    R.string.drawer_favorite -> {
                        startActivity(FavouriteActivity.newIntent(requireActivity()))
                    }
                    R.string.drawer_point_history -> {
                        startActivity(HistoryActivity.newIntent(requireActivity(), HistoryViewType.EARN_POINT))
                    }
                    R.string.drawer_txt_setting_privacy -> {
                        startActivity(SettingPrivacyActivity.newIntent(requireActivity()))
                    }
                    R.string.drawer_terms -> {
                        startActivity(
                            WebViewActivity.newIntent(
                                requireActivity(),
                                viewModel.getUrlTerm(),
                                getString(R.string.drawer_terms)
                            )
                        )
                    }
                    R.string.drawer_information -> {
                        startActivity(InfoNormalActivity.newIntent(requireActivity()))
                    }
                    R.string.drawer_contact_us -> {
                        startActivity(
                            WebViewActivity.newIntent(
                                requireActivity(),
                                viewModel.getUrlContactUs(),
                                getString(R.string.drawer_contact_us)
                            )
                        )
                    }
                    R.string.drawer_txt_help_chat -> {
                        startActivity(Intent(requireActivity(), HelpChatActivity::class.java))
                    }
                    R.string.drawer_about_us -> {
                        startActivity(
                            WebViewActivity.newIntent(
                                requireActivity(),
                                viewModel.getUrlAboutUs(),
                                getString(R.string.drawer_about_us)
                            )
                        )
                    }
                    // Logout asks for confirmation first. On OK it clears the session through the
                    // view model, finishes the host activity and opens LoginActivity.
                    R.string.drawer_logout -> {
                        AppConfirmDialog(requireContext()).onBind(
                            title = getString(R.string.alert_question_logout),
                            content = "",
                            positive = getString(R.string.alert_ok),
                            positiveCallback = {
                                viewModel.logout()
                                requireActivity().finish()
                                startActivity(Intent(requireActivity(), LoginActivity::class.java))
                            },
                            negative = getString(R.string.action_cancel)
                        ).show()
                    }
                }
            }
        }
        // A vertical linear list; the adapter's menus were assigned above, before it is attached.
        binding.recyclerViewMenu.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerViewMenu.adapter = adapter
    }

    /**
     * A null argument passes no level data to the progress bar, which is how the initial call in
     * initView resets it.
     */
    private fun setLevel(userLevelResponse: UserLevelResponse? = null) {
        binding.progressBar.setUserLevelData(userLevelResponse)
    }

    /**
     * List order is the display order in the drawer. Each id must match a branch in initDrawer's
     * click handler to do anything.
     */
    private fun getDefaultMenuItem(): List<DrawerMenuItem> {
        return listOf(
            DrawerMenuItem(R.string.drawer_view_profile),
            DrawerMenuItem(R.string.drawer_point_history),
            DrawerMenuItem(R.string.drawer_favorite),
            DrawerMenuItem(R.string.drawer_setting),
            DrawerMenuItem(R.string.drawer_information),
            DrawerMenuItem(R.string.drawer_txt_setting_privacy),
            DrawerMenuItem(R.string.drawer_contact_us),
            DrawerMenuItem(R.string.drawer_txt_help_chat),
            DrawerMenuItem(R.string.drawer_about_us),
            DrawerMenuItem(R.string.drawer_logout)
        )
    }
}
