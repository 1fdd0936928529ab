/*
 * Hosts SearchMapFragment in a single-container activity, and newIntent builds the Intent that
 * launches it.
 */
package com.pelleren.sunvending.ui.vm

import android.content.Context
import android.content.Intent

import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.ActivityRouteContainerBinding
import com.pelleren.sunvending.ui.base.BaseActivity
import com.pelleren.sunvending.ui.vm.fragment.SearchMapFragment

class SearchMapActivity : BaseActivity<ActivityRouteContainerBinding>() {

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, SearchMapActivity::class.java)
        }
    }

    override fun createBinding(): ActivityRouteContainerBinding {
        return ActivityRouteContainerBinding.inflate(layoutInflater)
    }

    override fun afterSetContent() {
        // After recreation the fragment manager restores the existing fragment, so replacing it
        // again would discard the restored instance and its state.
        if (supportFragmentManager.findFragmentById(R.id.container) != null) return
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, SearchMapFragment())
            .commit()
    }

}
