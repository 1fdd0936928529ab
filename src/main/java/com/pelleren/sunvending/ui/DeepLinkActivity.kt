/*
 * Handles an incoming link. In afterSetContent, the intent's data URI is passed, along with this
 * activity, to the injected deep link launcher. When there is no URI, nothing is launched.
 */
package com.pelleren.sunvending.ui

import com.pelleren.sunvending.databinding.ActivityMainBinding
import com.pelleren.sunvending.ui.base.BaseActivity
import com.pelleren.sunvending.utils.deeplink.launcher.interfaces.IDeepLinkLauncher

import org.koin.android.ext.android.inject

class DeepLinkActivity : BaseActivity<ActivityMainBinding>() {

    override fun createBinding(): ActivityMainBinding = ActivityMainBinding.inflate(layoutInflater)

    private val deepLinkLauncher: IDeepLinkLauncher by inject()

    override fun afterSetContent() {
        intent?.data?.let { uri ->
            deepLinkLauncher.launch(this, uri)
        }
    }


}
