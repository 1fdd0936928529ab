/*
 * Shows a terms or data-privacy page in a WebView, choosing the URL from the view model by page
 * type and Thai language setting, and hides a loading spinner once the page finishes. The accept
 * button appears only when the arguments ask for it, and its clicks go to the hosting activity's
 * OnAcceptListener to move to the next step.
 */
package com.pelleren.sunvending.ui.register.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.FragmentTermConDataPrivacyBinding
import com.pelleren.sunvending.ui.base.BaseFragment
import com.pelleren.sunvending.ui.register.TermConAndDataPrivacyViewModel
import com.pelleren.sunvending.ui.register.listener.OnAcceptListener
import com.pelleren.sunvending.utils.isThai
import com.yariksoffice.lingver.Lingver
import org.koin.androidx.viewmodel.ext.android.viewModel

class TermConAndDataPrivacyFragment : BaseFragment<FragmentTermConDataPrivacyBinding>() {

    private val viewModel: TermConAndDataPrivacyViewModel by viewModel()

    private var callBackListener: OnAcceptListener? = null
    /**
     * Read lazily from the bundle built in newInstance, with defaults used when arguments are
     * absent.
     */
    private val type: String by lazy { arguments?.getString("type") ?: "term" }
    private val isShowButton: Boolean by lazy { arguments?.getBoolean("isShowButton") ?: false }
    private val title: String by lazy { arguments?.getString("title") ?: "" }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentTermConDataPrivacyBinding {
        return FragmentTermConDataPrivacyBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reapplies Lingver's stored language before the base setup runs, so later string lookups
        // such as the accept label resolve in it.
        Lingver.getInstance().setLocale(requireActivity(), Lingver.getInstance().getLanguage())
        super.onViewCreated(view, savedInstanceState)
        // Set only when the host activity implements OnAcceptListener; otherwise it stays null and
        // accept clicks do nothing.
        if (activity is OnAcceptListener) {
            callBackListener = activity as OnAcceptListener
        }
    }


    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {

        viewModel.initial()

        binding.apply {

            tvTitle.text = title
            btnAccept.text = getString(R.string.action_accept)
            // Only the exact value "terms" selects the terms URL; any other type, including the
            // "term" default, gets the privacy URL.
            val url = if (type == "terms") {
                viewModel.getUrlTerm(isThai())
            } else {
                viewModel.getUrlPrivacy(isThai())
            }
            webView.settings.builtInZoomControls = true
            webView.webViewClient = WebViewClient()
            webView.webChromeClient = WebChromeClient()
            webView.settings.loadWithOverviewMode = true
            webView.settings.useWideViewPort = true
            webView.settings.javaScriptEnabled = true
            // Replaces the plain client set above, so that page completion hides the spinner.
            webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    progress.root.visibility = View.GONE
                }
            }
            webView.loadUrl(url)

            // onPageFinished arrives later on the main thread, so showing the spinner here still
            // happens before it is hidden.
            progress.root.visibility = View.VISIBLE

            btnBack.setOnClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }

            btnAccept.visibility = if (isShowButton) View.VISIBLE else View.GONE
            btnAccept.setOnClickListener {
                // From the terms page, accept opens data privacy with its button shown; any other
                // type goes on to registration.
                if (type == "terms") {
                    callBackListener?.onOpenDataPrivacy(true)
                } else {
                    callBackListener?.onOpenRegister()
                }
            }
        }
    }

    companion object {
        fun newInstance(
            title: String,
            type: String,
            isShowButton: Boolean
        ): TermConAndDataPrivacyFragment {
            return TermConAndDataPrivacyFragment().apply {
                // Keys must match those read by the lazy properties above.
                arguments = bundleOf(
                    "type" to type,
                    "isShowButton" to isShowButton,
                    "title" to title
                )
            }
        }
    }
}
