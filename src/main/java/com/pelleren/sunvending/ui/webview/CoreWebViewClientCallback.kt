/*
 * Declares what a host must supply for CoreWebViewClient. These are page events, load and SSL
 * errors, and the handlers for routed urls. Each open method defaults to false. CoreWebViewClient
 * returns that value from shouldOverrideUrlLoading, so an open method that is not overridden
 * leaves the WebView to load that url itself. onScheme, fallbackUrl and onSchemeFailureOther have
 * no default, so every implementation must provide them.
 */
package com.pelleren.sunvending.ui.webview

import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView

interface CoreWebViewClientCallback {
    fun onPageStarted(url: String?)
    fun onPageFinished(url: String?)
    fun onReceivedError(errorCode: Int, description: String?, failingUrl: String?)
    /**
     * error is non-null here because CoreWebViewClient asserts it before calling.
     */
    fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError)
    fun openTel(uri: Uri?): Boolean {
        return false
    }
    fun openMarket(url: String?): Boolean {
        return false
    }
    fun openMail(uri: Uri?): Boolean {
        return false
    }
    fun openStore(url: String?): Boolean {
        return false
    }
    fun openLine(url: String?): Boolean {
        return false
    }
    fun openMessenger(url: String?): Boolean {
        return false
    }
    fun openInstagram(url: String?): Boolean {
        return false
    }
    fun openBlockdit(url: String?): Boolean {
        return false
    }
    fun openYoutube(url: String?): Boolean {
        return false
    }
    fun openFacebook(url: String?): Boolean {
        return false
    }
    fun openOthers(url: String?): Boolean {
        return false
    }
    /**
     * Receives an intent that was already checked to resolve to an activity.
     */
    fun openActivityPackage(intent: Intent): Boolean {
        return false
    }
    /**
     * params is null only for an app-scheme url without "?". Every other call passes a list, which
     * may be empty.
     */
    fun onScheme(url: String, scheme: String, params: ArrayList<KeyValue>?)
    fun fallbackUrl(url: String)
    fun onSchemeFailureOther(url: String)
}
