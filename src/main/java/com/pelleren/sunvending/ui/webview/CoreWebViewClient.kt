/*
 * Routes each url a WebView tries to open to the methods of a CoreWebViewClientCallback. The url's
 * prefix, host or substrings decide which method handles it. The callback's Boolean answer then
 * becomes the result of shouldOverrideUrlLoading, which tells the WebView whether to skip loading
 * the url. Query parameters named in key are read out by getParams and passed to onScheme for
 * app-scheme urls, for http(s) urls and for every finished page. Page start and finish events,
 * load errors and SSL errors are forwarded to the callback without being changed.
 */
package com.pelleren.sunvending.ui.webview

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import com.pelleren.utils.utils.notEmptyOrNull
import com.pelleren.utils.utils.value
import timber.log.Timber
import java.io.UnsupportedEncodingException

/**
 * When keyValue is set, a url whose query holds that exact pair is reported first and still loads.
 * customHandlerString lists substrings that send a url to openOthers.
 */
open class CoreWebViewClient(
    private val context: Context,
    private val appScheme: String,
    private val key: Array<String> = arrayOf(""),
    private val keyValue: KeyValue? = null,
    private val callback: CoreWebViewClientCallback,
    private val customHandlerString: List<String> = ArrayList()
) : WebViewClient() {
    /**
     * The first branch that matches wins. For example, a url that contains both "youtube" and
     * "facebook" goes to openYoutube. A true result stops the WebView from loading the url.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        val uri = Uri.parse(url)
        if (url != null) {
            try {
                keyValue?.let {
                    val key = it.key
                    val value = it.value
                    if (url.contains("?") && uri.getQueryParameter(key).value() == value) {
                        callback.onScheme(url, appScheme, getParams(url, "$key=$value"))
                        return false
                    }
                }

                // App-scheme urls are always consumed, even when reading their parameters throws.
                if (url.startsWith(appScheme)) {
                    try {
                        if (url.contains("?")) {
                            callback.onScheme(url, appScheme, getParams(url, *key))
                        } else {
                            callback.onScheme(url, appScheme, null)
                        }
                    } catch (e: UnsupportedEncodingException) {
                        Timber.e(e)
                    }

                    return true
                } else if (url.indexOf("tel:") > -1) {
                    return callback.openTel(Uri.parse(url))
                } else if (url.startsWith("market://")) {
                    return callback.openMarket(url)
                } else if (url.indexOf("mailto:") > -1) {
                    return callback.openMail(Uri.parse(url))
                } else if (url.contains("play.google.com/store/")) {
                    return callback.openStore(url)
                } else if (url.contains("line.me") || url.contains("lin.ee")) {
                    return callback.openLine(url)
                } else if (uri.host == "m.me") {
                    return callback.openMessenger(url)
                } else if (url.contains("instagram")) {
                    return callback.openInstagram(url)
                } else if (url.contains("blockdit")) {
                    return callback.openBlockdit(url)
                } else if (url.contains("youtube")) {
                    return callback.openYoutube(url)
                } else if (url.contains("facebook") || url.startsWith("fb:") || uri.host.orEmpty().split('.').contains("fb")) {
                    return callback.openFacebook(url)
                } else if (customHandlerString.any { url.contains(it) }) {
                    // The loop always finds a match here, because any() has just succeeded.
                    for (str in customHandlerString) {
                        if (url.contains(str)) {
                            return callback.openOthers(url)
                        }
                    }
                } else if (url.contains("http:") || url.contains("https:")) {
                        callback.onScheme(url, appScheme, getParams(url, *key))
                        return false
                } else if (url.contains("://")) {
                    var intent: Intent

                    intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    intent.component = null
                    intent.selector = null
                    if (intent.resolveActivity(context.packageManager) != null) {
                        return callback.openActivityPackage(intent)
                    }
                    // If no activity resolves the intent, its browser fallback extra is used
                    // instead, and the url is consumed.
                    val fallbackUrl = intent.getStringExtra(BROWSER_FALLBACK_URL_KEY)
                    if (null != fallbackUrl) {
                        callback.fallbackUrl(fallbackUrl)
                        return true
                    } else {
                        callback.onSchemeFailureOther(url)
                    }
                } else {
                    callback.onSchemeFailureOther(url)
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
        return false
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        callback.onPageStarted(url)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        callback.onPageFinished(url)
        // Parameters are collected again for every finished page, not only for app-scheme urls.
        url?.let { callback.onScheme(it, appScheme, getParams(it, *key)) }
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        callback.onReceivedError(errorCode, description, failingUrl)
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // The codes are only logged. super is not called, so the callback alone decides what to do
        // through the handler.
        when (error!!.primaryError) {
            SslError.SSL_EXPIRED -> Timber.d("SslError : The certificate has expired.")
            SslError.SSL_IDMISMATCH -> Timber.d("The certificate Hostname mismatch.")
            SslError.SSL_NOTYETVALID -> Timber.d("The certificate is not yet valid.")
            SslError.SSL_UNTRUSTED -> Timber.d("SslError : The certificate authority is not trusted.")
        }
        callback.onReceivedSslError(view, handler, error)
    }

    // Collects the query parameter values of the given keys from the url
    private fun getParams(url: String, vararg key: String): ArrayList<KeyValue> {
        val keyValueArrayList = ArrayList<KeyValue>()
        Uri.parse(url)?.let {
            key.forEach { value ->
                if (value.notEmptyOrNull()) {
                    val paramValue = it.getQueryParameter(value)
                    if (paramValue != null) {
                        keyValueArrayList.add(KeyValue(value, paramValue))
                    }
                }
            }
        }
        return keyValueArrayList
    }

    companion object {
        private const val BROWSER_FALLBACK_URL_KEY = "browser_fallback_url"
    }

}
