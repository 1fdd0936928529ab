/*
 * Launch screen that decides where the app opens. On create, it asks Firebase Messaging for the
 * FCM token and registers observers for both view models. It then starts a maintenance check,
 * passing whether the device is in Thai. The auth check runs only after the app view model emits
 * ContinueCheckAuth. Its result goes to login, to the main screen with the launch extras, or to a
 * dialog that links to the Play Store. Maintenance results can instead open a landing URL in a
 * browser, show a dialog, or close this screen.
 */
package com.pelleren.sunvending.ui.splash

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.pelleren.base.view_model.splash.SplashViewModel
import com.pelleren.base.view_model.splash.SplashViewModelEvent
import com.pelleren.sunvending.R
import com.pelleren.sunvending.ui.MainActivity
import com.pelleren.sunvending.ui.common.AppAlertDialog
import com.pelleren.sunvending.ui.login.LoginActivity
import com.pelleren.sunvending.utils.isThai
import com.pelleren.utils.event.EventObserver
import com.pelleren.utils.utils.openPlayStore
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class SplashActivity : AppCompatActivity() {

    /**
     * The first view model handles authorisation. The second handles the FCM token, notification
     * extras and maintenance state.
     */
    private val viewModel by viewModel<SplashViewModel>()
    private val appViewModel by viewModel<AppSplashViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // The token arrives asynchronously and independently of the auth flow. A failed task
        // returns early, so no token is saved.
        FirebaseMessaging.getInstance().token
                .addOnCompleteListener(OnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        return@OnCompleteListener
                    }
                    // Get new FCM registration token
                    val token = task.result
                    appViewModel.saveFcmToken(token!!)

                })
        viewModel.event.observe(this, EventObserver { event ->
            when(event) {
                is SplashViewModelEvent.Loading -> {

                }
                is SplashViewModelEvent.Unauthorized -> {
                    // Inside apply, intent still resolves to this activity's launch intent, so any
                    // deep-link extras are carried over to login.
                    startActivity(Intent(this, LoginActivity::class.java).apply { intent.extras?.let { putExtras(it) } })
                    finish()

                }
                is SplashViewModelEvent.Authorized -> {
                    val intentMain = Intent(this, MainActivity::class.java)
                    // A deep link's extras (FromDeeplink, DeeplinkAction, ...) go on to the main screen.
                    intent.extras?.let { intentMain.putExtras(it) }
                    // These extras are added after the launch extras, so a shared key takes this
                    // value.
                    appViewModel.initNotificationObject(intent)?.let {
                        intentMain.putExtras(it)
                    }
                    // Clearing the task removes the splash from the back stack, so Back on the
                    // main screen does not return here.
                    intentMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intentMain)
                    finish()
                }
                is SplashViewModelEvent.NotAllowed -> {

                    // The activity is not finished here, so the dialog stays over the splash
                    // layout. Its button opens this package's store page.
                    val dialog = AppAlertDialog(this)
                    dialog
                            .onBind(
                                    getString(R.string.app_name),
                                    getString(R.string.version_app_content_allow_use, getString(R.string.app_name))
                            ) {
                                openPlayStore(packageName)
                            }
                            .show()
                }
                is SplashViewModelEvent.CustomEvent -> {}
            }
        })
        appViewModel.event.observe(this, EventObserver {
            when(it) {
                is AppSplashViewModelEvent.ContinueCheckAuth -> {
                    // This is the only place the auth check starts, so authorisation waits for the
                    // maintenance check to allow it.
                    viewModel.start()
                }
                is AppSplashViewModelEvent.GotoLandingUrl -> {
                    val landingUrl = it.landingUrl
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(landingUrl)
                    }
                    // startActivity throws when no app can handle the VIEW intent. The screen
                    // finishes in both cases.
                    try {
                        startActivity(intent)
                        finish()
                    } catch (e: Exception) {
                        Timber.e("No browser found to open this URL")
                        finish()
                    }

                }
                is AppSplashViewModelEvent.MaintenanceExitApp -> {
                    finish()
                }
                is AppSplashViewModelEvent.ShowDialogMaintenance -> {
                    val dialog = AppAlertDialog(this)
                    dialog
                            .onBind(
                                    null,
                                    it.message,
                                    null,
                                    null,
                                    it.buttonText
                            ) {
                                // The click goes back to the app view model rather than opening a
                                // URL here, so the next step comes through this same observer.
                                appViewModel.checkDialogMaintenance(it.landingUrl)
                            }
                            .show()
                }
            }
        })
        // This runs last, after both observers are attached, and starts the whole chain.
        appViewModel.checkMaintenance(isThai())
    }

    /**
     * Only super is called and setIntent is not, so getIntent keeps returning the original launch
     * intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }


    /**
     * Builds one line with the action, the data string and each extra as key=value, separated by
     * spaces. A null intent gives an empty string.
     */
    private fun intentToString(intent: Intent?): String {
        if (intent == null) {
            return ""
        }
        return "action: " +
                intent.action +
                " data: " +
                intent.dataString +
                " extras: " +
                intent.extras!!.keySet().joinToString("") { key ->
                    "$key=${intent.extras!!.get(key)} "
                }
    }

}
