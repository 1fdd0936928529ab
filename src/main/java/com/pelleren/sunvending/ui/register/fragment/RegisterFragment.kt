/*
 * Drives a sign-up form: it formats and checks the typed fields, gates the register button, and
 * walks the user through validation, a one-time-password dialog, account creation and login. A
 * register tap goes to the view model's validateAlert. On success the view model pre-validates,
 * and its ValidateRegisterSuccess event triggers getOtp. The ShowOtp event opens the OTP dialog,
 * whose verify callback submits one of three register calls. Register success leads to a username
 * or social login, and login success replaces the screen with MainActivity. An optional
 * RegisterModel from the arguments prefills the form and switches registration and login to the
 * Facebook or Google variants.
 */
package com.pelleren.sunvending.ui.register.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import com.binaryfork.spanny.Spanny
import com.brucetoo.pickview.popwindow.DatePickerPopWin
import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.FragmentRegisterBinding
import com.pelleren.sunvending.model.RegisterModel
import com.pelleren.sunvending.model.RegisterSocialType
import com.pelleren.sunvending.trackEvent
import com.pelleren.sunvending.trackScreen
import com.pelleren.sunvending.ui.MainActivity
import com.pelleren.sunvending.ui.base.BaseFragment
import com.pelleren.sunvending.ui.common.AppAlertConditionVerticalDialog
import com.pelleren.sunvending.ui.common.AppAlertDialog
import com.pelleren.sunvending.ui.common.AppAlertRegisterSuccessDialog
import com.pelleren.sunvending.ui.common.AppRegisterOTPDialog
import com.pelleren.sunvending.ui.common.OTPChannelType
import com.pelleren.sunvending.ui.common.OTPDialogCallback
import com.pelleren.sunvending.ui.register.AppRegisterViewModel
import com.pelleren.sunvending.ui.register.AppRegisterViewModelEvent
import com.pelleren.sunvending.ui.register.RegisterMarketingOptionActivity
import com.pelleren.sunvending.ui.register.listener.OnAcceptListener
import com.pelleren.sunvending.utils.DashTextWatcher
import com.pelleren.sunvending.utils.addDisableSpecialCharacter
import com.pelleren.sunvending.utils.isThai
import com.pelleren.sunvending.utils.toggleView
import com.pelleren.utils.event.EventObserver
import com.pelleren.utils.utils.color
import com.pelleren.utils.utils.getDate
import com.pelleren.utils.utils.getMonths
import com.pelleren.utils.utils.isSpecialChar
import com.pelleren.utils.utils.value
import com.pelleren.utils.utils.view.disabledEmoji
import com.pelleren.utils.utils.view.string
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar
import java.util.Locale

/**
 * All wiring happens in afterViewCreated. Most behaviour is the reaction to one-shot view model
 * events, handled in a single observer there.
 */
class RegisterFragment : BaseFragment<FragmentRegisterBinding>() {

    companion object {
        /**
         * With a null model no arguments bundle is set, so registerModel reads null and the plain
         * mobile-and-password path is used. A model is stored under the same key that
         * registerModel reads back.
         */
        fun newInstance(registerModel: RegisterModel?): RegisterFragment {
            return RegisterFragment().apply {
                registerModel?.let { model ->
                    arguments = bundleOf("registerModel" to model)
                }
            }
        }
    }

    private val registerViewModel: AppRegisterViewModel by viewModel()
    /**
     * Holds the last accepted birth date from setDatePicker. It starts at the current time, but
     * verify sends it only when the day, month and year fields are all filled, so the initial
     * value is not submitted while those fields are empty.
     */
    private var calendar: Calendar = Calendar.getInstance()
    /**
     * Read once when the fragment is constructed. In setDatePicker it selects the year conversion,
     * the month names and the picker language.
     */
    private val isThai: Boolean = isThai()
    /**
     * Created on the first ShowOtp event and kept afterwards, so a resent code refreshes the same
     * dialog instead of building another one.
     */
    private var otpDialog: AppRegisterOTPDialog? = null

