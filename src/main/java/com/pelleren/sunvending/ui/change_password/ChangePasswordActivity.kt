/*
 * Lets a user set a new password after an OTP step. The launching screen passes the username,
 * validate code, OTP and ref code as extras, and these are read lazily once. Each password
 * keystroke re-checks five rules, which drive indicator icons, and only when all five icons are
 * selected is the submit button enabled. Submitting asks for confirmation first and then calls
 * resetPassword on the shared forgot-password view model. The view model's event stream shows
 * either a success dialog, which closes the screen, or a failure alert, while its loading stream
 * shows or hides the progress indicator.
 */
package com.pelleren.sunvending.ui.change_password

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.ActivityChangePasswordBinding
import com.pelleren.sunvending.ui.base.BaseActivity
import com.pelleren.sunvending.ui.common.AppAlertDialog
import com.pelleren.sunvending.ui.common.AppConfirmDialog
import com.pelleren.sunvending.ui.common.OTPChannelType
import com.pelleren.sunvending.ui.forgot_password.ForgotPasswordViewModel
import com.pelleren.sunvending.ui.forgot_password.ForgotPasswordViewModelEvent
import com.pelleren.sunvending.utils.toggleView
import com.pelleren.utils.event.EventObserver
import com.pelleren.utils.utils.isEmail
import com.pelleren.utils.utils.isSpecialChar
import com.pelleren.utils.utils.view.string
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.text.Regex

class ChangePasswordActivity : BaseActivity<ActivityChangePasswordBinding>() {

    private val forgotPasswordViewModel: ForgotPasswordViewModel by viewModel()
    private var confirmDialog: AppConfirmDialog? = null

    /**
     * Lazy so the intent is read only after the activity exists, and a missing extra becomes an
     * empty string rather than null.
     */
    private val username: String by lazy {
        intent?.extras?.getString("username") ?: ""
    }
    private val validateCode: String by lazy {
        intent?.extras?.getString("validateCode") ?: ""
    }
    private val otp: String by lazy {
        intent?.extras?.getString("otp") ?: ""
    }
    private val refCode: String by lazy {
        intent?.extras?.getString("refCode") ?: ""
    }

    companion object {
        /**
         * The extra keys written here must match the ones read by the lazy properties above, or
         * those properties silently fall back to an empty string.
         */
        fun newIntent(
            context: Context,
            validateCode: String,
            username: String,
            otp: String,
            refCode: String
        ): Intent {
            val intent = Intent(context, ChangePasswordActivity::class.java)
            intent.putExtra("validateCode", validateCode)
            intent.putExtra("username", username)
            intent.putExtra("otp", otp)
            intent.putExtra("refCode", refCode)
            return intent
        }
    }

    override fun createBinding(): ActivityChangePasswordBinding {
        return ActivityChangePasswordBinding.inflate(layoutInflater)
    }

    override fun afterSetContent() {
        with(binding) {

            ivHidePass.setOnClickListener {
                edtPassword.toggleView(this@ChangePasswordActivity, ivHidePass)
            }

            ivHideConfirmPass.setOnClickListener {
                edtConfirmPassword.toggleView(this@ChangePasswordActivity, ivHideConfirmPass)
            }

            btnRegister.setOnClickListener {
                // A fresh dialog is built on every tap, and the field keeps whichever dialog was
                // created last.
                confirmDialog = AppConfirmDialog(this@ChangePasswordActivity)
                // The result of onBind is assigned back to the field, so later null checks look at
                // what onBind returned.
                confirmDialog = confirmDialog?.onBind(
                    getString(R.string.forgot_password_confirm_change_password),
                    "",
                    positiveCallback = {
                        if (username.isEmail()) {
                            // The channel type comes from the username's format, so an
                            // email-shaped username resets through EMAIL and anything else through
                            // CONTACT_NUMBER.
                            forgotPasswordViewModel.resetPassword(username,
                                OTPChannelType.EMAIL,
                                edtPassword.text.toString(),
                                edtConfirmPassword.text.toString(),
                                otp,
                                refCode,
                                validateCode
                            )
                        } else {
                            forgotPasswordViewModel.resetPassword(username,
                                OTPChannelType.CONTACT_NUMBER,
                                edtPassword.text.toString(),
                                edtConfirmPassword.text.toString(),
                                otp,
                                refCode,
                                validateCode
                            )
                        }
                    }
                )
                // Shows the dialog only if it exists, is not already showing and the activity has
                // not been destroyed.
                if (confirmDialog != null && confirmDialog?.isShowing() == false && !isDestroyed) {
                    confirmDialog?.show()
                }
            }

            edtPassword.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Order matters here: checkPasswordCondition updates the icons' selected
                    // state, which setButtonState then reads. Swapping the two calls would leave
                    // the button one keystroke behind.
                    checkPasswordCondition()
                    setButtonState()
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {}
            })

