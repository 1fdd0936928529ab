/*
 * Shows a list of settings entries and passes a tap on the change-password entry to the host
 * activity. Once the view exists, it takes the activity as the listener if it implements that
 * interface. It then wires the adapter to the list and feeds the view model's items into it. Last,
 * it starts the load.
 */
package com.pelleren.sunvending.ui.setting.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.FragmentSettingBinding
import com.pelleren.sunvending.model.SettingMenuItem
import com.pelleren.sunvending.ui.base.BaseFragment
import com.pelleren.sunvending.ui.interfaces.OnItemAdapterClickListener
import com.pelleren.sunvending.ui.setting.SettingViewModel
import com.pelleren.sunvending.ui.setting.adapter.SettingAdapter
import com.pelleren.sunvending.ui.setting.listener.OnClickMenuListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingFragment : BaseFragment<FragmentSettingBinding>(),
    OnItemAdapterClickListener {

    private var callbackClickMenu: OnClickMenuListener? = null
    private val viewModel: SettingViewModel by viewModel()
    private val adapter: SettingAdapter = SettingAdapter()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSettingBinding = FragmentSettingBinding.inflate(layoutInflater)

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        // If the activity lacks the interface, the callback stays null and change-password taps
        // are ignored.
        if (activity is OnClickMenuListener) {
            callbackClickMenu = activity as OnClickMenuListener

        }
        binding.apply {
            toolbar.setOnNavigationClickListener { requireActivity().finish() }
            recyclerViewSetting.adapter = adapter

            // Bound to the view lifecycle, so updates stop when the view is destroyed.
            viewModel.items.observe(viewLifecycleOwner){
                adapter.data = it
            }
            adapter.onItemAdapterClickListener = this@SettingFragment
            viewModel.loadData()

        }
    }

    override fun clickItem(view: View?, resId: Int, position: Int, item: Any?) {
        // The entry is matched by its icon resource, not its position, so reordering items keeps
        // it working.
        if(item is SettingMenuItem && item.resUrl == R.drawable.ic_change_password)
            callbackClickMenu?.onOpenChangePassword()
    }


}
