/*
 * Shows the mission check-in screen, with a day counter, a points total, a progress image and a
 * check-in button, all driven by events from MissionCheckInViewModel. On view creation it wires
 * the click handlers, paints a zeroed default state and subscribes to the view model's event and
 * loading streams. Only then does it ask the view model to load data. Each event either refreshes
 * the mission views through updateMission, toggles the button or opens a dialog. The check-in
 * success dialog's callback calls loadData again, so the counter can refresh after a check-in.
 */
package com.pelleren.sunvending.ui.mission_check_in.fragment

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelleren.api_client.entity.badge.Mission
import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.FragmentMissionCheckInBinding
import com.pelleren.sunvending.ui.base.BaseFragment
import com.pelleren.sunvending.ui.common.AppAlertDialog
import com.pelleren.sunvending.ui.common.AppAlertRegisterSuccessDialog
import com.pelleren.sunvending.ui.common.AppInformationDialog
import com.pelleren.sunvending.ui.mission_check_in.MissionCheckInViewModel
import com.pelleren.sunvending.ui.mission_check_in.MissionCheckInViewModelEvent
import com.pelleren.utils.event.EventObserver
import com.pelleren.utils.utils.quantity
import com.pelleren.utils.utils.view.hide
import com.pelleren.utils.utils.view.invisible
import com.pelleren.utils.utils.view.show
import org.koin.androidx.viewmodel.ext.android.viewModel

class MissionCheckInFragment : BaseFragment<FragmentMissionCheckInBinding>() {

    /**
     * Resolved lazily through Koin the first time it is read, which happens in afterViewCreated.
     */
    private val viewModel: MissionCheckInViewModel by viewModel()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMissionCheckInBinding {
        return FragmentMissionCheckInBinding.inflate(inflater, container, false)
    }

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.btnBack.setOnClickListener {
            activity?.finish()
        }

        // OR-ing the flag adds the underline while keeping any paint flags already set.
        binding.tvCondition.paintFlags = binding.tvCondition.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        binding.btnCheckIn.setOnClickListener {
            viewModel.checkIn()
        }

        binding.tvCheckInDaySum.text = getString(R.string.mission_check_in_tv_days_count, "0", "20")
        // Shows the not-completed layout with zero points until the first GetBadgesSuccess
        // arrives.
        updateMission(null)

        binding.tvCondition.setOnClickListener {
            AppInformationDialog(requireContext()).onBind(getString(R.string.mission_check_in_btn_condition)
                , viewModel.getMissionCheckInUrl()).show()
        }

        viewModel.event.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                is MissionCheckInViewModelEvent.GetBadgesSuccess -> {
                    updateMission(it.mission)
                }
                is MissionCheckInViewModelEvent.CheckInStatusSuccess -> {
                    binding.btnCheckIn.isEnabled = it.status
                }
                is MissionCheckInViewModelEvent.CheckInSuccess -> {

                    // Shows the points from this check-in's trace, or zero when it has none. The
                    // trailing lambda calls loadData so the mission views refresh.
                    AppAlertRegisterSuccessDialog(requireContext()).onBind(
                        getString(
                            R.string.mission_dialog_title_check_in_success
                        ),
                        getString(R.string.mission_dialog_detail_check_in_day_success),
                        getString(R.string.action_ok),
                        (it.mission.points ?: 0).quantity()
                    ) {
                        viewModel.loadData()
                    }.show()
                }
                is MissionCheckInViewModelEvent.ShowMissionCompleteDialog -> {
                    // Unlike the check-in dialog, no callback is passed here, so this dialog
                    // triggers no reload.
                    AppAlertRegisterSuccessDialog(requireContext()).onBind(
                        getString(
                            R.string.mission_dialog_title_check_in_success
                        ),
                        getString(R.string.mission_dialog_detail_check_in_complete),
                        getString(R.string.action_ok),
                        (it.badge.points ?: 0).quantity()
                    ).show()
                }
                is MissionCheckInViewModelEvent.Failure -> {
                    // The message is resolved against the current context to get its display text.
                    AppAlertDialog(requireActivity()).onBind(content = it.message.resolve(requireContext())).show()
                }
            }
        })

        viewModel.loadingState.observe(viewLifecycleOwner, EventObserver {
            // Each loading event either shows or dismisses the shared progress dialog.
            if (it) progress.show() else progress.dismiss()
        })

        // Called after both observers are registered, so the events it produces already have a
        // subscriber.
        viewModel.loadData()
    }

    /**
     * Renders one mission, or the zeroed default when missionsItem is null.
     */
    private fun updateMission(missionsItem: Mission?) {
        binding.apply {
            if (missionsItem != null) {
                // A null current counts as zero for both the points total and the image.
                var summaryPoint = missionsItem.current ?: 0
                if (missionsItem.isCompleted == true) {
                    bgSuccess.show()
                    layoutBottom.show()
                    tvTitleCheckInSuccess.show()
                    // Uses invisible rather than hide, unlike the other views toggled here.
                    btnCheckIn.invisible()
                    // For a completed mission the total is current plus 5. For example, current 3
                    // shows 8, while the same mission not completed shows 3.
                    summaryPoint += 5
                } else {
                    bgSuccess.hide()
                    layoutBottom.hide()
                    tvTitleCheckInSuccess.hide()
                    btnCheckIn.show()
                }
                binding.tvSumPoint.text = getString(
                    R.string.mission_check_in_txt_sum_point,
                    summaryPoint.quantity()
                )
                binding.tvCheckInDaySum.text = getString(
                    R.string.mission_check_in_tv_days_count,
                    missionsItem.current.quantity(),
                    missionsItem.value.quantity()
                )
                // The image is chosen by the view model from the current count, using 0 when that
                // count is null.
                binding.imgCheckIn.setImageResource(viewModel.currentImageRes(missionsItem.current ?: 0))
            } else {
                // This branch resets the views the same way as the not-completed branch, and
                // writes literal zero texts for the points and the day counter.
                bgSuccess.hide()
                layoutBottom.hide()
                tvTitleCheckInSuccess.hide()
                btnCheckIn.show()
                binding.tvSumPoint.text = getString(
                    R.string.mission_check_in_txt_sum_point,
                    "0"
                )
                binding.tvCheckInDaySum.text = getString(R.string.mission_check_in_tv_days_count, "0", "20")
            }
        }
    }
}
