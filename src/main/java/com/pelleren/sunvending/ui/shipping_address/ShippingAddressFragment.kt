/*
 * Shows the user's saved shipping addresses, lets them pick one, add, edit or delete entries, and
 * hands the chosen address back to the calling activity. Clicks are forwarded to
 * ShippingAddressViewModel, and the screen is redrawn from its addressList, pageState and event
 * streams. The selection lives in the view model, so the continue button's enabled state is
 * re-read from canConfirm after each selection and each Data state. One result launcher serves the
 * add, edit and add-via-event paths, and an OK result triggers a reload. afterViewCreated wires
 * every listener and observer before its final loadData call.
 */
package com.pelleren.sunvending.ui.shipping_address

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.FragmentShippingAddressBinding
import com.pelleren.sunvending.ui.base.BaseFragment
import com.pelleren.sunvending.ui.common.AppAlertConditionVerticalDialog
import com.pelleren.sunvending.ui.common.AppAlertDialog
import com.pelleren.sunvending.ui.common.AppConfirmAddressManageDialog
import com.pelleren.sunvending.ui.interfaces.OnItemAdapterClickListener
import com.pelleren.sunvending.ui.shipping_address_manage.ShippingAddressManageActivity
import com.pelleren.utils.event.EventObserver
import com.pelleren.utils.utils.value
import org.koin.androidx.viewmodel.ext.android.viewModel

class ShippingAddressFragment : BaseFragment<FragmentShippingAddressBinding>(), OnItemAdapterClickListener {

    private val adapter = ShippingAddressAdapter()
    private val viewModel: ShippingAddressViewModel by viewModel()
    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the fragment is created. Only RESULT_OK leads to a reload; a cancelled
     * management screen leaves the list as it is.
     */
    private val manageAddressLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            // The "refresh" extra becomes the loadData argument. A missing intent or a missing
            // extra gives false, so an OK result with no data calls loadData(false), and
            // refresh=true calls loadData(true).
            viewModel.loadData(data?.getBooleanExtra("refresh", false) ?: false)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentShippingAddressBinding {
        // Uses the fragment's own layoutInflater property rather than the inflater parameter, and
        // passes no container, so the root is not attached here.
        return FragmentShippingAddressBinding.inflate(layoutInflater)
    }

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setOnNavigationClickListener {
            requireActivity().finish()
        }

        binding.swipeRefresh.setOnRefreshListener {
            // Called with no argument. The spinner is turned off only when addressList next emits.
            viewModel.loadData()
        }

        binding.recyclerView.adapter = adapter
        // Or-ing keeps the button's existing paint flags and adds underlining on top.
        binding.btnAddAddress.paintFlags = binding.btnAddAddress.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        adapter.onItemAdapterClickListener = this

        // Each emission stops the pull-to-refresh spinner and replaces the adapter's whole data
        // set.
        viewModel.addressList.observe(viewLifecycleOwner) { addressList ->
            binding.swipeRefresh.isRefreshing = false
            adapter.data = addressList
        }

        binding.btnContinue.setOnClickListener {
            // Nothing happens here directly. The outcome comes back through the event observer
            // below as OnAddAddress or OnConfirm.
            viewModel.clickConfirm()
        }

        binding.btnAddAddress.setOnClickListener {
            // A null form opens the management screen with no address filled in.
            manageAddressLauncher.launch(ShippingAddressManageActivity.newIntent(requireActivity(), null))
        }

        // In Empty, btnContinue is relabelled as an add-address button and always enabled, so the
        // separate btnAddAddress is hidden. In Data, the button's enabled state follows
        // canConfirm.
        viewModel.pageState.observe(viewLifecycleOwner) { state ->
            when (state) {
                ShippingAddressPageState.Loading -> {
                    binding.loadingView.root.visibility = View.VISIBLE
                    binding.layoutNoData.root.visibility = View.GONE
                    binding.btnContinue.visibility = View.GONE
                    binding.btnAddAddress.visibility = View.GONE
                }

                ShippingAddressPageState.Data -> {
                    binding.loadingView.root.visibility = View.GONE
                    binding.layoutNoData.root.visibility = View.GONE
                    binding.btnContinue.text = getString(R.string.addresses_btn_confirm)
                    binding.btnContinue.visibility = View.VISIBLE
                    binding.btnAddAddress.visibility = View.VISIBLE
                    binding.btnContinue.isEnabled = viewModel.canConfirm()
                }

                ShippingAddressPageState.Empty -> {
                    binding.loadingView.root.visibility = View.GONE
                    binding.layoutNoData.root.visibility = View.VISIBLE
                    binding.btnContinue.text = getString(R.string.addresses_btn_add_address)
                    binding.btnContinue.isEnabled = true
                    binding.btnContinue.visibility = View.VISIBLE
                    binding.btnAddAddress.visibility = View.GONE
                }
            }
        }

