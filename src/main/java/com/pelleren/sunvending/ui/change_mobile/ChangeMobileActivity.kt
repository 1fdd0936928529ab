/*
 * This screen lets the user change the account's mobile number. The confirm button is enabled only
 * for valid input, and pressing it asks the view model for an OTP. View-model events then drive
 * what the user sees: an OTP dialog, a success alert or a warning alert. The OTP dialog is built
 * on the first ShowOTP event and kept in `otpDialog`; later ShowOTP events refresh and reuse it.
 * Both the confirm and back paths end in `finishWithResult`, which returns RESULT_OK.
 */
package com.pelleren.sunvending.ui.change_mobile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.ActivityChangeMobileBinding
import com.pelleren.sunvending.trackEvent
import com.pelleren.sunvending.trackScreen
import com.pelleren.sunvending.ui.base.BaseActivity
import com.pelleren.sunvending.ui.common.AppAlertDialog
import com.pelleren.sunvending.ui.common.AppRegisterOTPDialog
import com.pelleren.sunvending.ui.common.OTPDialogCallback
import com.pelleren.utils.event.EventObserver
import com.pelleren.utils.utils.formatPhone
import com.pelleren.utils.utils.isMobile
import com.pelleren.utils.utils.value

import java.util.Locale

import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangeMobileActivity : BaseActivity<ActivityChangeMobileBinding>() {

    companion object {

        /**
         * The name passed here is shown only in the success message.
         */
        fun newIntent(context: Context, name: String): Intent {
            return Intent(context, ChangeMobileActivity::class.java)
                .apply {
                    putExtra(KEY_EXTRA_NAME, name)
                }
        }

        private const val KEY_EXTRA_NAME = "name"
    }

    //view model
    private val changeMobileViewModel by viewModel<ChangeMobileViewModel>()

    private val name: String by lazy {
        // If the extra is missing, the name is an empty string, and the success text formats with
        // an empty name.
        intent?.extras?.getString(KEY_EXTRA_NAME).orEmpty()
    }

    //dialog
    private var otpDialog: AppRegisterOTPDialog? = null

    override fun createBinding(): ActivityChangeMobileBinding {
        return ActivityChangeMobileBinding.inflate(layoutInflater)
    }

    override fun afterSetContent() {
        // Locale.ROOT keeps the lowercased screen name the same on every device locale.
        trackScreen("Change_Mobile_Page".lowercase(Locale.ROOT))

        binding.apply {
            toolbar.setOnNavigationClickListener {
                // Navigating back also reports RESULT_OK with an empty intent, just like finishing
                // after success.
                finishWithResult()
            }

            edtMobileNumber.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // The button state is re-checked after every edit, so deleting one digit
                    // disables it again.
                    checkButtonCondition()
                }

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            })

            btnConfirm.setOnClickListener {
                trackEvent("change_mobile", "click_change_mobile")
                changeMobileViewModel.requestOTP(edtMobileNumber.text.value())
            }
        }

        changeMobileViewModel.event.observe(this@ChangeMobileActivity, EventObserver {
            when (it) {
                is ChangeMobileViewModelEvent.ShowOTP -> {
                    // When the dialog is already showing or the activity is destroyed, a repeat
                    // ShowOTP (for example, after a resend) only updates the number and ref code.
                    // Otherwise the dialog is refreshed and shown again.
                    otpDialog?.let { dialog ->
                        if (dialog.isShowing() || isDestroyed) {
                            otpDialog?.refresh(binding.edtMobileNumber.text.value(), it.refCode)
                        } else {
                            otpDialog?.refresh(binding.edtMobileNumber.text.value(), it.refCode)
                            dialog.show()
                        }
                    } ?: run {
                        // The first ShowOTP creates the dialog. Its callbacks read the text field
                        // when they run, not the number at creation time.
                        otpDialog = AppRegisterOTPDialog(this@ChangeMobileActivity).onBind(
                            binding.edtMobileNumber.text.value(),
                            it.refCode,
                            callback = object : OTPDialogCallback {
                                override fun verify(otp: String, refCode: String) {
                                    trackEvent(
                                        "change_mobile_confirm_OTP",
                                        "click_change_mobile_confirm_OTP"
                                    )
                                    // Validation uses the ref code handed back by the dialog
                                    // together with the number currently in the field.
                                    changeMobileViewModel.validateOtp(
                                        binding.edtMobileNumber.text.value(),
                                        refCode,
                                        otp
                                    )
                                }

                                override fun resendOTP() {
                                    trackEvent(
                                        "change_mobile_resend_OTP",
                                        "click_change_mobile_resend_OTP"
                                    )
                                    changeMobileViewModel.requestOTP(binding.edtMobileNumber.text.value())
                                }

                            })
                        otpDialog?.show()
                    }
                }
                is ChangeMobileViewModelEvent.ChangeMobileSuccess -> {
                    // The OTP dialog is closed before the success alert, so the two never stack.
                    otpDialog?.let { dialog ->
                        if (dialog.isShowing()) {
                            dialog.dismiss()
                        }
                    }
                    // The success alert's OK button finishes the screen, so the result is returned
                    // only after the user acknowledges it.
                    AppAlertDialog(this@ChangeMobileActivity).onBind(
                        getString(R.string.change_mobile_txt_dialog_success_title),
                        String.format(
                            getString(R.string.change_mobile_txt_dialog_success),
                            name,
                            binding.edtMobileNumber.text.value().formatPhone()
                        ), positive = getString(R.string.action_ok), positiveCallback = {
                            finishWithResult()
                        }
                    ).show()
                }
                is ChangeMobileViewModelEvent.FailureOTP -> {
                    // OTP errors appear inside the OTP dialog. If no dialog exists yet, the error
                    // is dropped.
                    otpDialog?.displayMessageError(it.message.resolve(this))
                }
                is ChangeMobileViewModelEvent.Failure -> {
                    // Non-OTP failures appear in a separate warning alert, with the message
                    // resolved against this activity.
                    AppAlertDialog(this@ChangeMobileActivity).onBind(
                        getString(R.string.alert_title_warning),
                        it.message.resolve(this)
                    ).show()
                }
                else -> Unit
            }
        })

        // Each loading event shows or dismisses the progress indicator.
        changeMobileViewModel.loadingState.observe(this, EventObserver { show ->
            if (show) progress.show() else progress.dismiss()
        })
    }

    private fun checkButtonCondition() {
        binding.apply {
            // Both conditions must hold. For example, nine characters that pass isMobile still
            // leave the button disabled.
            btnConfirm.isEnabled =
                edtMobileNumber.text.isMobile() && edtMobileNumber.text.length == 10
        }
    }

    /**
     * Any extras passed in are copied into the result intent; without them, the caller gets an
     * empty intent with RESULT_OK.
     */
    private fun finishWithResult(data: Bundle? = null) {
        val intent = Intent()
        if (data != null) intent.putExtras(data)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

}
