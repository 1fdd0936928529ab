package com.pelleren.sunvending.ui.webview

/**
 * One query parameter of a url: the key and the value it must carry (CoreWebViewClient) or was
 * found with (the params passed to CoreWebViewClientCallback.onScheme).
 */
class KeyValue(val key: String, val value: String)
