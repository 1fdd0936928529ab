/*
 * Hosts the profile-edit screen in a single container: the base class inflates the binding, then
 * afterSetContent adds ProfileEditFragment once.
 */
package com.pelleren.sunvending.ui.profile_edit

import android.content.Context
import android.content.Intent
import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.ActivityRouteContainerBinding
import com.pelleren.sunvending.ui.base.BaseActivity

class ProfileEditActivity : BaseActivity<ActivityRouteContainerBinding>() {

    override fun createBinding() = ActivityRouteContainerBinding.inflate(layoutInflater)

    companion object {
        fun newIntent(context: Context) = Intent(context, ProfileEditActivity::class.java)
    }

    override fun afterSetContent() {
        // After recreation the fragment manager restores the existing fragment, so replacing it
        // again would discard its state.
        if (supportFragmentManager.findFragmentById(R.id.container) != null) return
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.container, ProfileEditFragment())
        }.commit()
    }
}
