/*
 * Shows an editable shipping-address form whose field contents, error labels, location picks and
 * loading state all come from ShippingAddressManageViewModel's LiveData. An optional AddressForm
 * passed through the arguments is handed to the view model once, and its observer then fills the
 * inputs. Text watchers enable the save button and start zip-code lookups as the user types. Save
 * validates the fields first and only then asks the view model to update. A success dialog returns
 * RESULT_OK with a refresh flag and closes the host activity.
 */
package com.pelleren.sunvending.ui.shipping_address_manage

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.FragmentShippingAddressManageBinding
import com.pelleren.sunvending.databinding.LayoutSelecterBinding
import com.pelleren.sunvending.model.AddressForm
import com.pelleren.sunvending.ui.base.BaseViewPagerFragment
import com.pelleren.sunvending.ui.common.AppAlertConditionVerticalDialog
import com.pelleren.sunvending.ui.common.AppAlertDialog
import com.pelleren.sunvending.ui.history.adapter.SelectMonthAdapter
import com.pelleren.sunvending.ui.interfaces.OnItemAdapterClickListener
import com.pelleren.sunvending.utils.DashTextWatcher
import com.pelleren.sunvending.utils.filterNoSymbol
import com.pelleren.utils.event.EventObserver
import com.pelleren.utils.utils.formatPhone
import com.pelleren.utils.utils.hideKeyboard
import com.pelleren.utils.utils.value
import com.pelleren.utils.utils.view.hide
import com.pelleren.utils.utils.view.show
import com.pelleren.utils.utils.view.string
import org.koin.androidx.viewmodel.ext.android.viewModel

class ShippingAddressManageFragment : BaseViewPagerFragment<FragmentShippingAddressManageBinding>() {
    /**
     * Set only by the addressForm observer; the string template turns a null first or last name
     * into the text "null", e.g. "null Smith".
     */
    private var mName: String? = ""
    private var mContactNumber: String? = ""
    internal val viewModel by viewModel<ShippingAddressManageViewModel>()
    /**
     * One adapter is shared by the province, district and sub-district pickers; each popup
     * replaces its data and click listener, so clicks always go to the most recently opened popup.
     */
    private val adapterZipcode = SelectMonthAdapter()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentShippingAddressManageBinding.inflate(inflater, container, false)

