/*
 * Shows a consent dialog that loads a page into a WebView and sets up its controls according to a
 * Type. For TERM and PRIVACY, the accept button stays disabled until a scroll listener sees the
 * page reach its bottom, and then callbackAccept receives true. MARKETING, or a null type, shows
 * three channel checkboxes and an all checkbox that are kept in step with one another. Confirming
 * sends a new MarketingOptionModel built from those boxes, while closing sends back the model that
 * was passed in. isBottom is shared between the scroll listener and the jump-to-bottom button.
 */
package com.pelleren.sunvending.ui.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.DialogAlertConsentAppBinding
import com.pelleren.sunvending.model.MarketingOptionModel
import com.pelleren.sunvending.ui.base.BaseDialogBinding

class AppAlertConsentDialog(context: Context) : BaseDialogBinding<DialogAlertConsentAppBinding>(context) {

    /**
     * TERM and PRIVACY share the read-to-the-end flow, and MARKETING uses the checkbox flow.
     */
    enum class Type {
        TERM,
        PRIVACY,
        MARKETING,
    }

    override fun createBinding(): DialogAlertConsentAppBinding = DialogAlertConsentAppBinding.inflate(LayoutInflater.from(mContext))

    fun onBind(
        title: String?,
        type: Type?,
        url: String,
        marketingOptionModel: MarketingOptionModel? = null,
        callbackAccept: ((acceptValue: Boolean?) -> Unit)? = null,
        callbackMarketingOption: ((MarketingOptionModel?) -> Unit)? = null,
    ): AppAlertConsentDialog = this.also { dialog ->
        binding.apply {
            tvTitle.text = title
            btnAccept.text = getString(R.string.action_accept)
            // JavaScript is on, and the wide viewport with overview mode fits the page width to
            // the dialog.
            val settings: WebSettings = webView.settings
            settings.builtInZoomControls = true
            webView.webViewClient = WebViewClient()
            webView.webChromeClient = WebChromeClient()
            webView.settings.loadWithOverviewMode = true
            webView.settings.useWideViewPort = true
            webView.settings.javaScriptEnabled = true
            webView.isVerticalScrollBarEnabled = false
            webView.settings.setSupportMultipleWindows(false)
            // For TERM and PRIVACY, only the scroll listener turns this back on. No branch enables
            // it for the other types, and their layout hides it anyway.
            btnAccept.isEnabled = false
            // This client replaces the plain one set above. Its only job is to hide the progress
            // overlay when the page finishes loading.
            webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    progress.root.setVisibility(View.GONE)
                }
            };
            webView.loadUrl(url)
            progress.root.setVisibility(View.VISIBLE)
            // A null type goes to else and gets the marketing layout.
            when (type) {
                Type.TERM,
                Type.PRIVACY, -> {
                    layoutAgree.isVisible = true
                    layoutMarketingOption.isVisible = false
                    btnTabToBottom.isVisible = true
                    view2.isVisible = true
                }

                else -> {
                    layoutAgree.isVisible = false
                    layoutMarketingOption.isVisible = true
                    btnTabToBottom.isVisible = false
                    view2.isVisible = false
                    // Restores earlier choices. The marketing accept button starts enabled only if
                    // at least one channel was on.
                    marketingOptionModel?.let {
                        cbSms.setIsActive(it.isCheckSMS)
                        cbEmail.setIsActive(it.isCheckEmail)
                        cbNotification.setIsActive(it.isCheckNotification)
                        cbAll.setIsActive(it.isAllCheck())
                        btnAcceptmarketingOption.isEnabled = it.isSomeCheck()
                    }
                }
            }
            // The all box pushes the negation of the value it reports onto every channel box, then
            // the accept button is re-checked.
            cbAll.callback = {
                refreshCheckAll(!it)
                refreshButtonAcceptMarketing()
            }
            // Any single channel change recomputes the all box from the three channel states.
            cbSms.callback = {
                cbAll.setIsActive(isAllCheck())
                refreshButtonAcceptMarketing()
            }
            cbEmail.callback = {
                cbAll.setIsActive(isAllCheck())
                refreshButtonAcceptMarketing()
            }
            cbNotification.callback = {
                cbAll.setIsActive(isAllCheck())
                refreshButtonAcceptMarketing()
            }
            // The close button exists only for MARKETING, so a null type shows no close button.
            btnClose.isVisible = type == Type.MARKETING
            btnClose.setOnClickListener {
                // This returns the model that was passed in, unchanged, so edits made in the
                // dialog are dropped.
                if (type == Type.MARKETING) callbackMarketingOption?.invoke(marketingOptionModel)
                dialog.dismiss()
            }
            // Only TERM and PRIVACY react here, and they always report true, because refusal has
            // no button of its own.
            btnAccept.setOnClickListener {
                when (type) {
                    Type.TERM,
                    Type.PRIVACY, -> {
                        callbackAccept?.invoke(true)
                        dialog.dismiss()
                    }

                    else -> {
                        // do nothing
                    }
                }
            }

