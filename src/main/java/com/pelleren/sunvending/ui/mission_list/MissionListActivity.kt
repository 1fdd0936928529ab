/*
 * Hosts the mission list screen. newIntent builds the launch intent. After the layout is set, the
 * toolbar's navigation button finishes the activity, and a fresh MissionListFragment is placed
 * into the container under the tag mission_list.
 */
package com.pelleren.sunvending.ui.mission_list

import android.content.Context
import android.content.Intent
import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.ActivityMissionListBinding
import com.pelleren.sunvending.ui.base.BaseActivity
import com.pelleren.sunvending.ui.mission_list.fragment.MissionListFragment

class MissionListActivity : BaseActivity<ActivityMissionListBinding>() {
    companion object {
        fun newIntent(context: Context) : Intent {
            return Intent(context, MissionListActivity::class.java)
        }
    }

    override fun createBinding(): ActivityMissionListBinding = ActivityMissionListBinding.inflate(layoutInflater)

    override fun afterSetContent() {
        binding.toolbar.setOnNavigationClickListener { finish() }
        // replace removes any fragment already in the container before adding the new one, so two
        // list fragments never stack there.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, MissionListFragment(), "mission_list")
            .commit()
    }
}
