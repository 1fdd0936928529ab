/*
 * Shows one campaign's details and drives its redeem flow. The fragment binds view-model LiveData
 * to the screen: the campaign detail fills the picture pager, name, period, point cost and two
 * HTML tabs, while the button, point and loading streams update the redeem button, toolbar and
 * progress overlay. Clicks call the view model, which answers through events; each event opens a
 * confirm, result or error dialog, or starts another activity. Two result launchers feed the
 * address picker and survey web view results back into the view model. The campaign id comes from
 * the fragment arguments and is handed to the view model on every resume.
 */
package com.pelleren.sunvending.ui.detail

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.util.Linkify
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible

import com.pelleren.base.fullImage
import com.pelleren.sunvending.R
import com.pelleren.sunvending.trackEvent
import com.pelleren.sunvending.trackScreen
import com.pelleren.sunvending.databinding.FragmentDetailBinding
import com.pelleren.sunvending.model.AddressForm
import com.pelleren.sunvending.ui.base.BaseFragment
import com.pelleren.sunvending.ui.common.AppAlertConditionVerticalDialog
import com.pelleren.sunvending.ui.common.AppAlertDialog
import com.pelleren.sunvending.ui.common.AppConfirmDialog
import com.pelleren.sunvending.ui.common.AppSurveyRewardSuccessDialog
import com.pelleren.sunvending.ui.reward.AppDrawDialog
import com.pelleren.sunvending.ui.reward.AppShowCodeDialog
import com.pelleren.sunvending.ui.shipping_address.ShippingAddressActivity
import com.pelleren.sunvending.ui.webview.WebViewActivity
import com.pelleren.sunvending.utils.isThai
import com.pelleren.utils.event.EventObserver
import com.pelleren.utils.utils.DigitCurrency
import com.pelleren.utils.utils.fromHtml
import com.pelleren.utils.utils.getDate
import com.pelleren.utils.utils.notEmptyOrNull
import com.pelleren.utils.utils.openPlayStore
import com.pelleren.utils.utils.quantity
import com.pelleren.utils.utils.value

import me.saket.bettermovementmethod.BetterLinkMovementMethod

import org.koin.androidx.viewmodel.ext.android.viewModel

class DetailFragment : BaseFragment<FragmentDetailBinding>() {

    companion object {
        /**
         * Builds the fragment with the campaign id stored under "id". onResume reads that same key
         * back, so the two names must match, and a fragment created without this method never
         * loads a campaign.
         */
        fun newInstance(id: String): DetailFragment {
            val fragment = DetailFragment()
            fragment.arguments = bundleOf(
                "id" to id
            )
            return fragment
        }
    }

    /**
     * One adapter is kept for the fragment's life. The detail observer attaches it to the pager
     * and replaces its items with the campaign pictures, or with an empty list when there are
     * none.
     */
    private val adapter = CampaignPictureAdapter()
    private val viewModel: AppDetailViewModel by viewModel()