        viewModel.event.observe(viewLifecycleOwner, EventObserver { event ->
            when (event) {

                is ShippingAddressEvent.OnAddAddress -> {
                    manageAddressLauncher.launch(
                        ShippingAddressManageActivity.newIntent(
                            requireActivity(),
                            viewModel.getSelectedAddressForm()
                        )
                    )
                }

                is ShippingAddressEvent.OnConfirm -> {
                    // The dialog is shown only when the event carries an address. The second text
                    // line joins combinedAddress and contactNumber with a newline.
                    event.item?.let { address ->
                        AppConfirmAddressManageDialog(requireContext())
                            .onBind(
                                title = getString(R.string.addresses_btn_confirm_address),
                                name = context?.let { it.getStrName(false, address) }.value("-"),
                                address = address.combinedAddress + "\n" + address.contactNumber,
                                positive = getString(R.string.addresses_btn_confirm),
                                positiveCallback = {
                                    activity?.setResult(Activity.RESULT_OK, Intent().apply {
                                        // The "address" extra is added only if the view model
                                        // still has a selected form. Otherwise RESULT_OK is
                                        // returned with no extra. setResult runs before finish so
                                        // the caller receives it.
                                        viewModel.getSelectedAddressForm()?.let { putExtra("address", it) }
                                    })
                                    activity?.finish()
                                },
                                negative = getString(R.string.addresses_txt_change_address),
                            )
                            .show()
                    }
                }

                is ShippingAddressEvent.DeleteAddressSuccess -> {
                    // After a deletion, the list is reloaded only when the user taps the dialog's
                    // positive button.
                    AppAlertConditionVerticalDialog(requireContext())
                        .onBind(
                            title = getString(R.string.addresses_txt_delete_shipping_address_success),
                            content = getString(R.string.addresses_txt_shipping_address_deleted),
                            positive = context?.getString(R.string.action_done2),
                            positiveCallback = {
                                viewModel.loadData()
                            },
                            iconDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_checkbok_success),
                        )
                        .show()
                }

                is ShippingAddressEvent.Failure -> {
                    AppAlertDialog(requireContext())
                        .onBind(
                            title = getString(R.string.alert_title_warning),
                            content = event.message.resolve(requireContext()),
                        )
                        .show()
                }
            }
        })

        // Runs after all observers are attached, so the first emissions of state and list are
        // rendered.
        viewModel.loadData()
    }

    /**
     * Dispatches on the id of the clicked view. Each branch checks that the item is a
     * ShippingAddressItem and ignores any other item.
     */
    override fun clickItem(view: View?, resId: Int, position: Int, item: Any?) {
        when (resId) {

            R.id.radio_address -> {
                if (item is ShippingAddressItem) {
                    viewModel.onAddressSelected(item.address)
                    // Re-evaluated immediately, because selecting an address does not go through
                    // pageState.
                    binding.btnContinue.isEnabled = viewModel.canConfirm()
                }
            }

            R.id.btn_edit -> {
                if (item is ShippingAddressItem) {
                    // Opens the management screen with the existing address converted to a form.
                    // Its result comes back through the same launcher and reload path.
                    manageAddressLauncher.launch(ShippingAddressManageActivity.newIntent(
                        requireContext(),
                        item.address.toAddressForm()
                    ))
                }
            }

            R.id.btn_delete -> {
                if (item is ShippingAddressItem) {
                    // Deletion needs confirmation: deleteAddress runs only from the positive
                    // callback. Success is reported later as a DeleteAddressSuccess event.
                    AppConfirmAddressManageDialog(requireContext())
                        .onBind(
                            title = getString(R.string.addresses_alert_delete_address_title),
                            name = context?.let { it.getStrName(false, item.address) }.value("-"),
                            address = item.address.combinedAddress + "\n" + item.address.contactNumber,
                            iconDrawable = R.drawable.ic_exclamation_circle,
                            positive = getString(R.string.addresses_btn_delete),
                            positiveCallback = {
                                viewModel.deleteAddress(item)
                            },
                            negative = getString(R.string.action_cancel),
                        )
                        .show()
                }
            }
        }
    }

}
