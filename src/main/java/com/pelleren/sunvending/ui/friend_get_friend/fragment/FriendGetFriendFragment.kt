/*
 * Shows a referral screen with the user's invite code, a badge row for mission progress, and
 * buttons to share a store link or open an information dialog. After the view is created, the
 * fragment wires its click handlers, asks the view model to refresh, and observes the view model's
 * events and loading state. User-code events fill in the code text, badge events drive
 * updateBadges, and failures open an alert dialog. Pull-to-refresh hides its own spinner at once,
 * so loading feedback comes only from the progress indicator driven by loadingState.
 */
package com.pelleren.sunvending.ui.friend_get_friend.fragment

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.FragmentFriendGetFriendBinding
import com.pelleren.sunvending.ui.base.BaseFragment
import com.pelleren.sunvending.ui.common.AppAlertDialog
import com.pelleren.sunvending.ui.common.AppInformationDialog
import com.pelleren.sunvending.ui.friend_get_friend.AppFriendGetFriendViewModel
import com.pelleren.sunvending.ui.friend_get_friend.AppFriendGetFriendViewModelEvent
import com.pelleren.sunvending.utils.copyToClipBoardCenter
import com.pelleren.utils.event.EventObserver
import com.pelleren.utils.utils.value
import com.pelleren.utils.utils.view.hide
import com.pelleren.utils.utils.view.show
import org.koin.androidx.viewmodel.ext.android.viewModel

class FriendGetFriendFragment : BaseFragment<FragmentFriendGetFriendBinding>() {

    private val viewModel by viewModel<AppFriendGetFriendViewModel>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentFriendGetFriendBinding.inflate(layoutInflater)

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            btnBack.setOnClickListener {
                activity?.finish()
            }
            // ORs the underline flag into the existing paint flags, so flags already set on the
            // text view stay set.
            tvLabelInformation.run { paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG }
            tvLabelInformation.setOnClickListener {
                AppInformationDialog(requireContext()).onBind(
                    getString(
                        R.string.friend_get_friend_txt_information
                    ),
                    viewModel.getFriendGetFriendInfoUrl()
                ).show()
            }
            // Copies whatever text the view holds at the moment of the tap, so a tap before
            // GetUserCodeSuccess arrives copies the layout's initial text.
            tvInviteCode.setOnClickListener { tvInviteCode.text.value().copyToClipBoardCenter(requireContext()) }
            tvInviteButton.setOnClickListener {
                // Shares the fixed store listing link, not the user's invite code.
                intentShare("https://play.google.com/store/apps/details?id=com.pelleren.sunvending")
            }
            swipeRefresh.setOnRefreshListener {
                // The swipe spinner is cleared right away; the progress indicator from
                // loadingState shows the refresh instead.
                swipeRefresh.isRefreshing = false
                viewModel.refresh()
            }
        }
        // Runs on every view creation, including when the view is recreated after returning from
        // the back stack.
        viewModel.refresh()
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so handlers
        // never touch binding without a view.
        viewModel.event.observe(
            viewLifecycleOwner,
            EventObserver { event ->
                when (event) {
                    is AppFriendGetFriendViewModelEvent.GetUserCodeSuccess -> {
                        binding.tvInviteCode.text = event.userCode.value()
                    }

                    is AppFriendGetFriendViewModelEvent.GetBadgesSuccess -> {
                        // The mission's current count decides which badges are selected; for
                        // example, 3 selects badge2 and badge3.
                        updateBadges(event.mission.current.value(0).toInt())
                    }

                    is AppFriendGetFriendViewModelEvent.Failure -> {
                        AppAlertDialog(requireActivity()).onBind(content = event.message.resolve(requireContext())).show()
                    }
                }
            }
        )
        viewModel.loadingState.observe(
            viewLifecycleOwner,
            EventObserver {
                if (it) progress.show()
                else progress.dismiss()
            }
        )
    }

    /**
     * Builds a plain-text send intent and starts it through a chooser titled with the share
     * string. It returns the intent, but the caller ignores it.
     */
    private fun intentShare(referralLink: String): Intent? {
        return Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, referralLink)
            startActivity(
                Intent.createChooser(
                    this,
                    getString(R.string.friend_get_friend_txt_share_invite)
                )
            )
        }
    }

    private fun updateBadges(currentBadges: Int) {
        with(binding) {
            // The count is shown in this text even when the badge row ends up hidden.
            tvInvite.text = getString(
                R.string.friend_get_friend_txt_invite_complete,
                currentBadges.toString()
            )
            // Clears every selectable badge first, so a lower count after a refresh doesn't keep
            // earlier selections.
            badge2.isSelected = false
            badge3.isSelected = false
            badge4.isSelected = false
            badge5.isSelected = false
            // Selection is cumulative: a count n from 2 to 5 selects badge2 through badgeN, and 1
            // only shows the row. Zero, negatives and anything above 5 hide the whole row.
            when (currentBadges) {
                1 -> {
                    llMissionBadge.show()
                }

                2 -> {
                    llMissionBadge.show()
                    badge2.isSelected = true
                }

                3 -> {
                    llMissionBadge.show()
                    badge2.isSelected = true
                    badge3.isSelected = true
                }

                4 -> {
                    llMissionBadge.show()
                    badge2.isSelected = true
                    badge3.isSelected = true
                    badge4.isSelected = true
                }

                5 -> {
                    llMissionBadge.show()
                    badge2.isSelected = true
                    badge3.isSelected = true
                    badge4.isSelected = true
                    badge5.isSelected = true
                }

                else -> {
                    llMissionBadge.hide()
                }
            }
        }
    }
}