    /**
     * Registered as a property initializer because AndroidX requires result launchers to be
     * registered before the fragment is started. It is launched from the shipping-address confirm
     * dialog. A cancelled pick does nothing, an OK result carrying an address starts the delivery
     * redemption, and an OK result without one shows an error alert.
     */
    val chooseAddressLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            // API 33 and later use the typed overload of getParcelableExtra and older versions use
            // the generic call; both branches read the same "address" extra.
            val result =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.data?.getParcelableExtra(
                    "address",
                    AddressForm::class.java
                )
                else it.data?.getParcelableExtra<AddressForm>("address")
            if (result != null) {
                viewModel.redeemDelivery(result)
            } else {
                AppAlertDialog(requireContext()).onBind(
                    getString(R.string.app_name),
                    getString(R.string.detail_txt_error_address)
                ).show()
            }
        }
    }

    /**
     * Receives the survey web view's result. The success dialog is requested only when the result
     * is OK, "show_dialog" is true and "trace_reward_id" is non-empty. A missing intent counts as
     * false with an empty id, so nothing is shown. The id is checked but not passed on.
     */
    private val webViewLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            val showDialogSurveyRewardSuccess = it.data?.getBooleanExtra(
                "show_dialog", false
            ) ?: false
            val traceRewardId =
                it.data?.getStringExtra("trace_reward_id").orEmpty()
            if (showDialogSurveyRewardSuccess && traceRewardId.isNotEmpty()) {
                this.viewModel.showDialogSurveyRewardSuccess()
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDetailBinding {
        return FragmentDetailBinding.inflate(layoutInflater)
    }

    /**
     * Sets up the static UI and listeners first, then subscribes to every view-model stream. The
     * observers are tied to viewLifecycleOwner, so they detach when the view is destroyed.
     */
    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        // The screen name is lowercased before it is sent, so it is tracked as detail_page.
        trackScreen("Detail_Page".lowercase())
        with(binding) {
            toolbar.setOnNavigationClickListener {
                requireActivity().finish()
            }

            // Starting tab state: Details is selected with its indicator shown and the conditions
            // text hidden. The two tab listeners below swap these same views.
            tvTabDetails.isSelected = true
            tvConditions.visibility = View.GONE
            tabIndicatorDetails.visibility = View.VISIBLE
            tabIndicatorConditions.visibility = View.INVISIBLE

            // Favourite toggling goes through the view model. The button's selected state is set
            // only when a new detail arrives, not here.
            btnFavorite.setOnClickListener {
                viewModel.favorite()
            }
            // Does nothing until a detail has been loaded. Otherwise it logs the campaign as
            // "id|name" and lets the view model pick which confirm event to send.
            btnRedeem.setOnClickListener {
                viewModel.detail.value?.let { detail ->
                    trackEvent(
                        "redeem_campaign",
                        "click_redeem_campaign",
                        "%s|%s".format(detail.id, detail.name)
                    )

                    viewModel.beforeRedeem()
                }
            }
            // Switching tabs only changes visibility and selection. Both texts stay as the last
            // detail set them.
            tvTabConditions.setOnClickListener {
                it.isSelected = true
                tvConditions.visibility = View.VISIBLE
                tvDetails.visibility = View.GONE
                tvTabDetails.isSelected = false
                tabIndicatorDetails.visibility = View.INVISIBLE
                tabIndicatorConditions.visibility = View.VISIBLE
            }

            tvTabDetails.setOnClickListener {
                it.isSelected = true
                tvDetails.visibility = View.VISIBLE
                tvConditions.visibility = View.GONE
                tvTabConditions.isSelected = false
                tabIndicatorDetails.visibility = View.VISIBLE
                tabIndicatorConditions.visibility = View.INVISIBLE
            }

            // Runs on every detail update, so each field below is overwritten rather than added
            // to.
            viewModel.detail.observe(viewLifecycleOwner) {
                viewPager.adapter = adapter
                it?.let {
                    adapter.items = it.pictures ?: emptyList()
                    tvName.text = it.name
                    // Both dates are scaled by 1000 before formatting, so a stored 1700000000 is
                    // passed on as 1700000000000. The row is hidden further down if either date is
                    // empty.
                    tvRangDate.text = getString(R.string.detail_txt_period) + " : " +
                            getDate(
                                (it.startDate.value(0).toLong() * 1000),
                                0,
                                "d MMMM yyyy",
                                isThai()
                            ) + "-" +
                            getDate(
                                (it.expireDate.value(0).toLong() * 1000),
                                0,
                                "d MMMM yyyy",
                                isThai()
                            )
                    setDetailLink(it.detail.value(), tvDetails)
                    setDetailLink(it.condition.value(), tvConditions)
                    // Events (9) and news (16) campaigns pin the favorite button to the top
                    (btnFavorite.layoutParams as LinearLayout.LayoutParams).gravity =
                        if (it.type == CampaignType.EVENTS.value() || it.type == CampaignType.NEWS.value()) Gravity.TOP
                        else Gravity.BOTTOM
                    // The points row is hidden for the same two campaign types.
                    layoutUsePoint.visibility =
                        if (it.type == CampaignType.EVENTS.value() || it.type == CampaignType.NEWS.value())
                            View.GONE else View.VISIBLE
                    // Only a pointType of exactly "get" uses the get label. Any other value,
                    // including null, uses the use label.
                    val textGet =
                        getString(if (it.pointType == "get") R.string.detail_txt_get else R.string.detail_txt_use)

                    // Partial-payment campaigns show a price and a point cap joined as
                    // price฿+points, with each missing value treated as 0. For example, price 50
                    // and points 200 give the label, a space, "50฿+200" and then the plural points
                    // label. The singular label is chosen only when the formatted point cap equals
                    // "1".
                    if (it.type == CampaignType.PRIVILEGE_2_0.value()) {
                        tvUsePoints.text = textGet + " " +
                                (it.partialPoints?.maximumPartialPrice ?: 0.0).quantity(
                                    DigitCurrency.ZERO
                                ) +
                                "฿+" +
                                (it.partialPoints?.maximumPartialPoints ?: 0.0).quantity(
                                    DigitCurrency.ZERO
                                ) +
                                getString(if (it.partialPoints?.maximumPartialPoints.quantity(
                                        DigitCurrency.ZERO
                                    ) != "1") R.string.text_default_app_points else R.string.text_default_app_point)
                    } else {
                        // Other types show the per-unit points, or "0" when absent, then a space
                        // and the label. Here the singular check compares the raw pointPerUnit
                        // value with "1" instead of the formatted one.
                        tvUsePoints.text = textGet + " " +
                                (it.pointPerUnit?.quantity(
                                    DigitCurrency.ZERO
                                ) ?: "0") + " " +
                                getString(if (it.pointPerUnit.value() != "1") R.string.text_default_app_points else R.string.text_default_app_point)
                    }
                    // Hidden unless both dates are present, so a campaign with only one date shows
                    // no period.
                    tvRangDate.isVisible =
                        it.startDate.notEmptyOrNull() && it.expireDate.notEmptyOrNull()
                    // A null favourite flag shows as not favourite.
                    btnFavorite.isSelected = it.isFavourite ?: false
                }

            }
            // This stream and textStatus both write the redeem button's text and enabled state, so
            // whichever emits last decides them. Only this stream also controls visibility.
            viewModel.buttonStatus.observe(viewLifecycleOwner) {
                btnRedeem.text = it.text.resolve(requireContext())
                btnRedeem.isEnabled = it.enabled
                btnRedeem.isVisible = it.display
            }
            // Besides updating the toolbar, keeps a copy of the balance on the view model as
            // myPoint, using 0 when no points are known.
            viewModel.points.observe(viewLifecycleOwner) {
                toolbar.setPoint(it?.points ?: 0L)
                viewModel.myPoint = it?.points ?: 0L
            }
            // Only the first expiring entry is shown, and the expiring row is made visible in
            // every branch. When there is no entry it shows 0 points at time 0, and a null points
            // or time field on the entry also becomes 0.
            viewModel.pointsProfiles.observe(viewLifecycleOwner) {
                it?.let {
                    if (!(it.expiringPoints.isNullOrEmpty())) {
                        it.expiringPoints.firstOrNull()?.let { item ->
                            toolbar.setVisibleExpirePoint(true)
                            toolbar.setExpirePoint(item.points ?: 0L, item.time ?: 0L)
                        } ?: run {
                            toolbar.setVisibleExpirePoint(true)
                            toolbar.setExpirePoint(0, 0)
                        }
                    } else {
                        toolbar.setVisibleExpirePoint(true)
                        toolbar.setExpirePoint(0, 0)
                    }
                }
            }
            viewModel.textStatus.observe(viewLifecycleOwner) {
                btnRedeem.text = it.text.text
                btnRedeem.isEnabled = it.enabled
            }

            viewModel.loadingState.observe(viewLifecycleOwner, EventObserver {
                progress.root.visibility = if (it) View.VISIBLE else View.GONE
            })

            // Every redeem step arrives here as an event. Each confirm dialog logs
            // "confirm_redeem" with "id|name" before acting on the user's confirmation.
            viewModel.event.observe(viewLifecycleOwner, EventObserver { event ->
                when (event) {
                    is AppCampaignDetailEvent.ShowConfirmTypeInterface -> {
                        AppConfirmDialog(requireContext()).onBind(
                            getString(R.string.detail_txt_title_dialog_confirm_privilege_2_0),
                            "",
                            getString(R.string.action_confirm),
                            {
                                trackEvent(
                                    "confirm_redeem",
                                    "click_confirm_redeem",
                                    "%s|%s".format(event.detail.id, event.detail.name)
                                )

                                viewModel.redeem()
                            },
                            getString(R.string.action_cancel)
                        ).show()
                    }

                    is AppCampaignDetailEvent.OpenTypeInterfaceSurvey -> {
                        // Survey campaigns skip the confirm dialog and redeem straight away.
                        viewModel.redeem()
                    }

                    is AppCampaignDetailEvent.ShowConfirmTypeDraw -> {
                        // The draw confirmation names the per-unit points the entry will cost.
                        AppConfirmDialog(requireContext()).onBind(
                            getString(R.string.detail_txt_title_dialog_confirm_privilege_2_0),
                            getString(
                                R.string.detail_txt_detail_dialog_confirm_draw,
                                event.detail.pointPerUnit.quantity()
                            ),
                            getString(R.string.action_confirm),
                            {
                                trackEvent(
                                    "confirm_redeem",
                                    "click_confirm_redeem",
                                    "%s|%s".format(event.detail.id, event.detail.name)
                                )

                                viewModel.redeem()
                            },
                            getString(R.string.action_cancel)
                        ).show()
                    }

                    is AppCampaignDetailEvent.ShowConfirmTypePrivilege2 -> {
                        AppConfirmDialog(requireContext()).onBind(
                            getString(R.string.detail_txt_title_dialog_confirm_privilege_2_0),
                            getString(
                                R.string.detail_txt_detail_dialog_confirm_privilege_2_0,
                                event.detail.partialPoints?.maximumPartialPrice.quantity(),
                                event.detail.partialPoints?.maximumPartialPoints.quantity()
                            ),
                            getString(R.string.action_confirm),
                            {
                                trackEvent(
                                    "confirm_redeem",
                                    "click_confirm_redeem",
                                    "%s|%s".format(event.detail.id, event.detail.name)
                                )

                                // Unlike the other confirms, partial-payment campaigns are added
                                // to the cart here instead of being redeemed.
                                viewModel.addCartAndOpenShoppingCart()
                            },
                            getString(R.string.action_cancel)
                        ).show()
                    }

                    is AppCampaignDetailEvent.ShowConfirmTypeCode -> {
                        AppConfirmDialog(requireContext()).onBind(
                            getString(R.string.detail_txt_title_dialog_confirm_privilege_2_0),
                            "",
                            getString(R.string.action_confirm),
                            {
                                trackEvent(
                                    "confirm_redeem",
                                    "click_confirm_redeem",
                                    "%s|%s".format(event.detail.id, event.detail.name)
                                )

                                viewModel.redeem()
                            },
                            getString(R.string.action_cancel)
                        ).show()
                    }

                    is AppCampaignDetailEvent.ShowConfirmShippingAddress -> {
                        AppConfirmDialog(requireContext()).onBind(
                            getString(R.string.detail_txt_title_dialog_confirm_privilege_2_0),
                            "",
                            getString(R.string.action_confirm),
                            {
                                trackEvent(
                                    "confirm_redeem",
                                    "click_confirm_redeem",
                                    "%s|%s".format(event.detail.id, event.detail.name)
                                )

                                // The address picker's result comes back through
                                // chooseAddressLauncher, which performs the delivery redemption.
                                chooseAddressLauncher.launch(ShippingAddressActivity.newIntent(requireContext()))
                            },
                            getString(R.string.action_cancel)
                        ).show()
                    }

                    is AppCampaignDetailEvent.ShowDeliverySuccess -> {
                        AppAlertConditionVerticalDialog(requireContext()).onBind(
                            getString(R.string.detail_txt_delivery_confirmation_title),
                            getString(R.string.detail_txt_delivery_confirmation_content),
                            iconDrawable = ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_checkbok_success
                            ),
                            positive = context?.getString(R.string.action_done2),
                            positiveCallback = {}
                        ).show()
                    }

                    is AppCampaignDetailEvent.ShowCode -> {
                        // Refreshes the balance and the campaign before showing the code. The
                        // dialog reads whatever detail the view model holds at this moment, and
                        // passes null points when there is no detail or no per-unit points.
                        viewModel.refreshPoint()
                        viewModel.loadDetail()
                        AppShowCodeDialog(
                            name = viewModel.detail.value?.name.value(),
                            points = if (viewModel.detail.value != null && viewModel.detail.value?.pointPerUnit != null)
                                viewModel.detail.value?.pointPerUnit.quantity()
                            else null,
                            imgUrl = viewModel.detail.value?.fullImageUrl.value()
                                .fullImage(),
                            code = event.code,
                            expireIn = event.expireIn,
                            redeemDate = event.redeemDate,
                            initialCodeType = event.codeType,
                            context = requireContext()
                        ).onBind().show()
                    }

                    is AppCampaignDetailEvent.ShowDraw -> {
                        AppDrawDialog(requireContext()).onBind(
                            "แลกสิทธิ์สำเร็จ",
                            "ขอบคุณที่ร่วมกิจกรรม",
                            getString(R.string.action_close)
                        ).show()
                    }

                    is AppCampaignDetailEvent.Failure -> {
                        // Errors are shown with an empty title and the message resolved against
                        // the current context.
                        AppAlertDialog(requireContext()).onBind(
                            "",
                            event.message.resolve(requireContext())
                        ).show()
                    }

                    is AppCampaignDetailEvent.FavoriteFailure, is AppCampaignDetailEvent.FavoriteSuccess -> Unit

                    is AppCampaignDetailEvent.ShowInterface -> {
                        // Plain interface links open the web view without waiting for a result.
                        startActivity(WebViewActivity.newIntent(requireActivity(), event.url))
                    }

                    is AppCampaignDetailEvent.ShowInterfaceSurvey -> {
                        // Survey pages use the result launcher, so the web view's outcome can
                        // request the reward dialog through webViewLauncher.
                        webViewLauncher.launch(
                            WebViewActivity.newIntent(
                                requireActivity(),
                                event.url,
                                getString(R.string.news_and_survey_detail_webview_title)
                            )
                        )
                    }

                    is AppCampaignDetailEvent.ShowSurveyRewardSuccess -> {
                        // The dialog's button opens the same campaign in a new DetailActivity,
                        // using the id from the event.
                        AppSurveyRewardSuccessDialog(requireActivity()).onBind(
                            getString(
                                R.string.detail_survey_reward_success_message,
                                event.detail.name.value()
                            ),
                            imageUrl = event.detail.fullImageUrl.value().fullImage(),
                            positiveCallback = {
                                startActivity(
                                    DetailActivity.newIntent(
                                        requireContext(),
                                        event.detail.id.value()
                                    )
                                )
                            }
                        ).show()
                    }

                    is AppCampaignDetailEvent.CustomEvent -> Unit

                    is AppCampaignDetailEvent.NotAllowed -> {
                        // Tells the user this app version may not be used. On confirm, it opens
                        // the store page for the running package.
                        AppAlertDialog(requireActivity()).onBind(
                            getString(R.string.app_name),
                            getString(R.string.version_app_content_allow_use, getString(R.string.app_name)),
                            positiveCallback = {
                                with(requireActivity()) { openPlayStore(packageName) }
                            }
                        ).show()
                    }
                }

            })
        }
    }

    /**
     * The id is set on the view model before resume is called, so resume acts on this campaign
     * each time the screen returns. Without an "id" argument neither call happens.
     */
    override fun onResume() {
        arguments?.getString("id")?.let {
            viewModel.id = it
            viewModel.resume()
        }
        super.onResume()
    }

    /**
     * Renders detail or condition text as HTML with clickable links. A null view is ignored, and a
     * null text goes through value() first.
     */
    private fun setDetailLink(text: String?, tv: TextView?) {
        tv?.run {
            // Newlines become <br/> before HTML parsing, because the parser treats raw newlines as
            // plain whitespace.
            this.text = text.value().replace("\n", "<br/>").fromHtml()
            linksClickable = true
            setLinkTextColor(ContextCompat.getColor(requireContext(), R.color.material_blue800))
            movementMethod = BetterLinkMovementMethod.newInstance().apply {
                // Each link is opened with an ACTION_VIEW intent. Returning true tells the
                // movement method that the click has been handled.
                setOnLinkClickListener { _, url ->
                    Uri.parse(url).let { startActivity(Intent(Intent.ACTION_VIEW, it)) }
                    true
                }
            }
            // Also turns plain web addresses in the text into links, so they reach the same click
            // listener.
            Linkify.addLinks(tv, Linkify.WEB_URLS)
        }
    }
}