    /**
     * Set in onViewCreated only when the host activity implements OnAcceptListener. While it stays
     * null, tapping the terms or privacy links does nothing.
     */
    private var callBackListener : OnAcceptListener? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRegisterBinding = FragmentRegisterBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if(activity is OnAcceptListener){
            callBackListener = activity as OnAcceptListener
        }
    }

    /**
     * Lazy because newInstance assigns arguments only after the constructor has run, so reading
     * them in an initializer would see nothing. A null result selects the plain registration
     * branch everywhere it is checked.
     */
    private val registerModel: RegisterModel? by lazy { arguments?.getParcelable("registerModel") }

    /**
     * Recomputed on every read from the current field text, dropping the dashes that
     * DashTextWatcher inserts: 081-234-5678 becomes 0812345678. Validation, OTP requests,
     * registration and login all receive this dash-free form.
     */
    private val clearMobileNumber: String
        get() = binding.edtMobileNumber.text.toString().replace("-","")

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        trackScreen("Register_Page".lowercase(Locale.ROOT))
        registerViewModel.initial()

        // Only digits and the dash can be typed. The dash must be allowed because DashTextWatcher
        // writes it into this same field.
        binding.edtMobileNumber.keyListener = DigitsKeyListener.getInstance("0123456789-")
        // Appends to the existing filters rather than replacing them. Twelve is the length of the
        // ###-###-#### mask: ten digits plus two dashes.
        binding.edtMobileNumber.filters = binding.edtMobileNumber.filters.toMutableList().apply {
            add(InputFilter.LengthFilter(12))
        }.toTypedArray()

        binding.edtMobileNumber.addTextChangedListener(
            DashTextWatcher(
                binding.edtMobileNumber,
                "###-###-####"
            )
        )

        binding.ivHidePass.setOnClickListener {
            binding.edtPassword.toggleView(
                requireContext(),
                binding.ivHidePass
            )
        }

        binding.ivHideConfirmPass.setOnClickListener {
            binding.edtConfirmPassword.toggleView(
                requireContext(),
                binding.ivHideConfirmPass
            )
        }

        // These setText calls run before the per-field watchers below are attached, so only
        // DashTextWatcher sees them. The explicit setButtonState call further down brings the
        // button in line with the prefilled values. contactNo is applied only when present.
        registerModel?.let { model ->
            binding.edtFirstName.setText(model.firstName)
            binding.edtLastName.setText(model.lastName)
            model.contactNo?.let { mobile -> binding.edtMobileNumber.setText(mobile) }
            binding.edtEmail.setText(model.email)
        }

        // The terms box starts active and is made non-toggleable by the user.
        binding.cbTermAndCon.setIsActive(true)
        binding.cbTermAndCon.setIsEnable(false)

        binding.btnRegister.setOnClickListener {
            val firstName = binding.edtFirstName.text.toString()
            val lastName = binding.edtLastName.text.toString()
            val email = binding.edtEmail.text.toString()

            // Only a true result from validateAlert continues the flow. Email is passed here even
            // though setButtonState does not require it.
            if (registerViewModel.validateAlert(
                    firstName,
                    lastName,
                    clearMobileNumber,
                    email,
                    binding.edtPassword.text.toString(),
                    binding.edtConfirmPassword.text.toString()
                )
            ) {
                trackEvent("create_account", "click_create_account")

                // When at least one marketing channel is already chosen, pre-validation runs at
                // once. Otherwise the user must first answer a dialog about receiving no
                // promotions.
                if (registerViewModel.registerMarketingOptionModel.isSomeCheck()) {
                    registerViewModel.appValidateRegister(
                        clearMobileNumber,
                        binding.edtEmail.text.toString(),
                        binding.edtReferralCode.string()
                    )
                } else {
                    // Declining runs the same pre-validation as the checked path. Accepting opens
                    // the marketing options screen instead, and its result returns through
                    // registerWebViewResult, which only updates the options. Registration does not
                    // resume, so the user taps register again.
                    AppAlertConditionVerticalDialog(requireContext()).onBind(
                        "หากไม่ยินยอมในการให้ข้อมูล",
                        "คุณจะไม่ได้รับข้อความโปรโมชั่น\nหรือสิทธิประโยชน์ต่างๆ",
                        positive = "ตั้งค่าช่องทางการรับข่าวสาร",
                        negative = "ไม่ยินยอม", negativeCallback = {
                            registerViewModel.appValidateRegister(
                                clearMobileNumber,
                                binding.edtEmail.text.toString(),
                                binding.edtReferralCode.string()
                            )
                        },
                        positiveCallback = {
                            registerWebViewResult.launch(
                                RegisterMarketingOptionActivity.newIntent(
                                    requireContext(),
                                    "การยินยอมเพื่อวัตถุประสงค์ทางการตลาด",
                                    registerViewModel.registerMarketingOptionModel
                                )
                            )
                        }
                    ).show()
                }
            }
        }

        binding.edtPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // checkPasswordCondition must run before setButtonState, because the button state
            // reads the condition icons it updates. In the reverse order, the button would lag one
            // keystroke behind the password.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkPasswordCondition()
                setButtonState()
            }
        })

        // The confirm field only re-evaluates the button. Whether it equals the password is not
        // part of setButtonState.
        binding.edtConfirmPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                setButtonState()
            }
        })

        binding.edtMobileNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                setButtonState()
            }
        })

        binding.edtLastName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                setButtonState()
            }
        })

        binding.edtFirstName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                setButtonState()
            }
        })

        // The terms and legal-age toggles only feed the button state. The marketing toggle below
        // does not affect the button at all.
        binding.cbTermAndCon.callback = { isActive ->
            setButtonState()
        }

        binding.cbMarketing.callback = { isActive ->
            if (!isActive) {
                registerViewModel.checkAllMarketingOptionModel()
            } else {
                registerViewModel.clearMarketingOptionModel()
            }
        }

        binding.cbLegalAge.callback = { isActive ->
            setButtonState()
        }

        // All three date fields open the same picker, which writes year, month and day together.
        binding.edtYear.setOnClickListener { setDatePicker() }
        binding.edtMonth.setOnClickListener { setDatePicker() }
        binding.edtDay.setOnClickListener { setDatePicker() }

        binding.edtPassword.disabledEmoji()
        binding.edtConfirmPassword.disabledEmoji()
        binding.edtFirstName.disabledEmoji()
        binding.edtLastName.disabledEmoji()
        binding.edtFirstName.addDisableSpecialCharacter()
        binding.edtLastName.addDisableSpecialCharacter()

        // Runs once after setup so the button reflects the prefilled values before any typing
        // happens.
        setButtonState()
        setTermAndCon()

        // Each loading event is consumed once through EventObserver and shows or dismisses the
        // inherited progress indicator.
        registerViewModel.loadingState.observe(this, EventObserver { state ->
            if (state) progress.show()
            else progress.dismiss()
        })

        registerViewModel.appEvent.observe(this, EventObserver { event ->
            when (event) {
                is AppRegisterViewModelEvent.Failure -> {
                    AppAlertDialog(requireContext()).onBind(
                        getString(R.string.alert_title_warning),
                        event.message.resolve(requireContext()),
                        positive = getString(R.string.action_close)
                    ).show()
                }
                is AppRegisterViewModelEvent.FailureWithStatusCode -> {
                    // Status-code failures appear only inside the OTP dialog, and only while it is
                    // showing. Otherwise the message is dropped.
                    otpDialog?.let { dialog ->
                        if (dialog.isShowing()) {
                            dialog.displayMessageError(event.message.resolve(requireContext()))
                        }
                    }
                }
                is AppRegisterViewModelEvent.ValidateRegisterSuccess -> {
                    // Successful pre-validation is the step that requests the first OTP. That
                    // request later arrives back as ShowOtp.
                    registerViewModel.getOtp(mobileNo = clearMobileNumber)
                }
                is AppRegisterViewModelEvent.RegisterSuccess -> {
                    // Plain registration logs in with the mobile number and the password just
                    // submitted. The return ends the handler, so the social branch below runs only
                    // when a model exists.
                    otpDialog?.let { dialog ->
                        if (dialog.isShowing()) dialog.dismiss()
                    }
                    if (registerModel == null) {
                        binding.run {
                            registerViewModel.usernameLogin(
                                clearMobileNumber,
                                edtPassword.text.toString()
                            )
                        }
                        return@EventObserver
                    }

                    // Social registration logs in with the provider access token kept in the
                    // model.
                    registerModel?.let { model ->
                        when (model.type) {
                            RegisterSocialType.Facebook -> {
                                registerViewModel.loginFacebook(model.accessToken.value())
                            }
                            RegisterSocialType.Google -> {
                                registerViewModel.loginGoogle(model.accessToken.value())
                            }
                        }
                    }
                }
                is AppRegisterViewModelEvent.RegisterSuccessWithShowWelcomePoint -> {
                    // Performs the same follow-up login as RegisterSuccess, but only after the
                    // user confirms the welcome dialog showing event.point. It uses the social
                    // model first and falls back to the username login.
                    otpDialog?.let { dialog ->
                        if (dialog.isShowing()) dialog.dismiss()
                    }
                    AppAlertRegisterSuccessDialog(requireContext()).onBind(
                        getString(R.string.register_dialog_success),
                        getString(R.string.register_dialog_earn_point),
                        getString(R.string.register_dialog_btn_start),
                        point = event.point
                    ) {
                        registerModel?.let { model ->
                            when (model.type) {
                                RegisterSocialType.Facebook -> {
                                    registerViewModel.loginFacebook(model.accessToken.value())
                                }
                                RegisterSocialType.Google -> {
                                    registerViewModel.loginGoogle(model.accessToken.value())
                                }
                            }
                        } ?: run {
                            binding.run {
                                registerViewModel.usernameLogin(
                                    clearMobileNumber,
                                    edtPassword.text.toString()
                                )
                            }
                        }
                    }.show()
                }
                is AppRegisterViewModelEvent.ShowOtp -> {
                    // The first ShowOtp builds the dialog with its callbacks. Later ones, such as
                    // those after resendOTP, only refresh the number and reference code, with a
                    // null code passed as an empty string.
                    if (otpDialog == null) {
                        otpDialog = AppRegisterOTPDialog(requireContext()).onBind(
                            clearMobileNumber,
                            event.refCode,
                            callback = object : OTPDialogCallback {

                                override fun verify(otp: String, refCode: String) {
                                    trackEvent("confirm_OTP_register", "click_confirm_OTP_register")
                                    // The birthday is sent only when day, month and year are all
                                    // non-empty. It is then taken from the calendar field that
                                    // setDatePicker set, and is null otherwise.
                                    val birthday =
                                        if (binding.edtDay.text.value().isNotEmpty() && binding.edtMonth.text.value().isNotEmpty() && binding.edtYear.text.value().isNotEmpty()
                                        ) {
                                            calendar.timeInMillis
                                        } else {
                                            null
                                        }
                                    // The register call depends on registerModel. Facebook or
                                    // Google registration sends the provider token and fixed
                                    // consent values of "1"; appRegister sends neither. Gender is
                                    // null when neither radio is checked, true for male and false
                                    // for female.
                                    registerModel?.let { model ->
                                        when (model.type) {
                                            RegisterSocialType.Facebook -> {
                                                registerViewModel.registerFacebook(
                                                    binding.edtFirstName.text.toString(),
                                                    binding.edtLastName.text.toString(),
                                                    binding.edtEmail.text.toString(),
                                                    clearMobileNumber,
                                                    binding.edtPassword.text.toString(),
                                                    binding.edtConfirmPassword.text.toString(),
                                                    otp,
                                                    refCode,
                                                    model.accessToken.value(),
                                                    if (binding.radioMale.isChecked || binding.radioFemale.isChecked) {
                                                        binding.radioMale.isChecked
                                                    } else {
                                                        null
                                                    },
                                                    birthday,
                                                    termAndCondition = "1",
                                                    dataPrivacy = "1",
                                                    refUserCode = binding.edtReferralCode.string()
                                                )
                                            }
                                            RegisterSocialType.Google -> {
                                                registerViewModel.registerGoogle(
                                                    binding.edtFirstName.text.toString(),
                                                    binding.edtLastName.text.toString(),
                                                    binding.edtEmail.text.toString(),
                                                    clearMobileNumber,
                                                    binding.edtPassword.text.toString(),
                                                    binding.edtConfirmPassword.text.toString(),
                                                    otp,
                                                    refCode,
                                                    model.accessToken.value(),
                                                    if (binding.radioMale.isChecked || binding.radioFemale.isChecked) {
                                                        binding.radioMale.isChecked
                                                    } else {
                                                        null
                                                    },
                                                    birthday,
                                                    termAndCondition = "1",
                                                    dataPrivacy = "1",
                                                    refUserCode = binding.edtReferralCode.string()
                                                )
                                            }
                                        }
                                    } ?: run {
                                        registerViewModel.appRegister(
                                            binding.edtFirstName.text.toString(),
                                            binding.edtLastName.text.toString(),
                                            binding.edtEmail.text.toString(),
                                            clearMobileNumber,
                                            binding.edtPassword.text.toString(),
                                            binding.edtConfirmPassword.text.toString(),
                                            otp,
                                            refCode,
                                            if (binding.radioMale.isChecked || binding.radioFemale.isChecked) {
                                                binding.radioMale.isChecked
                                            } else {
                                                null
                                            },
                                            birthday,
                                            refUserCode = binding.edtReferralCode.string()
                                        )
                                    }
                                }

                                // Resend goes through the same getOtp call, so the next ShowOtp
                                // refreshes this dialog rather than creating one.
                                override fun resendOTP() {
                                    trackEvent("resend_OTP_register", "click_resend_OTP_register")
                                    registerViewModel.getOtp(mobileNo = clearMobileNumber)
                                }

                                override fun callbackCancel() {
                                }
                            }
                        )
                    } else {
                        otpDialog?.refresh(
                            content = clearMobileNumber,
                            refCode = event.refCode ?: "",
                            OTPChannelType.CONTACT_NUMBER
                        )
                    }

                    // Shown only if not already visible and the activity is not destroyed, since a
                    // dialog cannot be shown on a destroyed activity's window.
                    otpDialog?.let { dialog ->
                        if (!dialog.isShowing() && !requireActivity().isDestroyed) {
                            dialog.show()
                        }
                    }
                }
                is AppRegisterViewModelEvent.LoginSuccess -> {
                    // finishAffinity closes this activity and the ones below it in the task that
                    // share its affinity, so back does not lead to the registration screens.
                    startActivity(
                        Intent(
                            requireContext(),
                            MainActivity::class.java
                        ).apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK) })
                    requireActivity().finishAffinity()
                }

                is AppRegisterViewModelEvent.LoginSuccessWithShowTraceList ->{
                    // Same exit as LoginSuccess, but the trace list from the event is passed on to
                    // MainActivity.
                    val intent = MainActivity.newIntent(requireContext(), event.traceList).apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK) }
                    startActivity(intent)
                    requireActivity().finishAffinity()
                }
                else -> {}
            }

        })

    }

    /**
     * Opens a year-month-day picker bounded from 1 January 1900 to now. On confirm, it either
     * rejects an age under the limit and clears the three date fields, or stores the date and
     * writes the formatted year, month name and day into them.
     */
    private fun setDatePicker() {
        // This local calendar shadows the field. A rejected pick therefore leaves the stored date
        // alone, and the field is replaced only on acceptance.
        val calendar = Calendar.getInstance()
        DatePickerPopWin.Builder(
            requireContext()
        ) { year, month, day, _ ->
            val y = if (isThai) year - 543 else year

            // y is the picker year, minus 543 when isThai, so 2540 becomes 1997. Only years are
            // compared with the current year: with a current year of 2025, a birth year of 2006
            // (difference 19) is rejected and 2005 accepted, whatever the month and day.
            if (calendar.get(Calendar.YEAR) - y < 20) {
                AppAlertDialog(requireContext()).onBind(
                    getString(R.string.alert_title_warning),
                    getString(R.string.register_underage),
                    positive = getString(R.string.action_close)
                ).show()

                binding.edtYear.text.clear()
                binding.edtMonth.text.clear()
                binding.edtDay.text.clear()

                return@Builder
            }

            // The callback month is treated as 1-based, while Calendar months are 0-based, so 3
            // becomes index 2. Assigning the local calendar to the field is what makes the date
            // available to verify.
            calendar.set(y, month - 1, day)
            this@RegisterFragment.calendar = calendar
            binding.edtYear.setText(getDate(calendar.timeInMillis, 0, "yyyy", thai = isThai))
            binding.edtMonth.setText(getDate(calendar.timeInMillis, 0, "MMMM", thai = isThai))
            binding.edtDay.setText(getDate(calendar.timeInMillis, 0, "dd", thai = isThai))
        }.apply {
            textConfirm("Confirm")
            textCancel("Cancel")
            colorConfirm(requireContext().color(R.color.primary_red))
            setMonth(getMonths(isThai).toTypedArray())
            setEnglishLanguage(!isThai)
            // The lower bound starts from today's calendar, then moves to day 1 of January in
            // 1900.
            Calendar.getInstance().apply {
                set(Calendar.DAY_OF_YEAR, 1)
                set(Calendar.MONTH, 0);
                set(Calendar.YEAR, 1900)
                setMinCalendar(this)
            }
            // Later dates than the present moment cannot be picked.
            setMaxCalendar(Calendar.getInstance())
        }.build()
            .showPopWin(requireActivity())
    }

    /**
     * Each condition icon's selected state mirrors one rule. For example, Abcdef12 selects all
     * five icons if isSpecialChar finds nothing in it. abcdef1 leaves the length icon (7 < 8) and
     * the upper-case icon unselected.
     */
    private fun checkPasswordCondition() {
        binding.edtPassword.run {
            binding.icCondition1.isSelected = length() >= 8
            // at least 8 characters, 1 digit, 1 lower case, 1 upper case, no special characters
            binding.icCondition2.isSelected = string().contains("[0-9]".toRegex())
            binding.icCondition3.isSelected = string().contains("[a-z]".toRegex())
            binding.icCondition4.isSelected = string().contains("[A-Z]".toRegex())
            binding.icCondition5.isSelected = !string().isSpecialChar()
        }
    }

    /**
     * Enables register only when both names, the mobile number, password and confirm are
     * non-empty, all five password icons are selected and both required boxes are set. Email,
     * referral, gender and birthday do not affect it. It reads the icon state, so it is current
     * only after checkPasswordCondition has run.
     */
    private fun setButtonState() {
        binding.btnRegister.isEnabled =
            binding.edtFirstName.string().isNotEmpty() &&
                    binding.edtLastName.string().isNotEmpty() &&
                    clearMobileNumber.isNotEmpty() &&
                    binding.edtPassword.string().isNotEmpty() &&
                    binding.edtConfirmPassword.string().isNotEmpty() &&
                    binding.icCondition1.isSelected &&
                    binding.icCondition2.isSelected &&
                    binding.icCondition3.isSelected &&
                    binding.icCondition4.isSelected &&
                    binding.icCondition5.isSelected &&
                    binding.cbTermAndCon.isSelect &&
                    binding.cbLegalAge.isSelect
    }

    /**
     * Builds the two rich-text labels. Each findAndSpan call adds one span over the matching link
     * text, so bold, red, underline and click are four separate spans on the same range.
     */
    private fun setTermAndCon() {
        val termText = getString(R.string.register_term)
        val termLinkText = getString(R.string.register_term_link)
        val privacyLinkText = getString(R.string.register_privacy_link)

        val res = Spanny()
        res.append(termText)

        res.findAndSpan(termLinkText) {
            StyleSpan(Typeface.BOLD)
        }

        res.findAndSpan(termLinkText) {
            ForegroundColorSpan(requireContext().color(R.color.primary_red))
        }

        res.findAndSpan(termLinkText) {
            UnderlineSpan()
        }

        res.findAndSpan(termLinkText) {
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    callBackListener?.onOpenTermAndCon(false)
                }

                /**
                 * super is called first so the default link colour it sets is overridden with the
                 * red used for the other spans.
                 */
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = requireContext().color(R.color.primary_red)
                }
            }
        }

        res.findAndSpan(privacyLinkText) {
            StyleSpan(Typeface.BOLD)
        }

        res.findAndSpan(privacyLinkText) {
            ForegroundColorSpan(requireContext().color(R.color.primary_red))
        }

        res.findAndSpan(privacyLinkText) {
            UnderlineSpan()
        }

        res.findAndSpan(privacyLinkText) {
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    callBackListener?.onOpenDataPrivacy(false)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = requireContext().color(R.color.primary_red)
                }
            }
        }

        // LinkMovementMethod is what makes the ClickableSpans respond to taps in a TextView.
        // Without it the links would only be styled text.
        binding.tvTermAndCon.movementMethod = LinkMovementMethod.getInstance()
        binding.tvTermAndCon.text = res

        val marketing = getString(R.string.register_marketing)
        val marketingLink = getString(R.string.register_marketing_link)
        // Uses the same span recipe, chained. Its click opens the marketing options screen through
        // registerWebViewResult, just like the dialog's positive choice.
        val marketingSpanny = Spanny().apply {
            append(marketing)
                .findAndSpan(marketingLink) {
                    StyleSpan(Typeface.BOLD)
                }
                .findAndSpan(marketingLink) {
                    ForegroundColorSpan(requireContext().color(R.color.primary_red))
                }
                .findAndSpan(marketingLink) {
                    UnderlineSpan()
                }
                .findAndSpan(marketingLink) {
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            registerWebViewResult.launch(
                                RegisterMarketingOptionActivity.newIntent(
                                    requireContext(),
                                    "การยินยอมเพื่อวัตถุประสงค์ทางการตลาด",
                                    registerViewModel.registerMarketingOptionModel
                                )
                            )
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.color = requireContext().color(R.color.primary_red)
                        }
                    }
                }
        }

        binding.tvMarketing.movementMethod = LinkMovementMethod.getInstance()
        binding.tvMarketing.text = marketingSpanny
    }

    /**
     * Registered in a property initializer, so registration happens at construction, before the
     * fragment is created, as the Activity Result API requires, even though launch happens only
     * later.
     */
    private val registerWebViewResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only an OK result with data updates the options, and missing extras count as
                // false. The marketing box is switched on when any channel is checked, but this
                // handler never switches it off when none are.
                result.data?.let { data ->
                    registerViewModel.editMarketingOptionModel(
                        data.getBooleanExtra(
                            "isCheckEmail",
                            false
                        ), data.getBooleanExtra("isCheckSMS", false),
                        data.getBooleanExtra("isCheckNotification", false)
                    )

                    if (registerViewModel.registerMarketingOptionModel.isSomeCheck())
                        binding.cbMarketing.setIsActive(true)
                }
            }
        }
}
