package com.pelleren.utils

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Each handler returns true to stop the WebView from loading the URL. The defaults return false,
 * so the page loads normally.
 */
abstract class BaseWebViewClient(
  private val returnUrl: String,
  private val appScheme: String,
  private val customHandlerString: List<String> = arrayListOf()
) : WebViewClient() {

  override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
    // A missing request is matched as the text "null"
    val url = request?.url.toString()
    val host = request?.url?.host.orEmpty()
    // First match wins, so order matters: returnUrl beats appScheme, and "line.me" is tested
    // before "m.me". "m.me" and "fb" are matched against the host (or the fb scheme), not
    // anywhere in the URL.
    return when {
      url == returnUrl -> close()
      url.startsWith(appScheme) -> appScheme(url)
      url.startsWith("tel://") -> openTel(Uri.parse(url))
      url.startsWith("market://") -> openMarket(url)
      url.startsWith("mailto:") -> openMail(Uri.parse(url))
      url.contains("play.google.com/store/") -> openStore(url)
      url.contains("line.me") -> openLine(url)
      host == "m.me" -> openMessenger(url)
      url.contains("facebook") || url.startsWith("fb:") || host.split('.').contains("fb") -> openFacebook(url)
      // Reached only when no earlier rule matched. Returns false when no entry is contained in the
      // URL.
      customHandlerString.isNotEmpty() -> customHandlerString.find { url.contains(it) }?.let {
        openOthers(
          url
        )
      } ?: false
      else -> false
    }
  }

  open fun close(): Boolean = false

  open fun openTel(uri: Uri?): Boolean = false

  open fun openMarket(url: String?): Boolean = false

  open fun openMail(uri: Uri?): Boolean = false

  open fun openStore(url: String?): Boolean = false

  open fun openLine(url: String?): Boolean = false

  open fun openMessenger(url: String?): Boolean = false

  open fun openFacebook(url: String?): Boolean = false

  open fun appScheme(url: String): Boolean = false

  open fun openOthers(url: String?): Boolean = false

}
