/*
 * Shows a web page in a WebView, loading the URL, optional title and toolbar flag passed in as
 * intent extras. afterSetContent reads the extras, sets up the WebView and attaches a
 * CoreWebViewClient that calls back into this activity. Those callbacks toggle the progress
 * overlay, hand mail, phone and social links to other apps, confirm SSL errors with the user and
 * close the screen on custom scheme links. A replacement WebChromeClient answers geolocation
 * prompts through PermissionX and file inputs through a photo bottom sheet, keeping the page's
 * pending callback in mFilePathCallback until the sheet replies. The locale captured in onCreate
 * is reapplied with Lingver in onStop.
 */
package com.pelleren.sunvending.ui.webview

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.addCallback
import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.ActivityWebviewBinding
import com.pelleren.sunvending.ui.base.BaseActivity
import com.pelleren.sunvending.ui.common.AppBottomSheetPhotoDialog
import com.pelleren.sunvending.ui.common.AppConfirmDialog
import com.pelleren.sunvending.utils.isGPSOpen
import com.pelleren.utils.event.EventObserver
import com.pelleren.utils.utils.safeIntentView
import com.pelleren.utils.utils.value
import com.permissionx.guolindev.PermissionX
import com.yariksoffice.lingver.Lingver
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.io.File
import java.util.Locale

