/*
 * Converts between dp, sp and pixels using the display's density or scaledDensity.
 */
package com.pelleren.utils.utils

import android.content.Context

/**
 * Adding 0.5 before truncating rounds positive values. For example, at density 2.625, 10dp gives
 * 26.25 + 0.5 = 26.75, which becomes 26.
 */
fun Context.dp2px(dpValue: Float): Int = (dpValue * resources.displayMetrics.density + 0.5f).toInt()
fun Context.px2dp(pxValue: Float): Int = (pxValue / resources.displayMetrics.density + 0.5f).toInt()
fun Context.sp2px(spValue: Float): Int = (spValue * resources.displayMetrics.scaledDensity + 0.5f).toInt()
fun Context.px2sp(pxValue: Float): Int = (pxValue / resources.displayMetrics.scaledDensity + 0.5f).toInt()
