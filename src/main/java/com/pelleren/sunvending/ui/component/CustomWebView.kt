/*
 * A WebView that exposes its protected computeVerticalScrollRange as a public method, so callers
 * outside the class can read the full scrollable content height.
 */
package com.pelleren.sunvending.ui.component

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class CustomWebView : WebView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
    }

    fun customComputeVerticalScrollRange(): Int {
        return super.computeVerticalScrollRange()
    }
}
