/*
 * Shows the help menu list and opens the tapped entry in WebViewActivity. The view model's items
 * LiveData feeds the adapter, and the fragment registers itself as the adapter's click listener.
 * loadData fills the list once the view exists, and the toolbar's navigation button closes the
 * host activity.
 */
package com.pelleren.sunvending.ui.info_normal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.FragmentInfoNormalBinding
import com.pelleren.sunvending.model.NormalItem
import com.pelleren.sunvending.ui.base.BaseFragment
import com.pelleren.sunvending.ui.interfaces.OnItemAdapterClickListener
import com.pelleren.sunvending.ui.webview.WebViewActivity
import com.pelleren.utils.utils.value

import org.koin.androidx.viewmodel.ext.android.viewModel

class InfoNormalFragment : BaseFragment<FragmentInfoNormalBinding>(), OnItemAdapterClickListener {

    private val viewModel by viewModel<InfoNormalViewModel>()

    private val adapter = InfoNormalAdapter()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentInfoNormalBinding {
        return FragmentInfoNormalBinding.inflate(layoutInflater)
    }

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setOnNavigationClickListener {
            requireActivity().finish()
        }

        binding.recyclerViewCampaign.adapter = adapter
        // Observed with the view lifecycle, so updates stop when the view is destroyed, and a
        // recreated view receives the latest list again.
        viewModel.items.observe(viewLifecycleOwner) {
            adapter.data = it
        }

        adapter.onItemAdapterClickListener = this
        // Runs on every view creation, so the menu is rebuilt each time.
        viewModel.loadData()
    }

    override fun clickItem(view: View?, resId: Int, position: Int, item: Any?) {
        when (resId) {
            R.id.cv_menu -> {
                // Taps whose item is null or not a NormalItem are ignored.
                val item = item as? NormalItem ?: return
                startActivity(
                    WebViewActivity.newIntent(
                        requireContext(),
                        item.url.value(),
                        item.name.resolve(requireContext())
                    )
                )
            }
        }
    }

}
