package com.pelleren.utils.timer

import android.os.CountDownTimer

/**
 * Counts down from [millisInFuture], calling the onInterval callback with the time left every
 * [countDownInterval] ms and the onFinish callback at the end. start() begins a fresh count;
 * stop() cancels the running one.
 */
class CountDownTimerHelper(
    private val millisInFuture: Long,
    private val countDownInterval: Long = 1000L
) {
    private var onIntervalCallback: ((Long) -> Unit)? = null
    private var onFinishCallback: (() -> Unit)? = null
    private var timer: CountDownTimer? = null

    fun onInterval(callback: (millisUntilFinished: Long) -> Unit) {
        onIntervalCallback = callback
    }

    fun onFinish(callback: () -> Unit) {
        onFinishCallback = callback
    }

    fun start() {
        timer?.cancel()
        timer = object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                onIntervalCallback?.invoke(millisUntilFinished)
            }

            override fun onFinish() {
                onFinishCallback?.invoke()
            }
        }.start()
    }

    fun stop() {
        timer?.cancel()
        timer = null
    }
}
