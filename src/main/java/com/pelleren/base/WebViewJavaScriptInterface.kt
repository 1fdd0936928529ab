/*
 * Base bridge whose @JavascriptInterface methods become callable from page scripts once an
 * instance is added to a WebView with addJavascriptInterface. Every method is an empty default, so
 * subclasses override only the callbacks they handle. JavaScript numbers arrive as Double
 * parameters. Android calls these methods on a WebView background thread rather than the main
 * thread, so any UI work in an override must be posted to the main thread.
 */
package com.pelleren.base

import android.webkit.JavascriptInterface

abstract class WebViewJavaScriptInterface(private val `object`: Any) {
    @JavascriptInterface
    open fun clickItemRelate(campaignID : Double){}
    @JavascriptInterface
    open fun close_view(){}
    @JavascriptInterface
    open fun likeCampaign(point : Double, current_point : Double){}
    @JavascriptInterface
    open fun main(){}
    @JavascriptInterface
    open fun nativeBack(isBack : Boolean){}
    @JavascriptInterface
    open fun reward(){}
    @JavascriptInterface
    open fun scancode(){}
    @JavascriptInterface
    open fun sendToken(token : String){}
    @JavascriptInterface
    open fun shareFacebook(){}
    @JavascriptInterface
    open fun startPlayVideo(video_url : String, video_type : String){}
    @JavascriptInterface
    open fun startSurvey(){}
    @JavascriptInterface
    open fun submitSurveySuccess(point : Double, current_point : Double){}
    @JavascriptInterface
    open fun tracking(){}
    @JavascriptInterface
    open fun videoFinish(){}
    @JavascriptInterface
    open fun viewRelateCampaign(){}
    @JavascriptInterface
    open fun UploadImage(
        type: String,
        questionId: String,
        campaignId: String
    ) {
    }
}
