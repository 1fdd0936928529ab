/*
 * Runs the sign-up and first-login flow for the app: it checks the form locally, asks the server
 * to pre-check the mobile number, email and referral code, requests an OTP, submits the
 * registration in one of three ways (plain, Facebook or Google), then logs in and updates consent.
 * Each network method launches in viewModelScope, wraps the repository call in
 * showLoading/hideLoading, and reports its outcome only through appEvent. Three pieces of state
 * link the steps. initial() fills the version model that the register and consent calls read. The
 * UI edits the marketing flags, which are read at consent time. Registration success stores trace
 * items that are read after login, so registration must come before login for any trace popup to
 * appear.
 */
package com.pelleren.sunvending.ui.register

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelleren.api_client.interfaces.AuthProvider
import com.pelleren.base.asMessage
import com.pelleren.base.repository.consent.ConsentRepository
import com.pelleren.base.repository.login.LoginRepository
import com.pelleren.base.repository.register.RegisterRepository
import com.pelleren.base.toError
import com.pelleren.base.view_model.loading_state.LoadingStateViewModel
import com.pelleren.sunvending.R
import com.pelleren.sunvending.model.AppVersionModel
import com.pelleren.sunvending.model.MarketingOptionModel
import com.pelleren.sunvending.model.RegisterModuleResponse
import com.pelleren.sunvending.model.TracesItem
import com.pelleren.sunvending.repository.regisrer_module.RegisterModuleRepository
import com.pelleren.sunvending.repository.version.AppVersionRepository
import com.pelleren.sunvending.trackEvent
import com.pelleren.sunvending.trackUserId
import com.pelleren.utils.asMessage
import com.pelleren.utils.event.MutableLiveEvent
import com.pelleren.utils.event.mutableLiveEvent
import com.pelleren.utils.utils.emptyOrNull
import com.pelleren.utils.utils.isEmail
import com.pelleren.utils.utils.isMobile
import com.pelleren.utils.utils.isNumberSpecialChar
import com.pelleren.utils.utils.isSpecialChar
import com.pelleren.utils.utils.notEmptyOrNull
import com.pelleren.utils.utils.quantity
import com.pelleren.utils.utils.value
import com.google.gson.Gson
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * Gets showLoading/hideLoading from the injected LoadingStateViewModel by delegation, so the
 * loader state is owned there and not by this ViewModel.
 */
