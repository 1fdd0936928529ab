/*
 * Throttles clicks through one shared object: each check reads the since-boot clock and stores it
 * only when a click is let through, so rejected clicks never extend the wait.
 */
package com.pelleren.utils

import android.os.SystemClock

object ClickDebouncer {

  private const val INTERVAL_TIME_MILLIS = 1500
  private const val LONG_INTERVAL_TIME_MILLIS = 5000

  /**
   * Shared by isFastDoubleClick and getCanClick, which give opposite answers for the same 1500 ms
   * window.
   */
  private var lastClickTime: Long = 0L
  private var lastLongClickTime: Long = 0L

  fun isFastDoubleClick(): Boolean {
    val time = SystemClock.elapsedRealtime()
    if (time - lastClickTime > INTERVAL_TIME_MILLIS) {
      lastClickTime = time
      return false
    }
    return true
  }

  fun getCanClick(): Boolean {
    val currentTime = SystemClock.elapsedRealtime()
    return if (currentTime - lastClickTime <= INTERVAL_TIME_MILLIS) {
      false
    } else {
      lastClickTime = currentTime
      true
    }
  }

  fun getCanClickLongInterval(): Boolean {
    val currentTime = SystemClock.elapsedRealtime()
    return if (currentTime - lastLongClickTime <= LONG_INTERVAL_TIME_MILLIS) {
      false
    } else {
      lastLongClickTime = currentTime
      true
    }
  }

}
