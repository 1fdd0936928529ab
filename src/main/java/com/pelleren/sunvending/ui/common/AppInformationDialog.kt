/*
 * A dialog that shows a title and loads a web page in an embedded WebView, with a progress overlay
 * covering the page while it loads. onBind configures the WebView settings, starts loadUrl and
 * shows the overlay. A custom onPageFinished then hides the overlay when loading completes. The
 * close button runs callbackClose and then dismisses the dialog.
 */
package com.pelleren.sunvending.ui.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.pelleren.sunvending.databinding.DialogInformationAppBinding
import com.pelleren.sunvending.ui.base.BaseDialogBinding

class AppInformationDialog(context: Context) : BaseDialogBinding<DialogInformationAppBinding>(context) {
    override fun createBinding(): DialogInformationAppBinding {
        return DialogInformationAppBinding.inflate(LayoutInflater.from(mContext))
    }

    fun onBind(title: String?, url: String, callbackClose: (() -> Unit)? = null): AppInformationDialog {
        binding.also {
            it.tvTitle.setText(title)
            it.webView.webViewClient = WebViewClient()
            it.webView.webChromeClient = WebChromeClient()
            it.webView.isVerticalScrollBarEnabled = false
            // With pop-ups and multiple windows switched off, pages cannot open separate windows
            // from script or links.
            it.webView.settings.setJavaScriptCanOpenWindowsAutomatically(false)
            it.webView.settings.setSupportMultipleWindows(false)
            it.webView.settings.setSupportZoom(true)
            // LOAD_NO_CACHE fetches the page from the network each time the dialog is bound.
            it.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            it.webView.settings.databaseEnabled = true
            it.webView.settings.domStorageEnabled = true
            it.webView.settings.javaScriptEnabled = true
            // Wide viewport together with overview mode zooms the page out so its layout width
            // fits the dialog. Zoom support with the built-in controls lets the user pinch to zoom
            // in.
            it.webView.settings.useWideViewPort = true
            it.webView.settings.loadWithOverviewMode = true
            it.webView.settings.builtInZoomControls = true
            // This client is the one in effect when loading starts. Its onPageFinished hides the
            // progress overlay once the page has loaded.
            it.webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    it.progress.root.visibility = View.GONE
                }
            }
            it.webView.loadUrl(url)
            // Making the overlay visible after loadUrl is fine because the WebView reports load
            // completion asynchronously, so onPageFinished still runs afterwards and hides it.
            it.progress.root.visibility = View.VISIBLE
            it.btnClose.setOnClickListener {
                // Here the callback runs before dismiss, so it sees the dialog still showing.
                callbackClose?.invoke()
                dismiss()
            }
        }
        return this
    }
}
