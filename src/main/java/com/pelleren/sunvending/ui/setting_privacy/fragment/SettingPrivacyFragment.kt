/*
 * Shows the privacy settings screen and keeps the user's marketing consent choices in memory. When
 * the view is created, it asks the view model to set up and load consent, then reacts to its
 * events. A ShowConsent event turns the three consent fields into a MarketingOptionModel. The
 * marketing card opens an activity with that model and writes the returned flags back into it.
 * Failures show an alert, the loading state toggles the progress indicator, and two cards open web
 * pages for the privacy policy and the terms.
 */
package com.pelleren.sunvending.ui.setting_privacy.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.FragmentSettingPrivacyBinding
import com.pelleren.sunvending.model.MarketingOptionModel
import com.pelleren.sunvending.ui.base.BaseFragment
import com.pelleren.sunvending.ui.common.AppAlertDialog
import com.pelleren.sunvending.ui.setting_privacy.SettingMarketingOptionActivity
import com.pelleren.sunvending.ui.setting_privacy.view_model.SettingPrivacyViewModel
import com.pelleren.sunvending.ui.setting_privacy.view_model.SettingPrivacyViewModelEvent
import com.pelleren.sunvending.ui.webview.WebViewActivity
import com.pelleren.utils.event.EventObserver
import com.pelleren.utils.utils.value
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingPrivacyFragment : BaseFragment<FragmentSettingPrivacyBinding>() {

    private val viewModel : SettingPrivacyViewModel by viewModel()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSettingPrivacyBinding {
        return FragmentSettingPrivacyBinding.inflate(layoutInflater)
    }

    /**
     * Stays null until a ShowConsent event arrives, and while it is null, tapping the marketing
     * card does nothing.
     */
    private var registerMarketingOptionModel : MarketingOptionModel? = null
    /**
     * Registered as a property initializer because activity result launchers must be registered
     * before the fragment reaches the started state.
     */
    private val registerWebViewResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Results apply only on RESULT_OK with data, and they change the existing model in
            // place. A missing extra defaults to false, so a returned intent without a key clears
            // that flag. If the model is still null, the result is dropped.
            result.data?.also {
                registerMarketingOptionModel?.isCheckEmail = it.getBooleanExtra("isCheckEmail",false)
                registerMarketingOptionModel?.isCheckSMS = it.getBooleanExtra("isCheckSMS",false)
                registerMarketingOptionModel?.isCheckNotification = it.getBooleanExtra("isCheckNotification",false)
            }
        }
    }

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        // Consent is requested on every view creation, so the model is rebuilt whenever the view
        // is recreated.
        viewModel.initial()
        viewModel.getConsent()

        viewModel.appEvent.observe(this, EventObserver { event ->
            when (event) {
                is SettingPrivacyViewModelEvent.Failure -> {
                    AppAlertDialog(requireContext()).onBind(
                        title = getString(R.string.notification_title),
                        content = event.message.resolve(requireContext()),
                        positive = getString(R.string.action_ok)
                    ).show()
                }
                is SettingPrivacyViewModelEvent.ShowConsent -> {
                    // Each flag is true only when its field equals "1"; any other string, such as
                    // "0", gives false. For example, email "1", SMS "0" and notification "1"
                    // become true, false, true.
                    registerMarketingOptionModel = MarketingOptionModel(event.consent.emailMarketing.value("") == "1",event.consent.smsMarketing.value("") == "1",event.consent.notificationMarketing.value("") == "1")
                }
                else -> Unit
            }
        })

        // The progress indicator is shown while the flag is true and dismissed when it is false.
        viewModel.loadingState.observe(this, EventObserver { isLoading ->
            if (isLoading) progress.show() else progress.dismiss()
        })

        binding.apply {
            toolbar.setOnNavigationClickListener {
                // The back arrow finishes the whole host activity rather than just leaving this
                // fragment.
                requireActivity().finish()
            }

            cvPrivacy.setOnClickListener {
                startActivity(WebViewActivity.newIntent(
                        requireActivity(),
                        viewModel.getUrlPrivacy(),
                        getString(R.string.drawer_policy)
                    ))
            }

            cvTerms.setOnClickListener {
                startActivity(WebViewActivity.newIntent(
                    requireActivity(),
                    viewModel.getUrlTerm(),
                    getString(R.string.drawer_terms)
                ))
            }

            cvMarketing.setOnClickListener {
                // Launches only after consent has loaded and passes the current model, so the
                // returned flags update this same object.
                registerMarketingOptionModel?.also {
                    registerWebViewResult.launch(
                        SettingMarketingOptionActivity.newIntent(
                            requireContext(),
                            getString(R.string.drawer_txt_setting_marketing),
                            it)
                    )
                }
            }
        }

    }

}
