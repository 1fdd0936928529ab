/*
 * Shows the user's notifications in a RecyclerView fed by NotificationViewModel, and switches
 * between an empty view and a progress view according to the page state. On view creation, the
 * fragment either passes push-notification arguments to the view model or asks it to load data.
 * The view model's events then open message or badge dialogs. Tapping an item marks it read if
 * needed, then acts on its objectType. It may open the detail or web view screen, show one of
 * several alert dialogs, or finish the host activity with a category id as its result.
 */
package com.pelleren.sunvending.ui.notification

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelleren.api_client.entity.notification.Notification
import com.pelleren.api_client.entity.notification.NotificationCampaign
import com.pelleren.api_client.entity.notification.NotificationCategory
import com.pelleren.api_client.entity.notification.NotificationGeneral
import com.pelleren.api_client.entity.notification.NotificationLink
import com.pelleren.api_client.entity.notification.NotificationMessage
import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.FragmentNotificationsBinding
import com.pelleren.sunvending.ui.base.BaseFragment
import com.pelleren.sunvending.ui.common.AppAlertDialog
import com.pelleren.sunvending.ui.common.AppAlertNotificationMessageDialog
import com.pelleren.sunvending.ui.common.AppAlertRegisterSuccessDialog
import com.pelleren.sunvending.ui.detail.DetailActivity
import com.pelleren.sunvending.ui.interfaces.OnItemAdapterClickListener
import com.pelleren.sunvending.ui.webview.WebViewActivity
import com.pelleren.utils.event.EventObserver
import com.pelleren.utils.utils.quantity
import com.pelleren.utils.utils.secToDate
import com.pelleren.utils.utils.value
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotificationFragment : BaseFragment<FragmentNotificationsBinding>(),
    OnItemAdapterClickListener {

    companion object {
        /**
         * Writes the flag into the caller's bundle and uses that same bundle as the fragment
         * arguments. When bundle is null, no arguments are set, so afterViewCreated takes the
         * loadData path.
         */
        fun newInstance(
            isFormPushNotification: Boolean = false,
            bundle: Bundle?
        ): NotificationFragment {
            return NotificationFragment().also {
                bundle?.putBoolean(
                    "isFormPushNotification",
                    isFormPushNotification
                )
                it.arguments = bundle
            }
        }
    }

    /**
     * Created once per fragment instance, so the same adapter is attached again if the view is
     * recreated.
     */
    private val adapter = NotificationAdapter()

    /**
     * Obtained lazily from Koin and scoped to the fragment.
     */
    private val viewModel: NotificationViewModel by viewModel()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentNotificationsBinding.inflate(layoutInflater)

    /**
     * The adapter, click listener and all observers are set up before data is requested. This way,
     * whatever loadData or validatePushNotification publishes reaches the observers, which are
     * tied to viewLifecycleOwner.
     */
    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.adapter = adapter
        adapter.onItemAdapterClickListener = this
        binding.toolbar.setOnNavigationClickListener {
            requireActivity().finish()
        }
        // Each emission replaces the adapter's whole item list.
        viewModel.notifications.observe(viewLifecycleOwner) {
            adapter.items = it
        }
        // Push events carry their own fields: a message event supplies text, time and image, and a
        // badge event supplies only points.
        viewModel.event.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                is PushNotificationMessageEvent.ShowDialogMessageEvent -> {
                    showDialogMessageFromPushNotification(it.message, it.time, it.imagePath)
                }

                is PushNotificationMessageEvent.ShowDialogBadgeEvent -> {
                    showDialogBadgeFromPushNotification(
                        it.points,
                        getString(R.string.mission_dialog_title_fgf_complete),
                        getString(R.string.mission_dialog_detail_fgf_complete),
                        getString(R.string.action_ok)
                    )
                }
            }
        })
        // Each state shows at most one of the empty and progress views. Data hides both so only
        // the list remains.
        viewModel.pageState.observe(viewLifecycleOwner) {
            when (it) {
                NotificationPageState.Data -> {
                    binding.viewEmpty.root.visibility = View.GONE
                    binding.progress.root.visibility = View.GONE
                }
                NotificationPageState.Empty -> {
                    binding.viewEmpty.root.visibility = View.VISIBLE
                    binding.progress.root.visibility = View.GONE
                }
                NotificationPageState.Loading -> {
                    binding.viewEmpty.root.visibility = View.GONE
                    binding.progress.root.visibility = View.VISIBLE
                }
            }
        }
        // Clearing the arguments removes the flag, so a later afterViewCreated on this fragment
        // reads false and calls loadData instead of handling the push again.
        if (arguments?.getBoolean("isFormPushNotification") == true) {
            viewModel.validatePushNotification(arguments)
            arguments?.clear()
        } else {
            viewModel.loadData()
        }
    }

    /**
     * Only taps on link_notification_item are handled; other resIds are ignored.
     */
    override fun clickItem(view: View?, resId: Int, position: Int, item: Any?) {
        when (resId) {
            R.id.link_notification_item -> {
                val notification = item as Notification
                // Read is requested only for unread items, so tapping an item again sends nothing
                // to the view model.
                if (!notification.isRead!!) viewModel.read(notification)

                // A fixed prefix followed by the creation time formatted as dd/MM/yyyy. The
                // comment, message, redeem and fallback badge dialogs use it as their time line.
                val timeNow =
                    "\u0e40\u0e21\u0e37\u0e48\u0e2d  ${notification.createTime.secToDate(0, "dd/MM/yyyy", true)}"
                // objectType decides which concrete type notificationObject is cast to. A type not
                // listed here does nothing beyond the read call above.
                when (notification.objectType) {
                    "campaign", "ads", "event", "media" -> {
                        // These four types all open DetailActivity with the object's ID converted
                        // to a string.
                        val data = notification.notificationObject as NotificationCampaign
                        startActivity(
                            DetailActivity.newIntent(
                                requireContext(),
                                data.ID.toString()
                            )
                        )
                    }
                    "cat" -> {
                        val data = notification.notificationObject as NotificationCategory
                        // Instead of navigating, this hands catId back to the calling activity and
                        // closes this screen.
                        Bundle().also {
                            it.putString("catId", data.iD.value())
                            finishWithResult(it)
                        }
                    }
                    "link" -> {
                        val data = notification.notificationObject as NotificationLink
                        startActivity(WebViewActivity.newIntent(requireContext(), data.url))
                    }
                    "comment" -> {
                        val data = notification.notificationObject as NotificationLink
                        AppAlertDialog(requireContext()).onBind(
                            null,
                            data.message ?: "",
                            timeNow
                        ).show()
                    }
                    "message" -> {
                        val data = notification.notificationObject as NotificationMessage
                        AppAlertNotificationMessageDialog(requireContext()).onBind(
                            null,
                            data.message.value(),
                            timeNow,
                            notification.imagePath
                        )
                            .show()
                    }
                    "redeem" -> {
                        val data = notification.notificationObject as NotificationGeneral
                        AppAlertDialog(requireContext()).onBind(
                            null,
                            data.data["Name"].value() ?: "",
                            timeNow
                        ).show()
                    }
                    "badge" -> {
                        val data = notification.notificationObject as NotificationGeneral
                        // The badge's id from the data map picks between two reward dialogs and a
                        // plain alert.
                        val campaignId = data.data["id"].value()
                        when {
                            campaignId == "SunVendingProject_Invitor" -> {
                                // The points value from the data map is formatted by quantity and
                                // shown with the same strings and OK button as the push badge
                                // event.
                                showDialogBadgeFromPushNotification(
                                    (data.data["points"]).value().quantity(),
                                    getString(R.string.mission_dialog_title_fgf_complete),
                                    getString(R.string.mission_dialog_detail_fgf_complete),
                                    getString(R.string.action_ok)
                                )
                            }
                            // Uses the check-in title, the earn-mission text and a close button
                            // instead of OK.
                            campaignId == "SunVending_ConsecutiveEarn" -> {
                                showDialogBadgeFromPushNotification(
                                    (when (data.data["level"]) {
                                        // Level may arrive as an Int or a Double, so both 3 and
                                        // 3.0 match. For example, level 3 shows quantity("10"),
                                        // while level 2 shows the map's points value.
                                        3, 3.0 -> "10"
                                        else -> (data.data["points"]).value()
                                    }).quantity(),
                                    getString(R.string.mission_dialog_title_check_in_success),
                                    getString(R.string.mission_dialog_detail_earn_mission_success),
                                    getString(R.string.action_close)
                                )

                            }
                            else -> {
                                // Falls back to the description when the badge has no name
                                val name = data.data["name"].value()
                                // If both name and description are missing, the dialog body is an
                                // empty string.
                                AppAlertDialog(requireContext()).onBind(
                                    null,
                                    (if (name.isNullOrEmpty()) data.data["description"].value() else name) ?: "",
                                    timeNow
                                ).show()
                            }
                        }
                    }
                }


            }
        }
    }


    /*
    * notification type is message
    * */
    private fun showDialogMessageFromPushNotification(
        message: String?,
        startTime: String?,
        imagePath: String? = null
    ) {
        // No title is passed; the dialog gets message.value(), the time text and the optional
        // image path.
        AppAlertNotificationMessageDialog(requireContext()).onBind(
            null,
            message.value(),
            startTime,
            imagePath
        )
            .show()
    }

    /*
    * notification type is badge
    * */
    private fun showDialogBadgeFromPushNotification(
        point: String?,
        title: String?,
        content: String?,
        positive: String?
    ) {
        // Arguments go in the order title, content, button label, points.
        AppAlertRegisterSuccessDialog(requireContext()).onBind(
            title,
            content,
            positive,
            point
        )
            .show()

    }

    /**
     * Sets RESULT_OK with the bundle as extras when one is given, then finishes. Both calls go
     * through activity?, so they do nothing if the fragment is not attached.
     */
    private fun finishWithResult(data: Bundle? = null) {
        activity?.setResult(Activity.RESULT_OK, Intent().also {
            if (data != null) {
                it.putExtras(data)
            }
        })
        activity?.finish()
    }

}