            forgotPasswordViewModel.event.observe(
                this@ChangePasswordActivity, EventObserver {
                    when (it) {
                        is ForgotPasswordViewModelEvent.ChangePasswordSuccess -> {
                            // Reuses the confirmDialog field, replacing any confirmation dialog
                            // still referenced there.
                            confirmDialog = AppConfirmDialog(this@ChangePasswordActivity)
                            confirmDialog = confirmDialog?.onBind(
                                getString(R.string.forgot_password_change_success),
                                "",
                                positive = getString(R.string.text_default_app_close),
                                positiveCallback = {
                                    finish()
                                }
                            )
                            if (confirmDialog != null && confirmDialog?.isShowing() == false && !isDestroyed) {
                                // Hides the negative button so the close button is the only way
                                // out, and its callback finishes the activity.
                                confirmDialog?.hideNegativeButton()
                                confirmDialog?.show()
                            }
                        }
                        is ForgotPasswordViewModelEvent.Failure -> {
                            // The failure message is resolved against this activity's context
                            // before it is shown in a one-off alert that no field keeps.
                            AppAlertDialog(this@ChangePasswordActivity).onBind(
                                "",
                                it.message.resolve(this@ChangePasswordActivity)
                            ).show()
                        }
                        else -> Unit
                    }
                }
            )

            forgotPasswordViewModel.loadingState.observe(
                this@ChangePasswordActivity,
                EventObserver {
                    // true shows the shared progress indicator and false dismisses it.
                    if (it) {
                        progress.show()
                    } else {
                        progress.dismiss()
                    }
                }
            )

            // Sets the initial button state from whatever selected state the icons already have,
            // since no text change has fired yet.
            setButtonState()
        }
    }

    /**
     * The condition icons serve as both the on-screen feedback and the validation state that
     * setButtonState reads. For example, "Abcdefg1" has length 8, a digit, a lowercase letter and
     * an uppercase letter, so conditions 1 to 4 pass, and condition 5 then depends on
     * isSpecialChar.
     */
    private fun checkPasswordCondition() {
        with(binding) {
            edtPassword.let {
                // condition #1 : minimum 8 character
                icCondition1.isSelected = it.length() >= 8

                // condition #2 : have digits
                icCondition2.isSelected = edtPassword.string().contains(Regex("[0-9]"))

                // condition #3 : have lowercase character
                icCondition3.isSelected = it.string().contains(Regex("[a-z]"))

                // condition #4 : have uppercase character
                icCondition4.isSelected = it.string().contains(Regex("[A-Z]"))

                // condition #5 : cannot contain special characters
                icCondition5.isSelected = !it.string().isSpecialChar()
            }
        }
    }

    private fun setButtonState() {
        with(binding) {
            // The button is enabled only when all five conditions hold. Only the password field is
            // checked here, so the confirm field's content does not affect this state.
            btnRegister.isEnabled =
                icCondition1.isSelected && icCondition2.isSelected && icCondition3.isSelected && icCondition4.isSelected && icCondition5.isSelected
        }
    }

}
