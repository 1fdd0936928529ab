/*
 * Backs the screen that adds or edits a shipping address. It holds the address form and the chosen
 * province, district and subdistrict. It also keeps the option lists for those three, built from a
 * zipcode lookup. loadData restores the selections from a saved address, and getZipcode starts
 * them again from a typed zipcode. The select methods then narrow the lists level by level.
 * validateEditAddress publishes per-field error resource ids. updateAddress copies the inputs and
 * selections into the form and adds or updates it through the repository, reporting the outcome as
 * a one-shot event.
 */
package com.pelleren.sunvending.ui.shipping_address_manage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.pelleren.api_client.entity.zip_code.Zipcode
import com.pelleren.base.asMessage
import com.pelleren.base.toError
import com.pelleren.base.view_model.loading_state.LoadingStateViewModel
import com.pelleren.sunvending.R
import com.pelleren.sunvending.model.AddressForm
import com.pelleren.sunvending.repository.app_address.AppAddressRepository
import com.pelleren.sunvending.repository.zipcode.ZipcodeRepository
import com.pelleren.utils.asMessage
import com.pelleren.utils.event.MutableLiveEvent
import com.pelleren.utils.event.mutableLiveEvent
import com.pelleren.utils.utils.emptyOrNull
import com.pelleren.utils.utils.isMobile
import com.pelleren.utils.utils.isNumberSpecialChar
import com.pelleren.utils.utils.value

import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import retrofit2.HttpException

import timber.log.Timber

/**
 * Loading-state members are delegated to the injected LoadingStateViewModel, so callers reach them
 * directly on this class.
 */
