/*
 * Shows the marketing terms page in a WebView, with email, SMS and notification consent checkboxes
 * and an all toggle, and sends the chosen consent through SettingPrivacyViewModel. The title and
 * the starting checkbox states come from the extras that newIntent writes. Pressing accept passes
 * each box as a 1 or 0 flag to updateConsent. The view model's events then show either an error
 * dialog or a success dialog, and closing the success dialog returns the three selections with
 * RESULT_OK. Loading events show or hide a progress dialog, and a separate overlay covers the page
 * until it finishes loading.
 */
package com.pelleren.sunvending.ui.setting_privacy

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.ActivityRegisterWebviewBinding
import com.pelleren.sunvending.model.MarketingOptionModel
import com.pelleren.sunvending.ui.base.BaseActivity
import com.pelleren.sunvending.ui.common.AppAlertDialog
import com.pelleren.sunvending.ui.register.TermConAndDataPrivacyViewModel
import com.pelleren.sunvending.ui.setting_privacy.view_model.SettingPrivacyViewModel
import com.pelleren.sunvending.ui.setting_privacy.view_model.SettingPrivacyViewModelEvent
import com.pelleren.sunvending.utils.isThai
import com.pelleren.utils.event.EventObserver
import com.yariksoffice.lingver.Lingver
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingMarketingOptionActivity :
        BaseActivity<ActivityRegisterWebviewBinding>() {

    companion object {
        fun newIntent(
                context: Context,
                title: String,
                registerMarketingOptionModel: MarketingOptionModel
        ): Intent {
            val intent =
                    Intent(
                            context,
                            SettingMarketingOptionActivity::class.java
                    )
            // These keys must match the ones read back by the lazy properties below, or the screen
            // opens with an empty title and default checkbox states.
            intent.putExtra("title", title)
            intent.putExtra("registerMarketingOptionModel", registerMarketingOptionModel)
            return intent
        }
    }

    private val viewModel by viewModel<TermConAndDataPrivacyViewModel>()
    private val settingViewModel by viewModel<SettingPrivacyViewModel>()
    /**
     * Null when the extra is missing, in which case the checkboxes keep their layout defaults.
     */
    private val registerMarketingOptionModel by lazy {
        intent?.extras?.getParcelable<MarketingOptionModel>("registerMarketingOptionModel")
    }
    /**
     * Falls back to an empty title when no title extra was passed.
     */
    private val screenTitle by lazy { intent?.extras?.getString("title") ?: "" }

    override fun createBinding(): ActivityRegisterWebviewBinding {
        return ActivityRegisterWebviewBinding.inflate(
                layoutInflater
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val lingver: Lingver = Lingver.getInstance()
        // Done before super.onCreate so that anything built during the base class's creation
        // already uses the language Lingver has stored.
        lingver.setLocale(this, lingver.getLanguage())
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun afterSetContent() {
        viewModel.initial()
        settingViewModel.initial()
        // Loads the saved consent as soon as the screen starts.
        settingViewModel.getConsent()
        with(settingViewModel) {
            appEvent.observe(
                    this@SettingMarketingOptionActivity,
                    EventObserver { event ->
                        when (event) {
                            is SettingPrivacyViewModelEvent.Failure ->
                                    AppAlertDialog(this@SettingMarketingOptionActivity)
                                            .onBind(
                                                    title =
                                                            getString(
                                                                    R.string.notification_title
                                                            ),
                                                    content = event.message.resolve(
                                                            this@SettingMarketingOptionActivity
                                                    ),
                                                    positive =
                                                            getString(
                                                                    R.string.action_ok
                                                            )
                                            )
                                            .show()
                            is SettingPrivacyViewModelEvent.UpdateConsentSuccess -> {
                                // On success, closing the dialog ends the screen with the checkbox
                                // states as they are when the button is pressed, under the keys
                                // isCheckEmail, isCheckSMS and isCheckNotification.
                                AppAlertDialog(this@SettingMarketingOptionActivity)
                                        .onBind(
                                                title =
                                                        getString(
                                                                R.string
                                                                        .setting_privacy_text_marketing_success_title
                                                        ),
                                                content =
                                                        getString(
                                                                R.string
                                                                        .setting_privacy_text_marketing_success_content
                                                        ),
                                                positive =
                                                        getString(
                                                                R.string.action_close
                                                        ),
                                                positiveCallback = {
                                                    finishWithResult(
                                                            bundleOf(
                                                                    "isCheckEmail"
                                                                            to binding.cbEmail
                                                                            .isSelect,
                                                                    "isCheckSMS" to
                                                                            binding.cbSms
                                                                                    .isSelect,
                                                                    "isCheckNotification" to
                                                                            binding
                                                                                    .cbNotification
                                                                                    .isSelect
                                                            )
                                                    )
                                                }
                                        )
                                        .show()
                            }
                            else -> Unit
                        }
                    }
            )

            // The view model's loading flag drives the progress dialog: true shows it and false
            // dismisses it.
            loadingState.observe(
                    this@SettingMarketingOptionActivity,
                    EventObserver {
                        if (it) {
                            progress.show()
                        } else {
                            progress.dismiss()
                        }
                    }
            )
        }
        binding.run {
            tvTitle.text = screenTitle
            btnAcceptmarketingOption.text = getString(R.string.action_accept)
            // The marketing URL depends on whether the current language is Thai.
            val urlTermAndCondition = viewModel.getMarketingUrl(isThai())

            webView.settings.builtInZoomControls = true
            webView.webViewClient = WebViewClient()
            webView.webChromeClient = WebChromeClient()
            webView.settings.loadWithOverviewMode = true
            webView.settings.useWideViewPort = true
            webView.settings.javaScriptEnabled = true
            // This client replaces the plain WebViewClient set above, so page-finish handling
            // comes only from here. It hides the progress overlay once the page is done.
            webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    progress.root.isVisible = false
                }
            }
            webView.loadUrl(urlTermAndCondition)
            // Shown right after loadUrl is called; onPageFinished only fires later, so the overlay
            // stays up until the page has loaded.
            progress.root.isVisible = true
            btnBack.setOnClickListener { onBackPressed() }

            // Restores the passed-in choices. The all toggle is only active when the model reports
            // all three as checked.
            registerMarketingOptionModel?.let {
                cbSms.setIsActive(it.isCheckSMS)
                cbEmail.setIsActive(it.isCheckEmail)
                cbNotification.setIsActive(it.isCheckNotification)
                cbAll.setIsActive(it.isAllCheck())
            }
            // Sets all three boxes to the opposite of the value the callback receives.
            cbAll.callback = { refreshCheckAll(it.not()) }
            // Any change to a single box re-syncs the all toggle. For example, with all three
            // selected, unselecting SMS makes isAllCheck false and turns the all toggle off.
            cbSms.callback = { cbAll.setIsActive(isAllCheck()) }
            cbEmail.callback = { cbAll.setIsActive(isAllCheck()) }
            cbNotification.callback = { cbAll.setIsActive(isAllCheck()) }
            // The flags are sent in email, SMS, notification order. For example, email on, SMS off
            // and notification on gives updateConsent(1, 0, 1).
            btnAcceptmarketingOption.setOnClickListener {
                settingViewModel.updateConsent(
                        if (cbEmail.isSelect) 1 else 0,
                        if (cbSms.isSelect) 1 else 0,
                        if (cbNotification.isSelect) 1 else 0
                )
            }
        }
    }

    /**
     * With a null bundle, the result is still RESULT_OK, carried by an intent with no extras.
     */
    private fun finishWithResult(data: Bundle? = null) {
        val intent = Intent().apply {
            data?.let { d -> putExtras(d) }
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Sets only the three individual boxes; the all toggle's own state is left to the toggle
     * itself.
     */
    private fun refreshCheckAll(isCheck: Boolean) {
        binding.apply {
            cbSms.setIsActive(isCheck)
            cbEmail.setIsActive(isCheck)
            cbNotification.setIsActive(isCheck)
        }
    }

    /**
     * True only when SMS, email and notification are all selected.
     */
    private fun isAllCheck() =
            binding.cbSms.isSelect &&
                    binding.cbEmail.isSelect &&
                    binding.cbNotification.isSelect

    /**
     * Enables the accept button when at least one of the three boxes is selected, and disables it
     * when none is.
     */
    private fun refreshButtonAcceptMarketing() {
        with(binding) {
            btnAcceptmarketingOption.isEnabled =
                    cbEmail.isSelect || cbSms.isSelect || cbNotification.isSelect
        }
    }
}