            // The result is read from the checkboxes as they are now, not from the model that was
            // passed in.
            btnAcceptmarketingOption.setOnClickListener {
                when (type) {
                    Type.MARKETING -> {
                        callbackMarketingOption?.invoke(
                            MarketingOptionModel(
                                isCheckEmail = cbEmail.isSelect,
                                isCheckSMS = cbSms.isSelect,
                                isCheckNotification = cbNotification.isSelect,
                            )
                        )
                        dialog.dismiss()
                    }
                    else -> {
                        // do nothing
                    }
                }
            }

            // pageDown(true) jumps to the end of the page. The scroll listener then sees the
            // bottom and enables accept.
            btnTabToBottom.setOnClickListener {
                btnTabToBottom.isVisible = false
                view2.isVisible = false
                webView.pageDown(true)
            }

            when (type) {
                Type.TERM,
                Type.PRIVACY, -> {
                    // Example: with a measured height of 800 and a content range of 2000, scrollY
                    // 1200 gives 2000 >= 2000, so the bottom is reached and accept is enabled.
                    // Scrolling back to 1100 gives 1900, so the jump button reappears once and
                    // isBottom becomes false. Accept stays enabled after that.
                    webView.setOnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
                        val height = webView.customComputeVerticalScrollRange()
                        if (webView.scrollY + webView.measuredHeight >= height) {
                            btnTabToBottom.isVisible = false
                            view2.isVisible = false
                            isBottom = true
                            isReadAll = true
                            btnAccept.isEnabled  = true
                            btnAccept.isEnabled = true
                        } else {
                            if (isBottom && scrollY < height) {
                                btnTabToBottom.isVisible = true
                                view2.isVisible = true
                                isBottom = false
                            }
                        }
                    }
                }
                else -> { /* Do nothing */
                }
            }
        }
    }

    /**
     * Keeps the jump button from being re-shown on every scroll event above the bottom: it happens
     * only on the first such event after the bottom was reached.
     */
    private var isBottom: Boolean = false
    private var isReadAll: Boolean = false

    /**
     * Sets all three channel boxes to the same state, and leaves the all box to its caller.
     */
    private fun refreshCheckAll(isCheck: Boolean) {
        binding.apply {
            cbSms.setIsActive(isCheck)
            cbEmail.setIsActive(isCheck)
            cbNotification.setIsActive(isCheck)
        }
    }

    /**
     * True only when every channel box is selected. It is used to keep the all box in step after a
     * single box changes.
     */
    private fun isAllCheck(): Boolean = binding.cbSms.isSelect && binding.cbEmail.isSelect && binding.cbNotification.isSelect

    /**
     * The marketing accept button needs at least one channel selected, and any one is enough.
     */
    private fun refreshButtonAcceptMarketing() {
        binding.apply {
            btnAcceptmarketingOption.isEnabled = cbEmail.isSelect || cbSms.isSelect ||cbNotification.isSelect
        }
    }
}