class ShippingAddressManageViewModel(
    private val addressRepository: AppAddressRepository,
    private val loadingStateViewModel: LoadingStateViewModel,
    private val zipcodeRepository: ZipcodeRepository
) : ViewModel(),
    LoadingStateViewModel by loadingStateViewModel {

    /**
     * Set by updateAddress, and true only when the loaded form was not the default and the new
     * call makes it the default; the success event carries it.
     */
    var isDefaultChange: Boolean = false
    /**
     * Form being edited; updateAddress writes the new values straight into this object before
     * saving it.
     */
    var addressForm = MutableLiveData<AddressForm>()
    val error = MutableLiveData<ShippingAddressManageErrorModel>()
    /**
     * Each selection is a whole Zipcode row, so after getZipcode the province, district and
     * subdistrict all point at the same row.
     */
    var province = MutableLiveData<Zipcode>()
    var district = MutableLiveData<Zipcode>()
    var subdistrict = MutableLiveData<Zipcode>()
    /**
     * Rows from the last lookup; provinceList, districtList and subDistrictList are all derived
     * from it.
     */
    var zipcodeList = arrayListOf<Zipcode>()
    var provinceList = arrayListOf<Zipcode>()
    var districtList = arrayListOf<Zipcode>()
    var subDistrictList = arrayListOf<Zipcode>()
    // The last zipcode lookup wins: a new one cancels the one before it.
    private var zipJob: Job? = null

    /**
     * The form is stored before the lookup starts, so it is in place even if the lookup never runs
     * or fails.
     */
    fun loadData(addressForm: AddressForm) {
        this.addressForm.value = addressForm
        setupAddress(addressForm)
    }

    private fun setupAddress(address: AddressForm) {
        // Selections are only restored when all four codes are present; otherwise province,
        // district and subdistrict keep whatever they held.
        if (!address.zipCode.emptyOrNull()
            && !address.provinceCode.emptyOrNull()
            && !address.districtCode.emptyOrNull()
            && !address.subDistrictCode.emptyOrNull()) {
            // Both this restore and getZipcode share zipJob, so either one cancels the other's
            // pending lookup.
            zipJob?.cancel()
            zipJob = viewModelScope.launch() {
                // The zipcode is fetched once here and also kept as the full list for later
                // selections.
                // Restore the saved selections and lists from the address' own codes
                val zipCodesResult = zipcodeRepository.getAddressZipcode(address.zipCode.value())
                // Stops before touching state if the job was cancelled while the lookup was
                // suspended.
                if (!isActive) return@launch
                val zipCodes = zipCodesResult.getOrNull()
                // A failed lookup leaves zipcodeList as it was; the null checks below then skip
                // every selection and list.
                if (zipCodes != null) zipcodeList = ArrayList(zipCodes)
                val matchingProvince = zipCodes?.filter { it.provinceCode == address.provinceCode.value() }
                if (matchingProvince != null) {
                    if (matchingProvince.isNotEmpty()) {
                        province.value = matchingProvince.first()
                    }
                }
                // The district match looks at the district code only, across all returned rows,
                // not only those in the matched province.
                val matchingDistrict = zipCodes?.filter { it.districtCode == address.districtCode.value() }
                if (matchingDistrict != null) {
                    if (matchingDistrict.isNotEmpty()) {
                        district.value = matchingDistrict.first()
                    }
                }
                val matchingSubDistrict = zipCodes?.filter { it.subDistrictCode == address.subDistrictCode.value() }
                if (matchingSubDistrict != null) {
                    if (matchingSubDistrict.isNotEmpty()) {
                        subdistrict.value = matchingSubDistrict.first()
                    }
                }
                if (zipCodes != null) {
                    provinceList = ArrayList(zipCodes.distinctBy { it.provinceCode })
                }
                // Example: rows (P1,D1,S1), (P1,D1,S2) and (P2,D3,S4) with saved province P1 give
                // a districtList of D1 only, one entry per district code.
                val inSavedProvince = zipCodes?.filter { it.provinceCode == address.provinceCode.value() }
                inSavedProvince?.let { districtList = ArrayList(it.distinctBy { it.districtCode }) }
                val inSavedDistrict = zipCodes?.filter { it.districtCode == address.districtCode.value() }
                inSavedDistrict?.let { subDistrictList = ArrayList(it.distinctBy { it.subDistrictCode }) }
            }
        }
    }
    /**
     * Each field gets at most one error, the first check that fails in its when block. The whole
     * model is posted even when every entry is null, so stale errors are replaced. The result is
     * true only if all eight are null.
     */
    fun validateEditAddress(firstName: String, lastName: String, mobileNo: String, zipcode: String, number : String?): Boolean {
        val nameError = when {
            (firstName.emptyOrNull()) -> {
                R.string.addresses_error_firstname_empty
            }
            firstName.isNumberSpecialChar() -> {
                R.string.addresses_error_firstname_char
            }
            else -> null
        }

        val surnameError = when {
            (lastName.emptyOrNull()) -> {
                R.string.addresses_error_lastname_empty
            }
            lastName.isNumberSpecialChar() -> {
                R.string.addresses_error_lastname_char
            }
            else -> null
        }

        val mobileError = when {
            (mobileNo.emptyOrNull()) -> {
                R.string.addresses_error_mobile_empty
            }
            // Length is checked before format, so a 9-digit number reports the length error, never
            // the format error.
            mobileNo.value().count() != 10 -> {
                R.string.addresses_error_mobile_length
            }
            !mobileNo.isMobile() -> {
                R.string.addresses_error_mobile_format
            }
            else -> null
        }

        val zipcodeError = when {
            (zipcode.emptyOrNull()) -> {
                R.string.addresses_error_zipcode_empty
            }
            // Only a minimum of 5 characters is enforced here; a longer value passes this check.
            zipcode.value().count() < 5 -> {
                R.string.addresses_error_zipcode_invalid_length
            }
            else -> null
        }

        // Of the free-text address parts, only the number is required.
        val addressError = when {
            number.emptyOrNull() -> {
                R.string.addresses_error_address_empty
            }
            else -> null
        }

        // The three area checks read the current selections, not any typed text, so an area only
        // counts once a lookup or select call has set it.
        val provinceError = when {
            province.value == null -> {
                R.string.addresses_error_province_empty
            }
            else -> null
        }

        val districtError = when {
            district.value == null -> {
                R.string.addresses_error_district_empty
            }
            else -> null
        }

        val subdistrictError = when {
            subdistrict.value == null -> {
                R.string.addresses_error_subdistrict_empty
            }
            else -> null
        }

        error.value =
            ShippingAddressManageErrorModel(
                nameError,
                surnameError,
                mobileError,
                zipcodeError,
                provinceError,
                districtError,
                subdistrictError,
                addressError
            )
        return nameError == null && surnameError == null &&
            mobileError == null &&
            zipcodeError == null &&
            provinceError == null &&
            districtError == null &&
            subdistrictError == null &&
                addressError == null
    }

    /**
     * Runs in viewModelScope. Null optional parts keep the form's previous values, while names,
     * contact number, zipcode, areas and isDefault are always overwritten.
     */
    fun updateAddress(firstName: String, lastName: String, contactNumber: String, zipcode: String, number: String?, moo: String?, building: String?, village: String?, soi: String?, road: String?, isDefault: Boolean = false) {
        viewModelScope.launch {
            // Must run before isDefault is overwritten below, or the comparison would see the new
            // value.
            isDefaultChange=(addressForm.value?.isDefault == false && isDefault)
            addressForm.value?.firstName = firstName
            addressForm.value?.lastName = lastName
            addressForm.value?.contactNumber = contactNumber
            if(number != null) {
                addressForm.value?.number = number
            }
            if(moo != null) {
                addressForm.value?.moo = moo
            }
            if(building != null) {
                addressForm.value?.building = building
            }
            if(village != null) {
                addressForm.value?.village = village
            }
            if(soi != null) {
                addressForm.value?.soi = soi
            }
            if(road != null) {
                addressForm.value?.road = road
            }
            addressForm.value?.zipCode = zipcode
            // Codes and names come from the selected Zipcode rows, not from the typed zipcode.
            addressForm.value?.provinceCode = province.value?.provinceCode.value()
            addressForm.value?.districtCode = district.value?.districtCode.value()
            addressForm.value?.subDistrictCode = subdistrict.value?.subDistrictCode.value()
            addressForm.value?.province = province.value?.provinceName.value()
            addressForm.value?.district = district.value?.districtName.value()
            addressForm.value?.subDistrict = subdistrict.value?.subDistrictName.value()
            addressForm.value?.isDefault = isDefault
            // Falls back to a fresh form when loadData was never called; the optional parts are
            // then applied to it below.
            val addressInput = addressForm.value ?: AddressForm( firstName = firstName,lastName = lastName, contactNumber = contactNumber, zipCode = zipcode,province = province.value?.provinceName.value(),
                provinceCode = province.value?.provinceCode.value(),
                district = district.value?.districtName.value(),
                districtCode = district.value?.districtCode.value(),
                subDistrict = subdistrict.value?.subDistrictName.value(),
                subDistrictCode = subdistrict.value?.subDistrictCode.value(),
                isDefault = isDefault)
            if(number != null) {
                addressInput.number = number
            }
            if(moo != null) {
                addressInput.moo = moo
            }
            if(building != null) {
                addressInput.building = building
            }
            if(village != null) {
                addressInput.village = village
            }
            if(soi != null) {
                addressInput.soi = soi
            }
            if(road != null) {
                addressInput.road = road
            }
            // An empty key marks a new address, which goes to addAddress; any other key goes to
            // updateAddress.
            val updateResponse = if (addressInput.key.value().isEmpty()) addressRepository.addAddress(addressInput) else addressRepository.updateAddress(addressInput)
            if (updateResponse.isSuccess) {
                // The same key test picks between the added and the edited messages.
                if (addressInput.key.value().isEmpty())
                    event.setEventValue(
                        ShippingAddressManageViewModelEvent.UploadSuccess(
                            R.string.addresses_txt_address_added_success.asMessage(),
                            R.string.addresses_txt_shipping_address_added_confirmation.asMessage(),
                            isDefaultChange
                        )
                    )
                else
                    event.setEventValue(
                        ShippingAddressManageViewModelEvent.UploadSuccess(
                            R.string.addresses_txt_address_edited_success.asMessage(),
                            R.string.addresses_txt_shipping_address_edited_confirmation.asMessage(),
                            isDefaultChange
                        )
                    )
            }
            // Only HTTP errors become a Failure event with the server message; other failures emit
            // no event.
            updateResponse.exceptionOrNull()?.let {
                if (it is HttpException) {
                    val errorResponse = it.toError()
                    event.setEventValue(ShippingAddressManageViewModelEvent.Failure(errorResponse.asMessage()))
                }
            }
        }
    }

    /**
     * Input shorter than 5 characters clears all three selections and sends ClearAddress instead
     * of querying, but leaves the lists as they were.
     */
    fun getZipcode(zipcode: String) {
        if (zipcode.emptyOrNull() || zipcode.count() < 5) {
            province.value = null
            district.value = null
            subdistrict.value = null
            event.setEventValue(ShippingAddressManageViewModelEvent.ClearAddress("".asMessage()))
            return
        }

        zipJob?.cancel()
        zipJob = viewModelScope.launch {
            val result = zipcodeRepository.getAddressZipcode(zipcode)
            if (!isActive) return@launch
            // A failed lookup gives an empty list here, unlike setupAddress, which keeps the old
            // one.
            zipcodeList = (result.getOrNull() as? ArrayList<Zipcode>) ?: arrayListOf()
            // The first returned row preselects all three levels at once.
            if(zipcodeList.size>0) {
                province.value = zipcodeList[0]
                district.value = zipcodeList[0]
                subdistrict.value = zipcodeList[0]
            }
            updateZipcodeList()
            Timber.d("")
        }
    }

    /**
     * districtList depends on the selected province and subDistrictList on the selected district.
     * So after changing the district this must run again, or the subdistrict options stay stale.
     */
    private fun updateZipcodeList() {
        provinceList = ArrayList(zipcodeList.distinctBy { it.provinceCode })
        val tempDistrict = zipcodeList.filter { it.provinceCode == province.value?.provinceCode }
        districtList = ArrayList(tempDistrict.distinctBy { it.districtCode })
        val tempSubDistrict = zipcodeList.filter { it.districtCode == district.value?.districtCode }
        subDistrictList = ArrayList(tempSubDistrict.distinctBy { it.subDistrictCode })

    }
    /**
     * Chooses a province, then defaults the district to the first one in it. It recomputes the
     * lists so the subdistricts follow that district, then defaults the subdistrict too.
     */
    fun selectProvince(model: Zipcode)
    {
        province.value = model
        updateZipcodeList()

        // If the province has no districts, the earlier district and subdistrict selections are
        // left unchanged.
        if(districtList.size>0) {
            district.value = districtList[0]
            updateZipcodeList()
        }
        if(subDistrictList.size>0) {
            subdistrict.value = subDistrictList[0]
        }
    }
    /**
     * Resets the subdistrict to the first one in the new district when there is one.
     */
    fun selectDistrict(model: Zipcode)
    {
        district.value = model
        updateZipcodeList()

        if(subDistrictList.size>0) {
            subdistrict.value = subDistrictList[0]
        }
    }
    /**
     * The subdistrict is the lowest level, so no list depends on it and nothing is recomputed.
     */
    fun selectSubDistrict(model: Zipcode)
    {
        subdistrict.value = model
    }
    /**
     * One-shot channel for UploadSuccess, Failure and ClearAddress, set from updateAddress and
     * getZipcode.
     */
    val event: MutableLiveEvent<ShippingAddressManageViewModelEvent> = mutableLiveEvent()
}
