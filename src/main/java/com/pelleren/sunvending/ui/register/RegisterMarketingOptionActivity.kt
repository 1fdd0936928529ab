/*
 * Shows the marketing-consent page in a web view and lets the user choose SMS, email and
 * notification options, then hands the choices back to the caller. newIntent packs a title and a
 * MarketingOptionModel, and afterSetContent reads them back. It then starts the view model's
 * version fetch, builds the page URL for the current language and wires up the check boxes. The
 * all box and the three single boxes keep each other in step through their callbacks, and every
 * change re-checks whether Accept is enabled. Pressing Accept finishes with RESULT_OK and the
 * three flags.
 */
package com.pelleren.sunvending.ui.register

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import com.pelleren.sunvending.databinding.ActivityRegisterWebviewBinding
import com.pelleren.sunvending.model.MarketingOptionModel
import com.pelleren.sunvending.ui.base.BaseActivity
import com.pelleren.sunvending.utils.isThai
import com.yariksoffice.lingver.Lingver
import org.koin.androidx.viewmodel.ext.android.viewModel

class RegisterMarketingOptionActivity : BaseActivity<ActivityRegisterWebviewBinding>(){

    companion object {
        /**
         * The extra keys written here must match the keys read by the lazy properties below.
         */
        fun newIntent(
            context: Context, title: String,
            registerMarketingOptionModel: MarketingOptionModel
        ): Intent {
            val intent = Intent(context, RegisterMarketingOptionActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("registerMarketingOptionModel", registerMarketingOptionModel)
            return intent
        }
    }

    private val viewModel: TermConAndDataPrivacyViewModel by viewModel()

    /**
     * Read lazily so the intent is available; when the extra is absent this is null and the check
     * boxes are not preset from it.
     */
    private val registerMarketingOptionModel by lazy { intent?.extras
        ?.getParcelable<MarketingOptionModel>("registerMarketingOptionModel")
    }

    /**
     * Falls back to an empty title when the extra is absent.
     */
    private val screenTitle by lazy { intent?.extras?.getString("title").orEmpty() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Applies the stored language to this activity before super.onCreate, so resources loaded
        // afterwards use the chosen language.
        Lingver.getInstance().setLocale(this, Lingver.getInstance().getLanguage())
        super.onCreate(savedInstanceState)
    }

    override fun createBinding(): ActivityRegisterWebviewBinding {
        return ActivityRegisterWebviewBinding.inflate(layoutInflater)
    }

    override fun afterSetContent() {
        // The fetch runs asynchronously and getMarketingUrl is called right after, so if the fetch
        // has not finished the URL uses version 1.
        viewModel.initial()
        binding.tvTitle.text = screenTitle
        binding.btnAcceptmarketingOption.text = getString(com.pelleren.sunvending.R.string.action_accept)
        val urlTerm = viewModel.getMarketingUrl(isThai())

        binding.webView.apply{
            settings.apply{
                builtInZoomControls = true
                setWebViewClient(WebViewClient())
                webChromeClient = WebChromeClient()
                loadWithOverviewMode = true
                useWideViewPort = true
                setJavaScriptEnabled( true)
            }
        }

        // Replaces the client set above with one that hides the progress overlay once a page
        // finishes loading.
        binding.webView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.progress.root.visibility = View.GONE
            }
        }
        binding.webView.loadUrl(urlTerm)
        // Made visible after loadUrl is called and hidden again by onPageFinished.
        binding.progress.root.visibility = View.VISIBLE

        binding.btnBack.setOnClickListener {
            onBackPressed()
        }

        // Restores the incoming choices, and sets the all box from the model's own all-check so it
        // agrees with the three single boxes.
        registerMarketingOptionModel?.let {
            binding.cbSms.setIsActive(it.isCheckSMS)
            binding.cbEmail.setIsActive(it.isCheckEmail)
            binding.cbNotification.setIsActive(it.isCheckNotification)
            binding.cbAll.setIsActive(it.isAllCheck())
        }
        // Runs once before any user input, so Accept starts disabled when no option is
        // preselected.
        refreshButtonAcceptMarketing()

        // The callback argument is negated and applied to all three single boxes, then Accept is
        // re-evaluated.
        binding.cbAll.callback = {
            refreshCheckAll(!it)
            refreshButtonAcceptMarketing()
        }

        // Each single box resyncs the all box, which turns on only when all three are selected;
        // for example, SMS and email on with notification off leaves it off.
        binding.cbSms.callback = {
            binding.cbAll.setIsActive(isAllCheck())
            refreshButtonAcceptMarketing()
        }

        binding.cbEmail.callback = {
            binding.cbAll.setIsActive(isAllCheck())
            refreshButtonAcceptMarketing()
        }

        binding.cbNotification.callback = {
            binding.cbAll.setIsActive(isAllCheck())
            refreshButtonAcceptMarketing()
        }

        binding.btnAcceptmarketingOption.setOnClickListener {
            // Only the three single flags are returned; the all box state is not included.
            finishWithResult(
                bundleOf(
                    "isCheckEmail" to binding.cbEmail.isSelect,
                    "isCheckSMS" to binding.cbSms.isSelect,
                    "isCheckNotification" to binding.cbNotification.isSelect))
        }
    }

    /**
     * With null data the result intent carries no extras but still reports RESULT_OK.
     */
    private fun finishWithResult(data: Bundle? = null){
        val intent = Intent()
        data?.let { intent.putExtras(it) }
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun refreshCheckAll(isCheck : Boolean){
        with(binding){
            cbSms.setIsActive(isCheck)
            cbEmail.setIsActive(isCheck)
            cbNotification.setIsActive(isCheck)
        }
    }

    private fun isAllCheck(): Boolean{
        return binding.cbSms.isSelect && binding.cbEmail.isSelect && binding.cbNotification.isSelect
    }

    private fun refreshButtonAcceptMarketing(){
        // Enabled when at least one option is selected; with all three off it is disabled.
        binding.btnAcceptmarketingOption.isEnabled = binding.cbEmail.isSelect || binding.cbSms.isSelect
                || binding.cbNotification.isSelect
    }

}