class AppRegisterViewModel constructor(
    private val registerRepository: RegisterRepository,
    private val registerModuleRepository: RegisterModuleRepository,
    private val loginRepository: LoginRepository,
    private val authProvider: AuthProvider,
    private val appVersionRepository: AppVersionRepository,
    private val consentRepository: ConsentRepository,
    loadingStateViewModel: LoadingStateViewModel
) : LoadingStateViewModel by loadingStateViewModel, ViewModel() {
    /**
     * Stays null until the coroutine started by initial() finishes. Until then, appRegister sends
     * "1" and onSuccessLoginResponse sends 1 for the terms, privacy and marketing versions.
     */
    private var internalVersionModel: AppVersionModel? = null

    /**
     * Every result, success or failure, is posted here as an AppRegisterViewModelEvent, and none
     * of the public methods return network results directly.
     */
    val appEvent: MutableLiveEvent<AppRegisterViewModelEvent> = mutableLiveEvent()
    /**
     * This is one shared object that is changed in place and never replaced, so edits made through
     * the three helpers below are what onSuccessLoginResponse turns into 1/0 consent flags. It
     * starts with all three flags false.
     */
    val registerMarketingOptionModel: MarketingOptionModel = MarketingOptionModel(false, false, false)
    /**
     * Filled by onSuccessRegisterResponse and read by onSuccessLoginResponse. In this class only
     * testcaseRegisterSuccess clears it, so each further successful registration appends more
     * items.
     */
    private val internalTracesItems = arrayListOf<TracesItem?>()
    /**
     * Must be called before appRegister and before any login, or the fallback version numbers are
     * used instead.
     */
    fun initial() {
        viewModelScope.launch {
            internalVersionModel = appVersionRepository.getAppVersion(false)
        }
    }

    /**
     * Returns the string resource of the first rule that fails, or null when all rules pass, so
     * the user sees one error at a time in this fixed order. First name, last name, mobile,
     * password and confirm password are checked in turn, and email is checked last. For example,
     * firstName "Ann" with lastName "" stops at register_error_lastname_empty, and the mobile and
     * password fields are never examined.
     */
    private fun validate(
        firstName: String?,
        lastName: String?,
        mobileNo: String?,
        userName: String?,
        password: String?,
        confirmPassword: String?
    ): Int? {
        if (firstName.emptyOrNull()) {
            return R.string.register_error_firstname_empty

        } else if (firstName.isNumberSpecialChar()) {
            return R.string.register_error_firstname_char

        } else if (lastName.emptyOrNull()) {
            return R.string.register_error_lastname_empty

        } else if (lastName.isNumberSpecialChar()) {
            return R.string.register_error_lastname_char

        } else if (mobileNo.emptyOrNull()) {
            return R.string.register_error_mobile_empty

        } else if (mobileNo?.value()?.length != 10) {
            return R.string.register_error_mobile_lenght

        } else if (!mobileNo.isMobile()) {
            return R.string.register_error_mobile_format

        } else if (password.emptyOrNull()) {
            return R.string.register_error_password_empty

        } else if (password.value().length < 8) {
            return R.string.register_error_password_lenght

        } else if (password.isSpecialChar()) {
            return R.string.register_error_password_char

        } else if (confirmPassword.emptyOrNull()) {
            return R.string.register_error_cfpass_empty

        } else if (confirmPassword.value().length < 8 && password.isSpecialChar()) {
            return R.string.register_error_cfpass_char

        } else if (password != confirmPassword) {
            return R.string.register_error_cfpass_notmatch

        } else if (userName.notEmptyOrNull() && !userName.isEmail()) {
            return R.string.register_error_email_format

        } else {
            return null
        }

    }

    /**
     * Overwrites all three flags together, so the caller must pass the full current state and not
     * just the toggle that changed.
     */
    fun editMarketingOptionModel(
        isCheckEmail: Boolean,
        isCheckSMS: Boolean,
        isCheckNotification: Boolean
    ) {
        registerMarketingOptionModel.isCheckEmail = isCheckEmail
        registerMarketingOptionModel.isCheckSMS = isCheckSMS
        registerMarketingOptionModel.isCheckNotification = isCheckNotification
    }

    fun clearMarketingOptionModel() {
        registerMarketingOptionModel.isCheckEmail = false
        registerMarketingOptionModel.isCheckSMS = false
        registerMarketingOptionModel.isCheckNotification = false
    }

    fun checkAllMarketingOptionModel() {
        registerMarketingOptionModel.isCheckEmail = true
        registerMarketingOptionModel.isCheckSMS = true
        registerMarketingOptionModel.isCheckNotification = true
    }


    /**
     * Gives the caller a Boolean to gate the network steps, and posts the validation message as a
     * Failure event when it returns false. When it returns true, nothing is posted.
     */
    fun validateAlert(
        firstName: String?,
        lastName: String?,
        mobileNo: String?,
        userName: String?,
        password: String?,
        confirmPassword: String?
    ): Boolean {
        val statusCode = validate(firstName, lastName, mobileNo, userName, password, confirmPassword)
        return if (statusCode == null) {
            true
        } else {
            appEvent.setEventValue(AppRegisterViewModelEvent.Failure(statusCode.asMessage()))
            false
        }

    }

    /**
     * This is the server-side pre-check before the OTP step. A rejection can arrive in two ways:
     * as a successful HTTP response whose body has success != true and a string code, or as an
     * HttpException whose parsed error carries an integer code. The same meanings are mapped in
     * both places.
     */
    fun appValidateRegister(contactNumber: String, email: String, refUserCode: String?) {
        viewModelScope.launch {
            showLoading()
            val response = registerModuleRepository.validateRegister(contactNumber, email, refUserCode)
            // The loader is hidden before the Result is examined, so each branch below posts its
            // event with the loader already dismissed.
            hideLoading()
            // Success and failure of the Result exclude each other, and a failure is either an
            // HttpException or not. So exactly one of the three blocks below posts one event per
            // call.
            if (response.isSuccess) {
                response.getOrThrow().run {
                    // Comparing with true means a null success field is treated as a rejection.
                    if (this.success == true) {
                        appEvent.setEventValue(AppRegisterViewModelEvent.ValidateRegisterSuccess())
                    } else {
                        // Body codes are compared as strings after value(). For example, a body
                        // code "2078" maps to the duplicate-mobile message, and an unknown code
                        // falls through to the server's own message.
                        if (this.code?.value() == "2078") {
                            appEvent.setEventValue(AppRegisterViewModelEvent.Failure(R.string.register_error_mobile_dup.asMessage()))
                        } else if (this.code?.value() == "2089") {
                            appEvent.setEventValue(AppRegisterViewModelEvent.Failure(R.string.register_error_email_dup.asMessage()))
                        } else if (this.code?.value() == "404") {
                            appEvent.setEventValue(AppRegisterViewModelEvent.Failure(R.string.register_error_refusercode_dup.asMessage()))
                        } else if (this.code?.value() == "100001") {
                            appEvent.setEventValue(AppRegisterViewModelEvent.Failure(R.string.register_error_code_100001.asMessage()))
                        } else {
                            appEvent.setEventValue(AppRegisterViewModelEvent.Failure(this.message.asMessage()))
                        }
                    }
                }
            }

            // toError parses the error body of the HTTP response. A null error code lands in the
            // else branch, which shows the server message from that body.
            if (response.exceptionOrNull() is HttpException) {
                val htpErrorResponse = (response.exceptionOrNull() as HttpException).toError()
                when (htpErrorResponse.error?.code) {
                    // 403 is shown as a general system error and not as a field problem.
                    403 -> {
                        appEvent.setEventValue(AppRegisterViewModelEvent.Failure(R.string.login_error_system.asMessage()))
                    }
                    404 -> {
                        appEvent.setEventValue(AppRegisterViewModelEvent.Failure(R.string.register_error_refusercode_dup.asMessage()))
                    }
                    2078 -> {
                        appEvent.setEventValue(AppRegisterViewModelEvent.Failure(R.string.register_error_mobile_dup.asMessage()))

                    }
                    2089 -> {
                        appEvent.setEventValue(AppRegisterViewModelEvent.Failure(R.string.register_error_email_dup.asMessage()))

                    }
                    else -> {
                        appEvent.setEventValue(AppRegisterViewModelEvent.Failure(htpErrorResponse.error?.message.asMessage()))
                    }
                }
            }


            // Covers failures that are not HTTP errors, such as a thrown I/O error, and shows the
            // throwable's own message.
            if (response.exceptionOrNull() != null && !(response.exceptionOrNull() is HttpException)) {
                appEvent.setEventValue(AppRegisterViewModelEvent.Failure(response.exceptionOrNull()!!.asMessage()))
            }

        }
    }

    /**
     * Requests an OTP for the number and posts ShowOtp with the reference code and the expiry
     * value. A null expiry becomes 0.
     */
    fun getOtp(mobileNo: String) {
        viewModelScope.launch {
            showLoading()
            val response = registerRepository.getOtp(mobileNo)
            hideLoading()
            if (response.isSuccess) {
                response.getOrThrow().run {
                    appEvent.setEventValue(
                        AppRegisterViewModelEvent.ShowOtp(
                            this.refcode.toString(),
                            this.expiredate?.toInt() ?: 0
                        )
                    )
                }
            }

            if (response.exceptionOrNull() is HttpException) {
                val htpErrorResponse =   (response.exceptionOrNull() as HttpException).toError()
                appEvent.setEventValue(AppRegisterViewModelEvent.Failure(htpErrorResponse.error?.message.asMessage()))
            }

            if (response.exceptionOrNull() != null && !(response.exceptionOrNull() is HttpException)) {
                appEvent.setEventValue(AppRegisterViewModelEvent.Failure(response.exceptionOrNull()!!.asMessage()))
            }
        }

    }

    /**
     * Plain registration. Gender and birthdate are converted by the helpers below, the terms and
     * privacy versions come from the version model, and notifications are always sent as enabled.
     * On success, the user id and a click event are tracked before the welcome-point check. A
     * wrong OTP (code 2091, whether in the body or as an HTTP error) and HTTP 400/403 post
     * FailureWithStatusCode. Other HTTP errors post a plain Failure. Any other body rejection
     * posts FailureWithStatusCode with the server message.
     */
    fun appRegister(
        firstName: String,
        lastName: String,
        email: String,
        contactNumber: String,
        password: String,
        confirmPassword: String,
        otp: String,
        refCode: String,
        isMale: Boolean? = null,
        birthdate: Long?,
        refUserCode: String?
    ) {
        viewModelScope.launch {
            showLoading()
            val gender = getGenderApi(isMale)
            val birth = getDateApi(birthdate)
            // The string template turns whatever type termandcondition has into a String. For
            // example, a version of 3 is sent as "3", and a missing model is sent as "1".
            val termAndCondition = "${internalVersionModel?.termandcondition ?: "1"}"
            val dataPrivacy = "${internalVersionModel?.dataprivacy ?: "1"}"
            val response = registerModuleRepository.register(
                deviceNotificationEnable = true,
                password = password,
                confirmPassword = confirmPassword,
                firstname = firstName,
                lastname = lastName,
                gender = gender,
                birthdate = birth,
                email = email,
                contact_number = contactNumber,
                termAndCondition = termAndCondition,
                dataPrivacy = dataPrivacy,
                otp = otp,
                refCode = refCode,
                refUserCode = refUserCode
            )
            hideLoading()

            if (response.isSuccess) {
                response.getOrThrow().run {
                    if (this.success == true) {
                        trackUserId(data?.userId.value())
                        trackEvent("register_button", "click_register_button", data?.userId)
                        // The traces sit under data.buzzebees.traces. A null anywhere on that path
                        // reaches onSuccessRegisterResponse as null and gives a plain
                        // RegisterSuccess.
                        onSuccessRegisterResponse(this.data?.buzzebees?.traces)

                    } else {
                        if (this.code?.value() == "2091") {
                            appEvent.setEventValue(
                                AppRegisterViewModelEvent.FailureWithStatusCode(
                                    R.string.otp_dialog_error_otp_incorrect.asMessage()
                                )
                            )

                        } else {
                            appEvent.setEventValue(AppRegisterViewModelEvent.FailureWithStatusCode(this.message.asMessage()))
                        }
                    }
                }
            }

            if (response.exceptionOrNull() is HttpException) {
                val htpErrorResponse =   (response.exceptionOrNull() as HttpException).toError()
                when (htpErrorResponse.error?.code) {
                    // 2091 is the OTP-incorrect code, handled the same as the body code "2091"
                    // above.
                    2091 -> {
                        appEvent.setEventValue(AppRegisterViewModelEvent.FailureWithStatusCode(R.string.otp_dialog_error_otp_incorrect.asMessage()))

                    }
                    400 -> {
                        appEvent.setEventValue(AppRegisterViewModelEvent.FailureWithStatusCode(R.string.login_error_notfound.asMessage()))
                    }
                    403 -> {
                        appEvent.setEventValue(AppRegisterViewModelEvent.FailureWithStatusCode(R.string.login_error_system.asMessage()))

                    }
                    else -> {
                        appEvent.setEventValue(AppRegisterViewModelEvent.Failure(htpErrorResponse.error?.message.asMessage()))
                    }
                }
            }

            if (response.exceptionOrNull() != null && !(response.exceptionOrNull() is HttpException)) {
                appEvent.setEventValue(AppRegisterViewModelEvent.Failure(response.exceptionOrNull()!!.asMessage()))
            }
        }
    }

    /**
     * Facebook registration. The mobile number is sent as both username and contact_number, and
     * the terms and privacy versions come from the caller instead of the version model. Unlike
     * appRegister, no error code is mapped: every failure posts a plain Failure with the server or
     * exception message.
     */
    fun registerFacebook(
        firstName: String,
        lastName: String,
        email: String,
        contactNumber: String,
        password: String,
        confirmPassword: String,
        otp: String,
        refCode: String,
        accessToken: String,
        isMale: Boolean? = null,
        birthdate: Long?,
        termAndCondition: String,
        dataPrivacy: String,
        refUserCode: String?
    ) {
        viewModelScope.launch {
            showLoading()
            val gender = getGenderApi(isMale)
            val birth = getDateApi(birthdate)
            val response = registerModuleRepository.registerFacebook(
                deviceNotificationEnable = true,
                username = contactNumber,
                password = password,
                confirmPassword = confirmPassword,
                firstname = firstName,
                lastname = lastName,
                gender = gender,
                birthdate = birth,
                email = email,
                contact_number = contactNumber,
                termAndCondition = termAndCondition,
                dataPrivacy = dataPrivacy,
                otp = otp,
                refCode = refCode,
                accessToken = accessToken,
                refUserCode = refUserCode
            )
            hideLoading()

            if (response.isSuccess) {
                response.getOrThrow().run {
                    if (this.success == true) {
                        trackUserId(data?.userId.value())
                        // The event name keeps the Facebook path apart from plain and Google
                        // registration in tracking.
                        trackEvent("register_button_facebook", "click_register_button_facebook", data?.userId)
                        onSuccessRegisterResponse(this.data?.buzzebees?.traces)
                    } else {
                        appEvent.setEventValue(AppRegisterViewModelEvent.Failure(this.message.asMessage()))
                    }
                }
            }

            if (response.exceptionOrNull() is HttpException) {
                val htpErrorResponse =   (response.exceptionOrNull() as HttpException).toError()
                appEvent.setEventValue(AppRegisterViewModelEvent.Failure(htpErrorResponse.error?.message.asMessage()))
            }

            if (response.exceptionOrNull() != null && !(response.exceptionOrNull() is HttpException)) {
                appEvent.setEventValue(AppRegisterViewModelEvent.Failure(response.exceptionOrNull()!!.asMessage()))
            }
        }

    }

    /**
     * Google registration, the same as registerFacebook except that it passes idToken instead of
     * accessToken and uses its own tracking event name.
     */
    fun registerGoogle(
        firstName: String,
        lastName: String,
        email: String,
        contactNumber: String,
        password: String,
        confirmPassword: String,
        otp: String,
        refCode: String,
        idToken: String,
        isMale: Boolean? = null,
        birthdate: Long?,
        termAndCondition: String,
        dataPrivacy: String,
        refUserCode: String?
    ) {
        viewModelScope.launch {
            showLoading()
            val gender = getGenderApi(isMale)
            val birth = getDateApi(birthdate)
            val response = registerModuleRepository.registerGoogle(
                deviceNotificationEnable = true,
                username = contactNumber,// username use mobile number
                password = password,
                confirmPassword = confirmPassword,
                firstname = firstName,
                lastname = lastName,
                gender = gender,
                birthdate = birth,
                email = email,
                contact_number = contactNumber,
                termAndCondition = termAndCondition,
                dataPrivacy = dataPrivacy,
                otp = otp,
                refCode = refCode,
                idToken = idToken,
                refUserCode = refUserCode

            )
            hideLoading()

            if (response.isSuccess) {
                response.getOrThrow().run {
                    if (this.success == true) {
                        trackUserId(data?.userId.value())
                        trackEvent("register_button_Gmail", "click_register_button_Gmail", data?.userId)
                        onSuccessRegisterResponse(this.data?.buzzebees?.traces)

                    } else {
                        appEvent.setEventValue(AppRegisterViewModelEvent.Failure(this.message.asMessage()))
                    }
                }
            }

            if (response.exceptionOrNull() is HttpException) {
                val htpErrorResponse =   (response.exceptionOrNull() as HttpException).toError()
                appEvent.setEventValue(AppRegisterViewModelEvent.Failure(htpErrorResponse.error?.message.asMessage()))
            }

            if (response.exceptionOrNull() != null && !(response.exceptionOrNull() is HttpException)) {
                appEvent.setEventValue(AppRegisterViewModelEvent.Failure(response.exceptionOrNull()!!.asMessage()))
            }
        }
    }

    /**
     * Stores every returned trace for the later login step, then checks only for a welcome-point
     * trace to decide which success event to post. For example, three traces that include one with
     * the welcome-point id and 150 points give RegisterSuccessWithShowWelcomePoint with 150
     * formatted by quantity(). The same three traces without that id give RegisterSuccess.
     */
    private fun onSuccessRegisterResponse(traces: List<TracesItem?>?) {
        if (traces != null) {
            // The traces are kept here even when no popup is shown now, because
            // onSuccessLoginResponse builds its list from them.
            internalTracesItems.addAll(traces)
            // Only the first matching trace is used. Null entries in the list simply fail the id
            // test.
            val welcomePoint = traces.filter {
                it?.id == "SunVendingProjectWelcomePoint"
            }.firstOrNull()

            if (welcomePoint != null) {
                appEvent.setEventValue(
                    AppRegisterViewModelEvent.RegisterSuccessWithShowWelcomePoint(
                        (welcomePoint.points ?: 0).quantity()
                    )
                )
            } else {
                appEvent.setEventValue(AppRegisterViewModelEvent.RegisterSuccess())
            }
        } else {
            appEvent.setEventValue(AppRegisterViewModelEvent.RegisterSuccess())
        }
    }

    /**
     * Logs in with username and password. On success, the token is saved first and then the
     * consent and trace step runs, so that step runs after the token is stored.
     */
    fun usernameLogin(username: String, password: String) {
        viewModelScope.launch {
            showLoading()
            val response = loginRepository.usernamePasswordLogin(username, password)
            hideLoading()

            if (response.isSuccess) {
                response.getOrThrow().run {
                    // This path stores the token via value(), while the Facebook and Google logins
                    // use toString().
                    authProvider.saveAuthToken(this.token.value())
                    onSuccessLoginResponse()
                }
            }

            if (response.exceptionOrNull() is HttpException) {
                val htpErrorResponse =   (response.exceptionOrNull() as HttpException).toError()
                appEvent.setEventValue(AppRegisterViewModelEvent.Failure(htpErrorResponse.error?.message.asMessage()))
            }

            if (response.exceptionOrNull() != null && !(response.exceptionOrNull() is HttpException)) {
                appEvent.setEventValue(AppRegisterViewModelEvent.Failure(response.exceptionOrNull()!!.asMessage()))
            }
        }

    }

    /**
     * Same flow as usernameLogin, but exchanges a Facebook access token.
     */
    fun loginFacebook(accessToken: String) {
        viewModelScope.launch {
            showLoading()
            val response = loginRepository.facebookLogin(accessToken)
            hideLoading()

            if (response.isSuccess) {
                response.getOrThrow().run {
                    authProvider.saveAuthToken(this.token.toString())
                    onSuccessLoginResponse()
                }
            }

            if (response.exceptionOrNull() is HttpException) {
                val htpErrorResponse =   (response.exceptionOrNull() as HttpException).toError()
                appEvent.setEventValue(AppRegisterViewModelEvent.Failure(htpErrorResponse.error?.message.asMessage()))
            }

            if (response.exceptionOrNull() != null && !(response.exceptionOrNull() is HttpException)) {
                appEvent.setEventValue(AppRegisterViewModelEvent.Failure(response.exceptionOrNull()!!.asMessage()))
            }
        }
    }

    /**
     * Same flow as usernameLogin, but exchanges a Google id token.
     */
    fun loginGoogle(idToken: String) {
        viewModelScope.launch {
            showLoading()
            val response = loginRepository.googleLogin(idToken = idToken)
            hideLoading()

            if (response.isSuccess) {
                response.getOrThrow().run {
                    authProvider.saveAuthToken(this.token.toString())
                    onSuccessLoginResponse()
                }
            }

            if (response.exceptionOrNull() is HttpException) {
                val htpErrorResponse =   (response.exceptionOrNull() as HttpException).toError()
                appEvent.setEventValue(AppRegisterViewModelEvent.Failure(htpErrorResponse.error?.message.asMessage()))
            }

            if (response.exceptionOrNull() != null && !(response.exceptionOrNull() is HttpException)) {
                appEvent.setEventValue(AppRegisterViewModelEvent.Failure(response.exceptionOrNull()!!.asMessage()))
            }
        }
    }

    /**
     * Runs in its own coroutine after any successful login. It posts consent using the stored
     * version numbers (1 when no model was loaded) and the marketing flags as 1 or 0. It then
     * decides between the trace-list popup and a plain LoginSuccess. The result of updateConsent
     * is not read, so a login success event follows whatever that call returns.
     */
    private fun onSuccessLoginResponse() {
        viewModelScope.launch {
            showLoading()
            // The null and 20 arguments are passed unchanged to ConsentRepository.updateConsent.
            consentRepository.updateConsent(
                internalVersionModel?.termandcondition ?: 1,
                internalVersionModel?.dataprivacy ?: 1,
                internalVersionModel?.marketingoption ?: 1,
                if (registerMarketingOptionModel.isCheckEmail) 1 else 0,
                if (registerMarketingOptionModel.isCheckSMS) 1 else 0,
                if (registerMarketingOptionModel.isCheckNotification) 1 else 0,
                null,
                20
            )
            hideLoading()
            if (internalTracesItems.size > 0) {
                // Works on a copy so that removing entries leaves internalTracesItems untouched.
                val popupTraceList = mutableListOf<TracesItem?>()
                popupTraceList.addAll(internalTracesItems)
                // The welcome point was already shown at registration, so it is dropped here. For
                // example, three stored traces including one welcome point leave two, and those
                // two go into LoginSuccessWithShowTraceList.
                popupTraceList.removeAll {
                    it?.id == "SunVendingProjectWelcomePoint"
                }
                if (popupTraceList.size > 0) {
                    // filterNotNull runs only when the list is built, so the event carries a
                    // non-null ArrayList.
                    appEvent.setEventValue(AppRegisterViewModelEvent.LoginSuccessWithShowTraceList(ArrayList(popupTraceList.filterNotNull())))
                } else {
                    appEvent.setEventValue(AppRegisterViewModelEvent.LoginSuccess())
                }
            } else {
                appEvent.setEventValue(AppRegisterViewModelEvent.LoginSuccess())
            }
        }
    }

    /**
     * Converts epoch milliseconds to seconds by integer division, which drops the remainder. For
     * example, 788933940999 becomes 788933940, and null stays null.
     */
    private fun getDateApi(datetime: Long?): Long? {
        return if (datetime != null) {
            datetime / 1000
        } else {
            null
        }
    }

    /**
     * Maps the gender flag to the strings the register API takes: true gives "male", false gives
     * "female", and null gives an empty string.
     */
    private fun getGenderApi(isMale: Boolean?): String {
        return if (isMale != null) {
            if (isMale) {
                "male"
            } else {
                "female"
            }
        } else {
            ""
        }
    }

    /**
     * Replaces the stored traces with those from the embedded template and then runs a username
     * login. This takes the post-login trace popup path in onSuccessLoginResponse without a real
     * registration. The cast expects Gson to have built the traces list as an ArrayList.
     */
    fun testcaseRegisterSuccess() {
        internalTracesItems.clear()
        val buzzebees = getTraceListTemplate().data?.buzzebees
        internalTracesItems.addAll(buzzebees?.traces as ArrayList<TracesItem?>)
        usernameLogin("0000000000", "TEST_PASSWORD_PLACEHOLDER")
    }

    /**
     * Parses the embedded JSON into a RegisterModuleResponse with a new Gson instance on each
     * call. Only its data.buzzebees.traces part is used, by testcaseRegisterSuccess.
     */
    private fun getTraceListTemplate(): RegisterModuleResponse {
        val registerResponse = Gson().fromJson(
            "{\"success\":true,\"data\":{\"status\":\"complete\",\"username\":\"1000000000000\",\"userId\":\"SVA_1000000000000\",\"membershipId\":1275088,\"app_id\":\"APP_ID_PLACEHOLDER\",\"firstname\":\"test\",\"lastname\":\"user\",\"email\":\"test.user@mail.example\",\"gender\":\"male\",\"birthdate\":788933940,\"userReferralPoint\":10,\"buzzebees\":{\"points\":150,\"updated_points\":{\"points\":160,\"time\":1664511607},\"description\":\"Register Get Points\",\"user_levels\":1,\"traces\":[{\"Id\":\"SunVendingProjectRegisterUserLevel\",\"Current\":0,\"Change\":1,\"Points\":0,\"ObjectId\":null,\"ValueResetReason\":\"period\",\"UserDescription\":null,\"UserLevel\":1,\"CustomInfo\":null,\"LineMessageSetting\":null},{\"Id\":\"SunVendingProjectWelcomePoint\",\"Current\":0,\"Change\":1,\"Points\":150,\"ObjectId\":null,\"ValueResetReason\":\"period\",\"UserDescription\":\"Register Get Points\",\"UserLevel\":0,\"CustomInfo\":null,\"LineMessageSetting\":null},{\"Id\":\"SunVendingProject_UserReferral\",\"Current\":0,\"Change\":1,\"Points\":1500,\"ObjectId\":null,\"ValueResetReason\":\"period\",\"UserDescription\":\"Register Get Points\",\"UserLevel\":0,\"CustomInfo\":null,\"LineMessageSetting\":null},{\n  \"Id\": \"SunVendingProjectWelcomeCoupon\",\n  \"Current\": 0,\n  \"Change\": 1,\n  \"Points\": 100,\n  \"ObjectId\": null,\n  \"ValueResetReason\": \"period\",\n  \"UserDescription\": \"Register Get Points\",\n  \"UserLevel\": 0,\n  \"CustomInfo\": null,\n  \"LineMessageSetting\": null\n}]}}}",
            RegisterModuleResponse::class.java
        )
        return registerResponse
    }


}
