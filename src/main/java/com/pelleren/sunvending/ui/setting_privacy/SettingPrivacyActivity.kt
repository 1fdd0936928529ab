/*
 * Hosts SettingPrivacyFragment inside the container view of a route layout. newIntent is the way
 * to open it, and the fragment is added in afterSetContent.
 */
package com.pelleren.sunvending.ui.setting_privacy

import android.content.Context
import android.content.Intent
import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.ActivityRouteContainerBinding
import com.pelleren.sunvending.ui.base.BaseActivity
import com.pelleren.sunvending.ui.setting_privacy.fragment.SettingPrivacyFragment

class SettingPrivacyActivity :
        BaseActivity<ActivityRouteContainerBinding>() {

    companion object {
        fun newIntent(context: Context): Intent =
                Intent(context, SettingPrivacyActivity::class.java)
    }

    override fun createBinding(): ActivityRouteContainerBinding {
        return ActivityRouteContainerBinding.inflate(
                layoutInflater
        )
    }

    override fun afterSetContent() {
        // After the activity is recreated, the fragment manager already holds the restored
        // fragment, so adding it again would place a second copy over it.
        if (supportFragmentManager.findFragmentById(R.id.container) != null) return
        supportFragmentManager.beginTransaction()
                .apply {
                    replace(R.id.container, SettingPrivacyFragment())
                    commit()
                }
    }
}
