/*
 * Hosts the mission-earn screen. The base class inflates the binding, this activity then places a
 * MissionEarnFragment in its container, and newIntent builds the explicit intent that opens it.
 */
package com.pelleren.sunvending.ui.mission_earn

import android.content.Context
import android.content.Intent
import androidx.fragment.app.commit

import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.ActivityMissionEarnBinding
import com.pelleren.sunvending.ui.base.BaseActivity
import com.pelleren.sunvending.ui.mission_earn.fragment.MissionEarnFragment

class MissionEarnActivity : BaseActivity<ActivityMissionEarnBinding>() {
    override fun createBinding(): ActivityMissionEarnBinding =
        ActivityMissionEarnBinding.inflate(layoutInflater)

    override fun afterSetContent() {
        supportFragmentManager.commit {
            // If a fragment already sits in the container, replace swaps it out rather than
            // stacking a second copy under the same tag.
            replace(R.id.container, MissionEarnFragment(), "mission_earn")
        }
    }

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(
                context,
                MissionEarnActivity::class.java
            )
        };
    }
}
