/*
 * Hosts ProfileFragment in the container of a shared route layout; other screens open it through
 * newIntent.
 */
package com.pelleren.sunvending.ui.profile

import android.content.Context
import android.content.Intent

import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.ActivityRouteContainerBinding
import com.pelleren.sunvending.ui.base.BaseActivity

class ProfileActivity : BaseActivity<ActivityRouteContainerBinding>() {
    companion object {
        fun newIntent(context: Context) = Intent(context, ProfileActivity::class.java)
    }

    override fun createBinding() = ActivityRouteContainerBinding.inflate(layoutInflater)
    override fun afterSetContent() {
        // After recreation the fragment manager restores the existing fragment, so replacing it
        // again would throw away its state.
        if (supportFragmentManager.findFragmentById(R.id.container) != null) return
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, ProfileFragment())
            .commit()
    }
}
