/*
 * Hosts SearchCampaignFragment in the R.id.container view of the route-container layout, and
 * newIntent builds the explicit intent that starts this activity.
 */
package com.pelleren.sunvending.ui.search_campaign

import android.content.Context
import android.content.Intent

import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.ActivityRouteContainerBinding
import com.pelleren.sunvending.ui.base.BaseActivity

class SearchCampaignActivity : BaseActivity<ActivityRouteContainerBinding>() {

    override fun createBinding(): ActivityRouteContainerBinding =
        ActivityRouteContainerBinding.inflate(layoutInflater)

    override fun afterSetContent() {
        // When the container already holds a fragment, such as one the fragment manager restored
        // after recreation, this returns early. Without the check, the restored fragment would be
        // replaced by a new one.
        if (supportFragmentManager.findFragmentById(R.id.container) != null) return
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.container, SearchCampaignFragment())
            commit()
        }
    }

    companion object {

        fun newIntent(context: Context): Intent {
            return Intent(context, SearchCampaignActivity::class.java)
        }
    }
}
