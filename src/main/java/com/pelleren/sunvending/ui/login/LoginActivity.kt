/*
 * Drives the login screen: username/password login, Google and Facebook sign-in, a Thai/English
 * language switch and the hand-off of deep links. afterSetContent wires every click and text
 * listener and subscribes to the loading, login, deep-link and consent events of the view models.
 * Only after that does it ask the deep-link view model to handle the incoming intent and set the
 * first login-button state. Social sign-ins keep a RegisterModel built from the provider profile,
 * and a later FailureToRegister event uses it to prefill RegisterActivity. Google and Facebook
 * results both come back through onActivityResult, and a successful login replaces the task with
 * MainActivity, carrying any saved deep-link extras.
 */
package com.pelleren.sunvending.ui.login

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.pelleren.base.view_model.login.LoginViewModelEvent
import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.ActivityLoginBinding
import com.pelleren.sunvending.model.RegisterModel
import com.pelleren.sunvending.model.mapToRegisterFbModel
import com.pelleren.sunvending.model.mapToRegisterGoogleModel
import com.pelleren.sunvending.trackEvent
import com.pelleren.sunvending.trackScreen
import com.pelleren.sunvending.ui.MainActivity
import com.pelleren.sunvending.ui.base.BaseActivity
import com.pelleren.sunvending.ui.change_password.ChangePasswordActivity
import com.pelleren.sunvending.ui.common.AppAlertConsentAgeDialog
import com.pelleren.sunvending.ui.common.AppAlertConsentDialog
import com.pelleren.sunvending.ui.common.AppAlertDialog
import com.pelleren.sunvending.ui.forgot_password.ForgotPasswordActivity
import com.pelleren.sunvending.ui.register.RegisterActivity
import com.pelleren.sunvending.ui.splash.DeeplinkViewModel
import com.pelleren.sunvending.ui.splash.DeeplinkViewModelEvent
import com.pelleren.sunvending.utils.toggleView
import com.pelleren.utils.event.EventObserver
import com.pelleren.utils.utils.value
import com.pelleren.utils.utils.view.string
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.yariksoffice.lingver.Lingver
import java.util.Locale
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class LoginActivity : BaseActivity<ActivityLoginBinding>() {

    /**
     * Created anew for each Facebook attempt and set to null after a successful callback; while it
     * is null, onActivityResult forwards nothing to the Facebook SDK.
     */
    private var callbackManager: CallbackManager? = null
    /**
     * Assigned in afterSetContent before any click handler that reads it can run; reading it
     * earlier throws.
     */
    private lateinit var googleSignInClient: GoogleSignInClient
    internal val loginViewModel: AppLoginViewModel by viewModel()
    /**
     * Profile data from the latest Facebook or Google sign-in, kept so FailureToRegister can open
     * registration prefilled. The register and social buttons reset it to null first, so data from
     * an earlier attempt is not reused.
     */
    var registerModel:RegisterModel? = null
    /**
     * Seeded from the launching intent's extras, or an empty Bundle when there are none, so
     * handleDeeplink sees the data that opened this screen.
     */
    private val deeplinkViewModel: DeeplinkViewModel by stateViewModel(state = { intent.extras ?: Bundle() })

    override fun createBinding(): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(layoutInflater)
    }

    override fun afterSetContent() {
        trackScreen("log_in_page".lowercase())

        // Fetches the messaging token asynchronously; a failed task returns early and nothing is
        // saved.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                return@OnCompleteListener
            }
            val token = task.result!!
            loginViewModel.saveFcmToken(token)
        })

        // Configure Google Sign In
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build()

        // The same client serves the Gmail button's sign-out and sign-in intent and the result
        // parsing in onActivityResult.
        googleSignInClient = GoogleSignIn.getClient(this, gso)


        // Starts with both underlines grey and the error text hidden.
        hideUnderLineError()

        // ORs the underline bit into the existing paint flags, so flags already set, such as
        // anti-aliasing, stay on.
        binding.tvLoginDevice.setPaintFlags(binding.tvLoginDevice.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG);

        binding.btnRegister.setOnClickListener {
            registerModel = null
            // A null model opens the registration form without prefilled data.
            startActivity(RegisterActivity.newIntent(this, null))
        }

        binding.linkForgetPassword.setOnClickListener {
            trackEvent("forgot_password", "click_forgot_password")
            startActivity(Intent(this, ForgotPasswordActivity::class.java))
        }

        binding.btnLogin.setOnClickListener {
            val username = binding.edtUsername.string()
            val password = binding.edtPassword.string()
            // Only a pair that passes validate is sent to usernameLogin; the button itself is
            // enabled only while both fields are non-empty, see setButtonState.
            if (loginViewModel.validate(username, password)) {
                loginViewModel.usernameLogin(binding.edtUsername.text.toString(), binding.edtPassword.text.toString())
            }
        }

        binding.btnGmailLogin.setOnClickListener {
            registerModel = null
            // Signs out any cached Google account before launching the sign-in intent, so the
            // account chooser appears again instead of reusing the last account; the intent starts
            // only once sign-out completes.
            googleSignInClient.signOut().addOnCompleteListener(this) {
                val signInIntent = googleSignInClient.signInIntent
                startActivityForResult(signInIntent, RC_SIGN_IN)
            }
        }

        binding.linkLoginDevice.setOnClickListener {
            // Enters MainActivity in a cleared task without logging in, and finish drops this
            // screen.
            startActivity(MainActivity.newIntentClearTask(this))
            finish()
        }

        binding.btnFacebookLogin.setOnClickListener {
            registerModel = null
            // On success the Graph profile JSON and the current access token build registerModel,
            // then that token is sent to the view model; a Facebook error is only logged.
            facebookLogin(
                success = {
                    registerModel = it.mapToRegisterFbModel(AccessToken.getCurrentAccessToken()?.token)
                    loginViewModel.facebookLogin(AccessToken.getCurrentAccessToken()?.token.value())
                },
                failure = { Timber.d("failure ${it.message.value()}") }
            )
        }

        binding.btnHidePassword.setOnClickListener {
            binding.edtPassword.toggleView(this,binding.btnHidePassword)
        }


        // Both watchers recompute button enablement after each edit; only afterTextChanged does
        // any work.
        binding.edtUsername.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                setButtonState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        binding.edtPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                setButtonState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })


        binding.btnTh.setOnClickListener {
            // A tap on the language already selected does nothing, so the whole task is not
            // restarted needlessly.
            if (!binding.btnTh.isSelected){
                refreshPageLanguage(Locale("th","TH"))
            }
        }

        binding.btnEn.setOnClickListener {
            if (!binding.btnEn.isSelected){
                refreshPageLanguage(Locale("en","US"))
            }
        }

        // The stored Lingver language picks the highlight: "th" selects Thai, and any other value
        // selects English.
        setLanguage(Lingver.getInstance().getLanguage() == "th")

        // Observe loading state

        loginViewModel.loadingState.observe(this, EventObserver {
            // Each loading event shows or hides the overlay that covers the form.
            binding.progressOverlay.visibility = if (it) View.VISIBLE else View.GONE
        })

        // Observe event
        loginViewModel.event.observe(this, EventObserver {
            when (it) {
                is LoginViewModelEvent.LoginSuccess -> {
                    hideUnderLineError()
                    val intent = MainActivity.newIntentClearTask(this)
                    // Deep-link extras saved earlier by fromDeepLink are copied into the
                    // MainActivity intent, so the linked page can still be reached after login.
                    loginViewModel.getFromDeepLink()?.let { v ->
                        intent.putExtras(v)
                    }
                    startActivity(intent)
                    finish()
                }
                is LoginViewModelEvent.ForgetPasswordSuccess -> {
                    AppAlertDialog(this).onBind(
                            null,
                            "We have sent a password recover \ninstructions to your email.",
                            null,
                            ContextCompat.getDrawable(this, R.drawable.ic_clarity_email),
                    ).show()
                }
                is LoginViewModelEvent.Failure -> {
                    // The message is resolved against this context and shown under the password
                    // field, with both underlines turned red.
                    showUnderLineError(it.message.resolve(this))
                }
                else -> Unit
            }
        })

        deeplinkViewModel.deeplinkEvents.observe(this, EventObserver {
            // A reset-password link opens ChangePasswordActivity on top of login with its email
            // and refCode. The other destinations are only recorded by fromDeepLink and take
            // effect after a later successful login.
            when (it) {
                is DeeplinkViewModelEvent.GoToResetPasswordPage -> {
                    val i = Intent(this, ChangePasswordActivity::class.java)
                    i.putExtra("username", it.email)
                    i.putExtra("refCode", it.refCode)
                    startActivity(i)
                }
                is DeeplinkViewModelEvent.GoToStore,
                is DeeplinkViewModelEvent.GoToReward,
                is DeeplinkViewModelEvent.GoToHistory,
                is DeeplinkViewModelEvent.GoToProfile,
                is DeeplinkViewModelEvent.GoToHome,
                is DeeplinkViewModelEvent.GoToDetail ->{
                    loginViewModel.fromDeepLink(this.intent)
                }
            }


        })

        loginViewModel.appEvent.observe(this, EventObserver {
            // Drives the consent chain: terms, then privacy, then marketing, then consent age,
            // then main. Terms and privacy advance only when their dialog reports true, so
            // declining leaves the user on the login screen. Marketing advances whatever is
            // chosen, passing the selected option model on.
            when (it) {
                is AppLoginViewModelEvent.LoginSuccess -> {
                    val intent = MainActivity.newIntentClearTask(this)
                    loginViewModel.getFromDeepLink()?.let { v ->
                        intent.putExtras(v)
                    }
                    startActivity(intent)
                    finish()
                }
                is AppLoginViewModelEvent.ShowTermAndConditionDialog -> {
                    AppAlertConsentDialog(this).onBind(
                            getString(R.string.register_term_and_con_title),
                            AppAlertConsentDialog.Type.TERM,
                            loginViewModel.getUrlTerm(),
                            null,
                            { term ->
                                if(term == true) loginViewModel.saveTermAndShowDataPrivacy()
                            }
                    ).show()
                }
                is AppLoginViewModelEvent.ShowDataPrivacyDialog -> {
                    AppAlertConsentDialog(this).onBind(
                            getString(R.string.register_data_privacy_title),
                            AppAlertConsentDialog.Type.PRIVACY,
                            loginViewModel.getUrlPrivacy(),
                            null,
                            { dataPrivacy ->
                                if(dataPrivacy == true) loginViewModel.saveDataPrivacyAndShowMarketing()
                            }
                    ).show()
                }
                is AppLoginViewModelEvent.ShowMarketingOptionDialog -> {
                    AppAlertConsentDialog(this).onBind(
                            "\u0E01\u0E32\u0E23\u0E22\u0E34\u0E19\u0E22\u0E2D\u0E21\u0E40\u0E1E\u0E37\u0E48\u0E2D\u0E27\u0E31\u0E15\u0E16\u0E38\u0E1B\u0E23\u0E30\u0E2A\u0E07\u0E04\u0E4C\u0E17\u0E32\u0E07\u0E01\u0E32\u0E23\u0E15\u0E25\u0E32\u0E14",
                            AppAlertConsentDialog.Type.MARKETING,
                            loginViewModel.getMarketingUrl(),
                            it.marketingOptionModel
                    ) { marketingOptionModel ->
                        loginViewModel.saveMarketingAndShowConsentAge(marketingOptionModel)
                    }.show()
                }
                is AppLoginViewModelEvent.ShowConsentAgeDialog -> {
                    AppAlertConsentAgeDialog(this).onBind { loginViewModel.saveConsentAndGotoMain() }.show()
                }
                is AppLoginViewModelEvent.FailureToRegister -> {
                    // Opens registration prefilled from the last social sign-in; when
                    // registerModel is null, the form is blank. This screen stays underneath.
                    startActivity(RegisterActivity.newIntent(this, registerModel))
                }
                is AppLoginViewModelEvent.Failure -> {
                    showUnderLineError(it.message.resolve(this))
                }
            }
        })

        // Runs after every observer is attached, so events it emits reach the handlers above.
        deeplinkViewModel.handleDeeplink()

        // Sets the first enablement from whatever the fields hold at this point.
        setButtonState()
    }

    /**
     * Selects exactly one of the two language buttons and styles the selected one as active.
     */
    private fun setLanguage(isThai:Boolean){
        binding.btnTh.setSelected(isThai)
        binding.btnEn.setSelected(!isThai)

        if(isThai) changeButtonLanguageState(binding.btnTh,binding.btnEn) else changeButtonLanguageState(binding.btnEn,binding.btnTh)
    }

    /**
     * Saves the locale with Lingver, then starts a fresh LoginActivity without animation and
     * finishes every activity of this affinity, so the screens are rebuilt with resources in the
     * new language.
     */
    private fun refreshPageLanguage(locale: Locale){
        val lingver = Lingver.getInstance()
        lingver.setLocale(this,locale)
        val intent = Intent(this, LoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        overridePendingTransition(0, 0)
        finishAffinity()
    }

    /**
     * setTextAppearance runs before setTextColor because an appearance style can carry its own
     * color, which the explicit color then overrides: bold white for the active button, normal
     * grey for the other.
     */
    private fun changeButtonLanguageState(btnActive:TextView,btnInActive:TextView){
        TextViewCompat.setTextAppearance(btnActive, R.style.TextStyleBold)
        btnActive.setTextColor(getColor(R.color.white))

        TextViewCompat.setTextAppearance(btnInActive, R.style.TextStyleNormal)
        btnInActive.setTextColor(getColor(R.color.gray_disabled2))
    }

    private fun setButtonState() {
        // Example: username "a" and password "" give 1 > 0 && 0 > 0, which is false, so the button
        // stays disabled.
        binding.btnLogin.isEnabled = binding.edtUsername.string().count() > 0 && binding.edtPassword.string().count() > 0
    }


    /**
     * Each call makes a new CallbackManager, logs out of Facebook so the SDK prompts again, starts
     * the read-permission login and registers the callback. The result arrives later through
     * onActivityResult. A cancel is ignored.
     */
    private fun facebookLogin(
        success: ((JSONObject) -> Unit)? = null,
        failure: ((Exception) -> Unit)? = null
    ) {
        callbackManager = CallbackManager.Factory.create()

        LoginManager.getInstance().logOut()
        LoginManager.getInstance().logInWithReadPermissions(this, listOf("public_profile", "email"))
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                // On success it asks the Graph "me" endpoint for the listed fields. success runs
                // only when the response is present, has no error and carries non-null JSON; in
                // any other case nothing is reported.
                if (callbackManager != null) {
                    val request = GraphRequest.newMeRequest(
                        loginResult.accessToken, GraphRequest.GraphJSONObjectCallback { json, response ->
                            if(response != null){
                                if(response.error == null){
                                    if(json != null){
                                        success?.invoke(
                                            json
                                        )
                                    }
                                }
                            }
                        }
                    )
                    val parameters = Bundle()
                    parameters.putString("fields", "id,name,first_name,last_name,email,gender")
                    request.parameters = parameters
                    request.executeAsync()
                }

                // Cleared once the first success arrives, so later activity results are not
                // forwarded; the Graph request already queued runs on its own.
                callbackManager = null
            }

            override fun onCancel() {

            }

            override fun onError(e: FacebookException) {
                failure?.invoke(e)
            }

        })
    }

    /**
     * Both underlines turn red, but the message goes only to the password error view.
     */
    private fun showUnderLineError(message: String) {
        binding.linePassword.setBackgroundColor(getColor(R.color.primary_red))
        binding.lineUsername.setBackgroundColor(getColor(R.color.primary_red))
        binding.errorPassword.visibility = View.VISIBLE
        binding.errorPassword.text = message
    }

    private fun hideUnderLineError() {
        binding.linePassword.setBackgroundColor(getColor(R.color.line_grey2))
        binding.lineUsername.setBackgroundColor(getColor(R.color.line_grey2))
        // The old message text stays in the view, hidden until the next showUnderLineError
        // replaces it.
        binding.errorPassword.visibility = View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is offered to the Facebook manager first; the Google branch runs only for
        // the request code that the Gmail button used.
        callbackManager?.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_SIGN_IN) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // Google Sign In was successful
                val account = task.getResult(ApiException::class.java)
                // The account is mapped into registerModel before its access token is sent to
                // googleLogin, so a later FailureToRegister can prefill registration from it.
                registerModel = account.mapToRegisterGoogleModel()
                loginViewModel.googleLogin(registerModel?.accessToken.value())

            } catch (e: ApiException) {
                // Google Sign In failed
                Timber.w("Google Google sign in failed:= $e")
            }
        }
    }

    companion object {
        /**
         * Compared only for equality in onActivityResult, to pick out the Google sign-in result.
         */
        private const val RC_SIGN_IN = 9004
    }


}
