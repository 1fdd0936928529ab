/*
 * Activity that hosts MissionCheckInFragment: newIntent builds the launch intent, createBinding
 * supplies the inflated layout, and afterSetContent places the fragment into R.id.container.
 */
package com.pelleren.sunvending.ui.mission_check_in

import android.content.Context
import android.content.Intent

import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.ActivityMissionCheckInBinding
import com.pelleren.sunvending.ui.base.BaseActivity
import com.pelleren.sunvending.ui.mission_check_in.fragment.MissionCheckInFragment

class MissionCheckInActivity : BaseActivity<ActivityMissionCheckInBinding>() {

    companion object {
        fun newIntent(context: Context): Intent =
            Intent(context, MissionCheckInActivity::class.java)
    }

    override fun createBinding(): ActivityMissionCheckInBinding {
        return ActivityMissionCheckInBinding.inflate(layoutInflater)
    }

    override fun afterSetContent() {
        binding.apply {
            // Uses replace rather than add, so any fragment already in the container is swapped
            // out instead of stacked; the tag "mission_check_in" allows later lookup through
            // findFragmentByTag.
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.container,
                    MissionCheckInFragment(),
                    "mission_check_in"
                )
                .commit()
        }
    }
}
