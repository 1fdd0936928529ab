/*
 * Binds one AppMissionEarnModel into a mission-earn row. Each day's icon, label and connector line
 * are marked selected when that day is complete. The round container is selected once any day is
 * done. The success badge shows only when all five days are done. The round title and point text
 * are filled from formatted string resources.
 */
package com.pelleren.sunvending.ui.mission_earn.view_holder

import android.annotation.SuppressLint
import android.view.View
import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.ViewHolderMissionEarnItemBinding
import com.pelleren.sunvending.ui.base.BaseRecyclerHolderBinding
import com.pelleren.sunvending.ui.mission_earn.model.AppMissionEarnModel

class MissionEarnItemViewHolder(private val binding: ViewHolderMissionEarnItemBinding) : BaseRecyclerHolderBinding(binding.root) {

    @SuppressLint("SetTextI18n")
    fun onBind(data: AppMissionEarnModel) {
        binding.apply {
            imgDay1.isSelected = data.isCompleteDay1
            tvDay1.isSelected = data.isCompleteDay1
            line1.isSelected = data.isCompleteDay1

            imgDay2.isSelected = data.isCompleteDay2
            tvDay2.isSelected = data.isCompleteDay2
            line2.isSelected = data.isCompleteDay2

            imgDay3.isSelected = data.isCompleteDay3
            tvDay3.isSelected = data.isCompleteDay3
            line3.isSelected = data.isCompleteDay3

            imgDay4.isSelected = data.isCompleteDay4
            tvDay4.isSelected = data.isCompleteDay4
            line4.isSelected = data.isCompleteDay4

            imgDay5.isSelected = data.isCompleteDay5
            tvDay5.isSelected = data.isCompleteDay5
            // Day 5 has no connector line. The round container's selected state follows
            // isCompleteSome instead, so a round where only day 2 is done is still selected.
            lnRound.isSelected = data.isCompleteSome

            // Inserts the round number into the mission_earn_round format string. For example,
            // roundName 3 fills that string's placeholder with 3.
            tvRound.text = getString(R.string.mission_earn_round, data.roundName)
            // GONE rather than INVISIBLE, so the badge takes no layout space until all five days
            // are complete.
            imgMissionEarnSuccess.visibility = if (data.isCompleteAll)View.VISIBLE else View.GONE
            tvPoint.text = getString(R.string.mission_earn_drink_earn_point, data.pointStr)
        }
    }
}
