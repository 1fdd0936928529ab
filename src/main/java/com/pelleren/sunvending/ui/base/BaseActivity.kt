/*
 * Base activity that builds a subclass-supplied view binding, installs it as the content view,
 * styles the window and then hands control to afterSetContent.
 */
package com.pelleren.sunvending.ui.base

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.viewbinding.ViewBinding

import com.pelleren.sunvending.R
import com.pelleren.sunvending.ui.common.AppProgressDialog
import com.pelleren.sunvending.utils.applyEdgeToEdgeInsets

abstract class BaseActivity<B : ViewBinding> : AppCompatActivity() {

    abstract fun createBinding(): B
    lateinit var binding: B
    lateinit var progress: AppProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before setContentView because its root becomes the content; subclasses can rely
        // on binding from afterSetContent onward.
        binding = createBinding()
        progress = AppProgressDialog(this)
        setContentView(binding.root)
        // false asks for light status bar icons, which suit a dark bar.
        WindowCompat.getInsetsController(window, window.decorView)?.isAppearanceLightStatusBars = false
        window.findViewById<View>(android.R.id.content)
                .setBackgroundColor(ContextCompat.getColor(this, R.color.silver))

        applyEdgeToEdgeInsets(binding.root)
        afterSetContent()
    }

    abstract fun afterSetContent()


}
