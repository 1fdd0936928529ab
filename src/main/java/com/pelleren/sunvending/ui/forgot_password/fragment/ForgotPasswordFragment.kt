/*
 * Runs the forgot-password screen, where the user picks phone or email, enters it and requests a
 * one-time code. Continue sends the choice to the ViewModel, and its events drive the rest of the
 * flow. ShowOTP opens or refreshes a single reused OTP dialog, whose callbacks call the ViewModel
 * again. ValidateOTPSuccess opens the change-password screen. Every step reads the radio selection
 * to choose the field and the channel type.
 */
package com.pelleren.sunvending.ui.forgot_password.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.doOnTextChanged
import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.FragmentForgotPasswordBinding
import com.pelleren.sunvending.ui.base.BaseFragment
import com.pelleren.sunvending.ui.change_password.ChangePasswordActivity
import com.pelleren.sunvending.ui.common.AppAlertDialog
import com.pelleren.sunvending.ui.common.AppRegisterOTPDialog
import com.pelleren.sunvending.ui.common.OTPChannelType
import com.pelleren.sunvending.ui.common.OTPDialogCallback
import com.pelleren.sunvending.ui.forgot_password.ForgotPasswordViewModel
import com.pelleren.sunvending.ui.forgot_password.ForgotPasswordViewModelEvent
import com.pelleren.utils.event.EventObserver
import com.pelleren.utils.utils.view.string
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class ForgotPasswordFragment : BaseFragment<FragmentForgotPasswordBinding>() {

    /**
     * Resolved lazily through Koin's viewModel() delegate on first access.
     */
    private val forgotPasswordViewModel: ForgotPasswordViewModel by viewModel()

    /**
     * Built on the first ShowOTP and then reused, so later codes refresh one dialog instead of
     * stacking new ones.
     */
    private var otpDialog: AppRegisterOTPDialog? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentForgotPasswordBinding {
        return FragmentForgotPasswordBinding.inflate(inflater, container, false)
    }

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            // Switching channel clears and unfocuses the other field, so the hidden field never
            // keeps stale text; setText also fires the text watchers, which recompute the button
            // state for the new channel.
            radioGroup.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.radio_contact_no -> {
                        edtEmail.setText("")
                        edtEmail.clearFocus()
                        edtMobileNumber.requestFocus()
                        layoutContactNo.isVisible = true
                        layoutEmail.isVisible = false
                    }
                    else -> {
                        edtMobileNumber.setText("")
                        edtMobileNumber.clearFocus()
                        edtEmail.requestFocus()
                        layoutContactNo.isVisible = false
                        layoutEmail.isVisible = true
                    }
                }
            }
            edtMobileNumber.doOnTextChanged { _, _, _, _ -> setButtonState() }
            edtEmail.doOnTextChanged { _, _, _, _ -> setButtonState() }
            // Both fields go with the radio flag; the unselected one is empty because the listener
            // above cleared it.
            btnContinue.setOnClickListener {
                val isCheckContactNo = radioContactNo.isChecked
                val contactNo = edtMobileNumber.string()
                val email = edtEmail.string()
                forgotPasswordViewModel.validate(isCheckContactNo, contactNo, email)
            }
        }
        handleEvent()
        // Run once here so the button starts disabled while the selected field is empty.
        setButtonState()
    }

    /**
     * Read fresh on each access, so the dialog callbacks send what the selected field holds when
     * verify or resend runs, not its value when the dialog was built.
     */
    private val content: String
        get() {
            val contact = if(binding.radioContactNo.isChecked) binding.edtMobileNumber else binding.edtEmail
            return contact.string()
        }

    private fun handleEvent() {
        forgotPasswordViewModel.event.observe(this, EventObserver {
            when (it) {
                is ForgotPasswordViewModelEvent.ShowOTP -> {
                    // The callback object is attached only at creation; later ShowOTP events skip
                    // this block and go to the refresh below.
                    if (otpDialog == null) {
                        otpDialog = AppRegisterOTPDialog(requireActivity())
                            .onBind(
                                content,
                                it.refCode,
                                if(binding.radioContactNo.isChecked) OTPChannelType.CONTACT_NUMBER else OTPChannelType.EMAIL,
                                object : OTPDialogCallback {
                                    override fun verify(otp: String, refCode: String) {
                                        // Forwards the typed code and the reference code the
                                        // dialog passes in, after a fixed first argument and the
                                        // current field and channel.
                                        forgotPasswordViewModel.validateOTP(
                                            "forget_password",
                                            content,
                                            if(binding.radioContactNo.isChecked) OTPChannelType.CONTACT_NUMBER else OTPChannelType.EMAIL,
                                            otp,
                                            refCode
                                        )
                                    }

                                    // Asks for a new code for the current field and channel.
                                    override fun resendOTP() {
                                        forgotPasswordViewModel.requestOTP(
                                            content,
                                            if(binding.radioContactNo.isChecked) OTPChannelType.CONTACT_NUMBER else OTPChannelType.EMAIL,
                                        )
                                    }

                                    override fun callbackCancel() {
                                    }

                                })
                    }
                    // If the dialog is already open, or the activity is destroyed, it is only
                    // refreshed with the new reference code and not shown again.
                    if (otpDialog?.isShowing() == false && !requireActivity().isDestroyed) {
                        otpDialog?.refresh(content, it.refCode, if(binding.radioContactNo.isChecked) OTPChannelType.CONTACT_NUMBER else OTPChannelType.EMAIL)
                        otpDialog?.show()
                    } else {
                        otpDialog?.refresh(content, it.refCode, if(binding.radioContactNo.isChecked) OTPChannelType.CONTACT_NUMBER else OTPChannelType.EMAIL)
                        return@EventObserver
                    }
                }
                is ForgotPasswordViewModelEvent.ValidateOTPSuccess -> {
                    // The dialog is closed before leaving, and finish() then removes this screen,
                    // so Back does not return to it.
                    if (otpDialog != null && otpDialog?.isShowing() == true) {
                        otpDialog?.dismiss()
                    }
                    startActivity(
                        ChangePasswordActivity.newIntent(
                            requireActivity(),
                            it.validateCode,
                            it.username,
                            it.otp,
                            it.refCode
                        )
                    )
                    requireActivity().finish()
                }
                is ForgotPasswordViewModelEvent.FailureOTP -> {
                    // Code-entry errors appear inside the OTP dialog; if no dialog exists yet, the
                    // safe call drops the message.
                    otpDialog?.displayMessageError(
                        it.message.resolve(
                            requireActivity()
                        )
                    )
                }
                is ForgotPasswordViewModelEvent.Failure -> {
                    // Other failures show an alert titled with the app name.
                    AppAlertDialog(requireActivity())
                        .onBind(
                            getString(R.string.app_name),
                            it.message.resolve(requireActivity())
                        )
                        .show()
                }
                else -> Unit
            }
        })

        // Shows the inherited progress indicator on true and dismisses it on false.
        forgotPasswordViewModel.loadingState.observe(this, EventObserver {
            if (it) {
                progress.show()
            } else {
                progress.dismiss()
            }
        })
    }

    /**
     * Resets both underlines to grey and hides both error labels, whatever channel is selected.
     */
    private fun hideUnderLineError() {
        binding.apply {
            layoutContactNo.setBackgroundColor(requireActivity().getColor(R.color.line_grey2))
            layoutEmail.setBackgroundColor(requireActivity().getColor(R.color.line_grey2))
            errorContactNo.isGone = true
            errorEmail.isGone = true
        }
    }

    /**
     * Marks only the selected channel's underline red and shows the message under it.
     */
    private fun showUnderLineError(message: String) {
        binding.apply {
            if (radioContactNo.isChecked) {
                layoutContactNo.setBackgroundColor(requireActivity().getColor(R.color.primary_red))
                errorContactNo.isVisible = true
                errorContactNo.text = message
            } else {
                layoutEmail.setBackgroundColor(requireActivity().getColor(R.color.primary_red))
                errorEmail.isVisible = true
                errorEmail.text = message
            }
        }
    }

    /**
     * The dialog is built on the activity, not the view, so it is dismissed here rather than left
     * open; the reference is kept for reuse.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        otpDialog?.run {
            if (isShowing())
                dismiss()
        }
    }

    private fun setButtonState() {
        binding.apply {
            // Enabled exactly when the selected field is non-empty, with no format check. Example:
            // contact number selected with "0812" enables it; switching to email clears that field
            // and email is empty, so it disables.
            btnContinue.isEnabled = if (radioContactNo.isChecked) {
                edtMobileNumber.string().isNotEmpty()
            } else {
                edtEmail.string()
                edtEmail.string().isNotEmpty()
            }
        }
    }
}