class WebViewActivity : BaseActivity<ActivityWebviewBinding>(),
    CoreWebViewClientCallback {
    /**
     * Its events come from WebviewViewModel.checkUrl and are handled by the observer registered in
     * afterSetContent.
     */
    private val viewModel: WebviewViewModel by viewModel()
    /**
     * Stays empty when the intent carries no "url" extra.
     */
    private var url: String = ""
    private var title: String? = null
    private var isShowToolbar = true

    override fun createBinding(): ActivityWebviewBinding {
        return ActivityWebviewBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * A call with only context and url resolves here, because Kotlin prefers the overload that
         * needs no default arguments. The title and toolbar extras are then absent, and
         * afterSetContent falls back to null and true.
         */
        fun newIntent(context: Context, url: String?): Intent {
            return Intent(
                context,
                WebViewActivity::class.java
            )
                .putExtra("url", url)
        }

        fun newIntent(context: Context, url: String?, title: String? = null): Intent {
            return Intent(
                context,
                WebViewActivity::class.java
            )
                .putExtra("url", url)
                .putExtra("title", title)
        }

        /**
         * This is the only overload that writes the "isShowToolbar" extra.
         */
        fun newIntent(
            context: Context,
            url: String?,
            title: String? = null,
            isShowToolbar: Boolean = true
        ): Intent {
            return Intent(
                context,
                WebViewActivity::class.java
            )
                .putExtra("url", url)
                .putExtra("title", title)
                .putExtra("isShowToolbar", isShowToolbar)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Configuration.locale is read only on API 24 and above, so on older devices
        // mBackedUpLocale stays null and fixLocale does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mBackedUpLocale = applicationContext.resources.configuration.locale
        }
        super.onCreate(savedInstanceState)
    }

    override fun onStop() {
        super.onStop()
        // Reapplies the locale captured in onCreate when the screen stops.
        fixLocale()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun afterSetContent() {
        intent?.extras?.getString("url")?.let {
            url = it
        }
        intent?.extras?.getString("title")?.let {
            title = it
        }
        // getBoolean returns true when the key is missing, and the elvis operator covers an intent
        // with no extras at all.
        isShowToolbar = intent?.extras?.getBoolean("isShowToolbar", true) ?: true

        title?.let {
            binding.toolbar.setTitle(it)
        }

        // onBackPressed is routed through onBackPressedDispatcher, so the toolbar arrow also steps
        // back through the page history first.
        binding.toolbar.setOnNavigationClickListener {
            onBackPressed()
        }
        binding.toolbar.visibility = if (isShowToolbar) View.VISIBLE else View.GONE

        // Replaced by the client that setWebViewTakePictureBrowseImage installs further down.
        binding.webView.webChromeClient = WebChromeClient()
        binding.webView.settings.apply {
            javaScriptCanOpenWindowsAutomatically = false
            loadsImagesAutomatically = true
            setSupportMultipleWindows(false)
            setSupportZoom(true)
            // Every load goes to the network instead of using cached responses.
            cacheMode = WebSettings.LOAD_NO_CACHE
            databaseEnabled = true
            domStorageEnabled = true
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            builtInZoomControls = true
        }
        // The custom scheme prefix passed here is the same one onScheme matches, and the callback
        // methods below are invoked by this client.
        binding.webView.webViewClient = CoreWebViewClient(
            this,
            "sva401067771695980://",
            callback = this
        )

        binding.webView.loadUrl(url)
        Timber.d(url)


        // Shown before the first page starts loading, then hidden by onPageFinished.
        binding.progress.root.visibility = View.VISIBLE
        viewModel.event.observe(this, EventObserver {
            when (it) {
                is WebviewViewModelEvent.ClosePage -> {
                    finish()
                }
                is WebviewViewModelEvent.OpenTell -> {
                    // it.tel is the whole "tel:" URL from checkUrl, so it parses directly into a
                    // dial URI.
                    startActivity(Intent(Intent.ACTION_DIAL).setData(Uri.parse(it.tel)))
                }
            }
        })

        // Must run after the settings above, because it overwrites the plain WebChromeClient
        // assigned earlier.
        setWebViewTakePictureBrowseImage()
        // Back navigates inside the web page history before closing the screen
        onBackPressedDispatcher.addCallback(this) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                finish()
            }
        }
    }

    private fun setWebViewTakePictureBrowseImage() {
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onGeolocationPermissionsShowPrompt(
                origin: String?,
                callback: GeolocationPermissions.Callback?
            ) {
                super.onGeolocationPermissionsShowPrompt(origin, callback)
                PermissionX.init(this@WebViewActivity)
                    .permissions(Manifest.permission.ACCESS_FINE_LOCATION)
                    .request { allGranted, grantedList, deniedList ->
                        if (allGranted) {
                            // If permission is granted but location services are off, this request
                            // is denied and the system location settings are opened. The page has
                            // to ask again once location is on.
                            if (!isGPSOpen()) {
                                // The third argument, retain, is always false, so the WebView asks
                                // again on each request from the origin.
                                callback?.invoke(origin, false, false)
                                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                            } else {
                                callback?.invoke(origin, true, false)
                            }
                        } else {
                            callback?.invoke(origin, false, false)
                        }
                    }
            }

            // Upload Image
            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                // Any earlier unanswered chooser request is first completed with null before the
                // new callback is stored.
                mFilePathCallback?.onReceiveValue(null)
                mFilePathCallback = filePathCallback
                showDialogPhoto()
                // Returning true tells the WebView that the app will call filePathCallback itself.
                return true
            }
        }
    }

    private fun showDialogPhoto() {
        showDialogPhotoOriginalRatioCompact()
    }

    private fun showDialogPhotoOriginalRatioCompact() {
        showDialogPhotoWithSettings(
            enableCrop = false,
            maxWidth = 1024,
            maxHeight = 1024
        )
    }

    private fun showDialogPhotoForDocument() {
        showDialogPhotoWithSettings(
            enableCrop = false,
            maxWidth = 4096,
            maxHeight = 4096
        )
    }

    private fun showDialogPhotoWithSettings(
        enableCrop: Boolean = false,
        maxWidth: Int = 1024,
        maxHeight: Int = 1024
    ) {
        val dialog = AppBottomSheetPhotoDialog.newInstanceNoCrop(maxWidth, maxHeight)

        // The dialog returns a file path, or null when no photo was chosen. Both branches answer
        // the page exactly once and clear the field so the same callback is never answered twice.
        dialog.setCallback {
            if (it != null) {
                mFilePathCallback?.onReceiveValue(arrayOf(Uri.fromFile(File(it))))
                mFilePathCallback = null
            } else {
                mFilePathCallback?.onReceiveValue(null)
                mFilePathCallback = null
            }
        }

        // Shows the sheet even if the activity state has already been saved.
        dialog.showAllowingStateLoss(supportFragmentManager)
    }

    /**
     * Holds at most one pending file chooser callback at a time.
     */
    private var mFilePathCallback: ValueCallback<Array<Uri>>? = null

    override fun openMail(uri: Uri?): Boolean {
        // The Boolean result goes back to CoreWebViewClient.
        return safeIntentView(Intent.createChooser(intentEmail(uri), "Send mail..."))
    }

    /**
     * For a Uri of "mailto:X", the recipient becomes "X". The subject and body are empty.
     */
    fun intentEmail(uri: Uri?): Intent = Intent(Intent.ACTION_SEND).also {
        it.type = "message/rfc822"
        it.putExtra(
            Intent.EXTRA_EMAIL,
            arrayOf(uri.toString().replace("mailto:", ""))
        )
        it.putExtra(Intent.EXTRA_SUBJECT, "")
        it.putExtra(Intent.EXTRA_TEXT, "")
    }

    override fun openTel(uri: Uri?): Boolean {
        // ACTION_DIAL only fills in the number in the dialer, and this method always reports the
        // link as handled.
        startActivity(Intent(Intent.ACTION_DIAL).setData(uri))
        return true
    }

    /**
     * A null url yields an intent with no data. The same pattern is used by openLine,
     * openInstagram, openBlockdit and openYoutube.
     */
    override fun openFacebook(url: String?): Boolean {
        return safeIntentView(
            Intent(Intent.ACTION_VIEW).setData(if (url != null) Uri.parse(url) else null)
        )
    }

    override fun openLine(url: String?): Boolean {
        return safeIntentView(
            Intent(Intent.ACTION_VIEW).setData(
                if (url != null) Uri.parse(url) else null
            )
        )
    }

    override fun openInstagram(url: String?): Boolean {
        return safeIntentView(
            Intent(Intent.ACTION_VIEW).setData(
                if (url != null) Uri.parse(url) else null
            )
        )
    }

    override fun openBlockdit(url: String?): Boolean {
        return safeIntentView(
            Intent(Intent.ACTION_VIEW).setData(
                if (url != null) Uri.parse(url) else null
            )
        )
    }

    override fun openYoutube(url: String?): Boolean {
        return safeIntentView(
            Intent(Intent.ACTION_VIEW).setData(
                if (url != null) Uri.parse(url) else null
            )
        )
    }

    override fun onPageStarted(url: String?) {
        binding.progress.root.visibility = View.VISIBLE
    }

    override fun onPageFinished(url: String?) {
        binding.progress.root.visibility = View.GONE
    }

    override fun onScheme(url: String, scheme: String, params: ArrayList<KeyValue>?) {
        if (url != null) {
            // For a link that starts with the prefix, contains "survey" and has trace_reward_id=5,
            // the result intent carries show_dialog=true and trace_reward_id="5". Without the
            // parameter, the screen closes with no result set.
            if (url.startsWith("sva401067771695980://") && url.contains("survey")) {
                val query = Uri.parse(url).getQueryParameter("trace_reward_id")
                if (query.value().isNotEmpty()) {
                    val i = Intent()
                    i.putExtra("show_dialog", true)
                    i.putExtra("trace_reward_id", query)

                    setResult(RESULT_OK, i)
                }
                finish()
            } else if (url == "sva401067771695980://") {
                finish()
            }
        }
    }

    private var mValueCallback: ValueCallback<Uri>? = null

    override fun onSchemeFailureOther(url: String) {

    }

    override fun fallbackUrl(url: String) {

    }

    override fun onReceivedError(errorCode: Int, description: String?, failingUrl: String?) {

    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError) {
        // Confirm lets the load continue despite the certificate error, and cancel stops it.
        AppConfirmDialog(this)
            .onBind(
                getString(R.string.alert_title_warning),
                getString(R.string.alert_message_untrust_website),
                getString(R.string.action_confirm),
                { handler?.proceed() },
                getString(R.string.action_cancel),
                { handler?.cancel() })
            .show()
    }

    private var mBackedUpLocale: Locale? = null

    /**
     * Does nothing if onCreate captured no locale.
     */
    private fun fixLocale() {
        mBackedUpLocale?.let {
            Lingver.getInstance()
                .setLocale(this, it)
        }
    }
}
