package com.pelleren.sunvending.ui.info_normal

import android.content.Context
import android.content.Intent

import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.ActivityRouteContainerBinding
import com.pelleren.sunvending.ui.base.BaseActivity

class InfoNormalActivity : BaseActivity<ActivityRouteContainerBinding>() {

    override fun createBinding(): ActivityRouteContainerBinding {
        return ActivityRouteContainerBinding.inflate(layoutInflater)
    }

    /**
     * A fragment restored with a recreated activity is kept, so the container holds one list
     * fragment, not two stacked.
     */
    override fun afterSetContent() {
        if (supportFragmentManager.findFragmentById(R.id.container) != null) return
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, InfoNormalFragment())
            .commit()
    }

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, InfoNormalActivity::class.java)
        }
    }
}
