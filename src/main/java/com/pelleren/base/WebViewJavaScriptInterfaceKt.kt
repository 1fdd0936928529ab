/*
 * One shared constant holds the JavaScript interface name string.
 */
@file:JvmName("WebViewJavaScriptInterfaceKt")

package com.pelleren.base

const val JAVA_SCRIPT_INTERFACE_NAME = "WebViewJavaScriptInterface"
