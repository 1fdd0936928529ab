/*
 * Opens the detail screen for one id: newIntent stores the id as an extra, and afterSetContent
 * reads it back and places a DetailFragment for it in the container under the DETAIL tag.
 */
package com.pelleren.sunvending.ui.detail

import android.content.Context
import android.content.Intent

import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.ActivityRouteContainerBinding
import com.pelleren.sunvending.ui.base.BaseActivity

class DetailActivity : BaseActivity<ActivityRouteContainerBinding>() {
    companion object {
        const val INTENT_ID = "id"
        const val DETAIL_FRAGMENT_TAG = "DETAIL"
        fun newIntent(context: Context, id:String): Intent {
            return Intent(context, DetailActivity::class.java).apply {
                putExtra(INTENT_ID, id)
            }
        }
    }

    override fun createBinding(): ActivityRouteContainerBinding {
        return ActivityRouteContainerBinding.inflate(layoutInflater)
    }

    override fun afterSetContent() {
        // If a fragment is already in the container, as after the activity is recreated, no second
        // one is added; a missing id extra leaves the container empty.
        if (supportFragmentManager.findFragmentById(R.id.container) != null) return
        val id = intent.getStringExtra(INTENT_ID)
        if (id != null) {
            with(supportFragmentManager.beginTransaction()) {
                replace(R.id.container, DetailFragment.newInstance(id), DETAIL_FRAGMENT_TAG)
                commit()
            }
        }
    }

}