    /**
     * Passes the form to loadData only when the argument is present; newInstance(null) leaves the
     * form empty. API 33 and up use the typed getParcelable overload, older versions use the
     * untyped one.
     */
    override fun onFirstEnterFragment() {
        val addressForm = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable(ARG_ADDRESS_FORM, AddressForm::class.java)
        } else {
            arguments?.getParcelable<AddressForm>(ARG_ADDRESS_FORM)
        }
        addressForm?.let {
            viewModel.loadData(it)
        }
    }

    override fun afterViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Keeps the soft keyboard closed when the screen opens.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        binding.apply {
            toolbar.setOnNavigationClickListener {
                requireActivity().finish()
            }
            // The same symbol filter is applied to both name fields.
            edtFirstName.filterNoSymbol()
            edtLastName.filterNoSymbol()
            // Every edit of a required field re-runs checkButtonState, so the save button tracks
            // the current text.
            edtFirstName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    checkButtonState()
                }

                override fun afterTextChanged(s: Editable?) {}
            })
            edtLastName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    checkButtonState()
                }

                override fun afterTextChanged(s: Editable?) {}
            })
            // The pattern puts dashes in the phone number, and save strips every "-" again before
            // validation, e.g. "081-234-5678" is sent as "0812345678".
            edtPhoneNumber.addTextChangedListener(DashTextWatcher(edtPhoneNumber, "###-###-####"))
            edtPhoneNumber.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    checkButtonState()
                }

                override fun afterTextChanged(s: Editable?) {}
            })
            edtZipcode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    checkButtonState()
                    // Look up the zip code once more than four characters are entered
                    if (s.value().length > 4) {
                        // onTextChanged runs on every edit, so each further keystroke past four
                        // characters starts another lookup. Filling the zip code from a loaded
                        // form with setText also fires this watcher.
                        viewModel.getZipcode(binding.edtZipcode.string())
                        requireActivity().hideKeyboard()
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })
            // Each location field opens a dropdown built from the matching view model list.
            edtProvince.setOnClickListener {
                selectedMonth(it, province = true)
            }
            edtDistrict.setOnClickListener {
                selectedMonth(it, district = true)
            }
            edtSubDistrict.setOnClickListener {
                selectedMonth(it, subdistrict = true)
            }
            btnSave.setOnClickListener {
                // Disabled at once so a second tap can't send a second request. A watched field
                // edit (checkButtonState), a Failure event or loadingState turning false enables
                // it again.
                binding.btnSave.isEnabled = false
                if (viewModel.validateEditAddress(
                        binding.edtFirstName.string(),
                        binding.edtLastName.string(),
                        binding.edtPhoneNumber.string().replace("-", ""),
                        binding.edtZipcode.string(),
                        binding.edtHomeNo.string()
                    )
                ) {
                    // The optional parts (moo, building, village, soi, road) go to the update
                    // unvalidated, together with the default-address checkbox state.
                    viewModel.updateAddress(
                        binding.edtFirstName.string(),
                        binding.edtLastName.string(),
                        binding.edtPhoneNumber.string().replace("-", ""),
                        binding.edtZipcode.string(),
                        binding.edtHomeNo.string(),
                        binding.edtMoo.string(),
                        binding.edtBuilding.string(),
                        binding.edtVillage.string(),
                        binding.edtSoi.string(),
                        binding.edtRoad.string(),
                        binding.cbIsDefault.isSelect,
                    )
                }
            }
        }
        // Each entry of the error state drives one label and input pair; a null entry clears that
        // field's error.
        viewModel.error.observe(viewLifecycleOwner) { state ->
            handleFieldError(state.firstName, binding.tvFirstNameError, binding.edtFirstName)
            handleFieldError(state.lastName, binding.tvLastNameError, binding.edtLastName)
            handleFieldError(state.mobileNo, binding.tvPhoneNumberError, binding.edtPhoneNumber)
            handleFieldError(state.zipCode, binding.tvZipcodeError, binding.edtZipcode)
            handleFieldError(state.province, binding.tvProvinceError, binding.edtProvince)
            handleFieldError(state.district, binding.tvDistrictError, binding.edtDistrict)
            handleFieldError(state.subDistrict, binding.tvSubDistrictError, binding.edtSubDistrict)
            handleFieldError(state.address, binding.tvHomeNoError, binding.edtHomeNo)
        }
        // setText here also fires the text watchers, so the save button state and zip lookup are
        // refreshed from the loaded data.
        viewModel.addressForm.observe(viewLifecycleOwner) { data ->
            data?.apply {
                binding.edtFirstName.setText(firstName.value())
                binding.edtLastName.setText(lastName.value())
                mContactNumber = contactNumber
                mName = "${data.firstName} ${data.lastName}"
                binding.edtPhoneNumber.setText(contactNumber?.formatPhone())
                binding.edtHomeNo.setText(number)
                binding.edtMoo.setText(moo)
                binding.edtBuilding.setText(building)
                binding.edtVillage.setText(village)
                binding.edtSoi.setText(soi)
                binding.edtRoad.setText(road)
                binding.edtZipcode.setText(zipCode)
                binding.cbIsDefault.setIsActive(isDefault)
            }
        }
        viewModel.event.observe(
            viewLifecycleOwner,
            EventObserver {
                // A Failure shows its message and re-enables save. An UploadSuccess shows a
                // confirmation dialog. ClearAddress triggers nothing on this screen.
                when (it) {
                    is ShippingAddressManageViewModelEvent.Failure -> {
                        AppAlertDialog(requireActivity()).onBind(
                            content = it.message.resolve(requireContext())
                        ).show()
                        binding.btnSave.isEnabled = true
                    }

                    is ShippingAddressManageViewModelEvent.UploadSuccess -> {
                        AppAlertConditionVerticalDialog(requireContext()).onBind(
                            title = it.title.resolve(requireContext()),
                            content = it.message.resolve(requireContext()),
                            iconDrawable = ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_checkbok_success
                            ),
                            positive = context?.getString(R.string.action_done2),
                            positiveCallback = {
                                activity?.apply {
                                    // The result intent carries the event's isRefresh flag under
                                    // RESULT_EXTRA_REFRESH. The activity finishes only after the
                                    // user confirms the dialog.
                                    Intent().let { data ->
                                        data.putExtra(RESULT_EXTRA_REFRESH, it.isRefresh)
                                        setResult(Activity.RESULT_OK, data)
                                    }
                                    finish()
                                }
                            }
                        ).show()
                    }

                    is ShippingAddressManageViewModelEvent.ClearAddress -> {
                    }
                }
            }
        )
        // While loading, save is disabled and the progress dialog from the base fragment is shown;
        // when loading ends both are reversed.
        viewModel.loadingState.observe(viewLifecycleOwner, EventObserver {
            binding.btnSave.isEnabled = it.not()
            if (it) {
                progress.show()
            } else {
                progress.dismiss()
            }
        })
        viewModel.province.observe(viewLifecycleOwner) {
            // A null selection blanks the field, so clearing a province in the view model also
            // empties its text here.
            if (it != null) {
                binding.edtProvince.setText(it.provinceName)
            } else {
                binding.edtProvince.setText("")
            }
        }
        viewModel.district.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.edtDistrict.setText(it.districtName)
            } else {
                binding.edtDistrict.setText("")
            }
        }
        viewModel.subdistrict.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.edtSubDistrict.setText(it.subDistrictName)
            } else {
                binding.edtSubDistrict.setText("")
            }
        }
    }

    /**
     * A non-null string resource shows the message and tints the input red. Null hides the label,
     * empties its text and returns the tint to gray.
     */
    private fun handleFieldError(
        errorRes: Int?,
        errorTextView: TextView,
        inputEditText: EditText
    ) {
        if (errorRes != null) {
            errorTextView.show()
            errorTextView.text = getString(errorRes)
            inputEditText.backgroundTintList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.primary_red
            )
        } else {
            errorTextView.hide()
            errorTextView.text = ""
            inputEditText.backgroundTintList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.gray_disabled
            )
        }
    }

    /**
     * Only first name, last name, phone and zip code gate the button. With those four filled and
     * the home number blank, save is enabled and validateEditAddress decides.
     */
    private fun checkButtonState() {
        binding.btnSave.isEnabled = binding.edtFirstName.string().isNotEmpty() &&
                binding.edtLastName.string().isNotEmpty() &&
                binding.edtPhoneNumber.string().isNotEmpty() &&
                binding.edtZipcode.string().isNotEmpty()
    }

    /**
     * Builds a fresh PopupWindow on every tap, sized to the tapped field's measured width and
     * anchored below it. Exactly one of the flags is expected; with none set the list is empty and
     * a click does nothing.
     */
    private fun selectedMonth(
        view: View,
        province: Boolean = false,
        district: Boolean = false,
        subdistrict: Boolean = false
    ) {
        val bindingSelector = LayoutSelecterBinding.inflate(LayoutInflater.from(requireContext()))
        val popupView: View = bindingSelector.root
        val popupWindow = PopupWindow(requireContext())
        popupWindow.contentView = popupView
        popupWindow.height = WindowManager.LayoutParams.WRAP_CONTENT
        popupWindow.width = view.measuredWidth
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        // Names are read from the view model lists in their current order. A click position is
        // later used as an index into the same list, so the list must not change while the popup
        // is open.
        val adsList: ArrayList<String?> = when {
            province -> ArrayList(viewModel.provinceList.map { it.provinceName })
            district -> ArrayList(viewModel.districtList.map { it.districtName })
            subdistrict -> ArrayList(viewModel.subDistrictList.map { it.subDistrictName })
            else -> ArrayList()
        }
        bindingSelector.llSelectMonth.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        // Null names become empty strings instead of being dropped, so adapter positions stay
        // aligned with list indices.
        adapterZipcode.data = adsList.map { it.orEmpty() }
        bindingSelector.recyclerView.adapter = adapterZipcode
        adapterZipcode.onItemAdapterClickListener = object : OnItemAdapterClickListener {
            override fun clickItem(view: View?, resId: Int, position: Int, item: Any?) {
                // Entries whose name is null are listed as empty text and select like the others.
                if (item is String) {
                    when {
                        // Position 2 in the province popup, for example, selects provinceList[2].
                        province -> viewModel.selectProvince(viewModel.provinceList[position])
                        district -> viewModel.selectDistrict(viewModel.districtList[position])
                        subdistrict -> viewModel.selectSubDistrict(viewModel.subDistrictList[position])
                        else -> Unit
                    }
                    popupWindow.dismiss()
                }
            }
        }
        // Sets a background drawable together with isOutsideTouchable so that a tap outside the
        // dropdown can dismiss it.
        popupWindow.setBackgroundDrawable(BitmapDrawable())
        popupWindow.showAsDropDown(view, 0, 0)
    }

    companion object {
        private const val ARG_ADDRESS_FORM = "address_form"
        private const val RESULT_EXTRA_REFRESH = "refresh"

        /**
         * A null form is stored as-is under ARG_ADDRESS_FORM, and onFirstEnterFragment then skips
         * loading.
         */
        fun newInstance(addressForm: AddressForm?) =
            ShippingAddressManageFragment().apply {
                arguments = bundleOf(
                    ARG_ADDRESS_FORM to addressForm
                )
            }
    }
}
