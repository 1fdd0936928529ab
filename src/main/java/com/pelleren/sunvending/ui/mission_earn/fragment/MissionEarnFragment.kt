/*
 * Screen for the monthly mission-earn list and its point total, backed by MissionEarnViewModel.
 * After the view is created it links loading events to the progress indicator and starts loadData.
 * It then wires the back button, the current-month title and the underlined condition link. The
 * link opens a dialog with the view model's URL. Observers push the list into MissionEarnAdapter
 * and the total into a text view, all tied to the view's lifecycle.
 */
package com.pelleren.sunvending.ui.mission_earn.fragment

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.FragmentMissionEarnBinding
import com.pelleren.sunvending.ui.base.BaseFragment
import com.pelleren.sunvending.ui.common.AppInformationDialog
import com.pelleren.sunvending.ui.mission_earn.MissionEarnViewModel
import com.pelleren.sunvending.ui.mission_earn.adapter.MissionEarnAdapter
import com.pelleren.sunvending.utils.isThai
import com.pelleren.utils.event.EventObserver
import com.pelleren.utils.utils.getDate
import com.pelleren.utils.utils.quantity

import java.util.Calendar

import org.koin.androidx.viewmodel.ext.android.viewModel

class MissionEarnFragment : BaseFragment<FragmentMissionEarnBinding>() {

    private val viewModel: MissionEarnViewModel by viewModel()

    /**
     * The adapter is a fragment field, so it outlives the view and is attached again each time the
     * view is created.
     */
    private val adapter = MissionEarnAdapter()

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentMissionEarnBinding {
        return FragmentMissionEarnBinding.inflate(inflater, container, false)
    }

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.loadingState.observe(viewLifecycleOwner, EventObserver { isLoading ->
            if (isLoading) progress.show() else progress.dismiss()
        })

        viewModel.loadData()

        binding.btnBack.setOnClickListener {
            activity?.finish()
        }

        // The current time is formatted with the full-month-name pattern, in Thai or not depending
        // on isThai.
        val month = getDate(
            Calendar.getInstance().timeInMillis, 0, "MMMM", isThai()
        )
        binding.tvMonth.text = getString(R.string.mission_earn_month, month)

        // OR-ing adds underline while keeping any paint flags already set on the text.
        binding.tvCondition.paintFlags = binding.tvCondition.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.tvCondition.setOnClickListener {
            AppInformationDialog(requireContext()).onBind(
                getString(R.string.mission_earn_btn_condition),
                viewModel.getMissionEarnUrl()
            ).show()
        }

        binding.recyclerView.adapter = adapter

        viewModel.missionEarns.observe(viewLifecycleOwner) {
            adapter.data = it
        }

        viewModel.sumPoint.observe(viewLifecycleOwner) {
            binding.tvSumPoint.text = getString(R.string.mission_earn_sum_point, it.quantity())
        }
    }
}
