/*
 * Runs the shipping-address list screen. loadData and deleteAddress run on viewModelScope: each
 * sets pageState to Loading and calls AppAddressRepository. Failures go out through the one-time
 * event, and pageState then becomes Empty or Data based on _addressList. addressList publishes
 * that same working list after each change. Selection is kept in each item's isSelect flag and in
 * curSelectIdx, and the top-level extensions format an Address or convert it to an AddressForm.
 */
package com.pelleren.sunvending.ui.shipping_address

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.pelleren.api_client.entity.address.Address
import com.pelleren.base.asMessage
import com.pelleren.base.toError
import com.pelleren.sunvending.model.AddressForm
import com.pelleren.sunvending.model.AddressForm.Companion.PersonType.Companion.toPersonType
import com.pelleren.sunvending.model.AddressForm.Companion.Title.Companion.toTitle
import com.pelleren.sunvending.repository.app_address.AppAddressRepository
import com.pelleren.utils.asMessage
import com.pelleren.utils.event.MutableLiveEvent
import com.pelleren.utils.event.mutableLiveEvent
import com.pelleren.utils.utils.notEmptyOrNull
import com.pelleren.utils.utils.mutableLiveData
import com.pelleren.utils.utils.value

import kotlinx.coroutines.launch

import retrofit2.HttpException

class ShippingAddressViewModel(private val appAddressRepository: AppAddressRepository) : ViewModel() {
    /**
     * Mutated in place, and addressList is given this same instance rather than a copy.
     */
    var _addressList = arrayListOf<ShippingAddressItem>()
    /**
     * Never changed in this class, so every item is built with isTaxMode false.
     */
    private var isTaxMode: Boolean = false

    /**
     * Events for one-time actions
     */
    val event: MutableLiveEvent<ShippingAddressEvent> = mutableLiveEvent()

    val addressList: MutableLiveData<List<ShippingAddressItem>> = mutableLiveData { emptyList() }
    val pageState: MutableLiveData<ShippingAddressPageState> = mutableLiveData<ShippingAddressPageState> { ShippingAddressPageState.Data }

    /**
     * Holds the position of the selected item, not its rowKey, and -1 means none; it is kept
     * across loadData calls unless refresh is true.
     */
    private var curSelectIdx = -1

    fun loadData(refresh: Boolean = false) {
        if (refresh) {
            curSelectIdx = -1
        }
        viewModelScope.launch {
            setLoadingState()
            // The list is cleared before the request, so a failed load leaves it empty and
            // setPageState ends in Empty.
            _addressList.clear()
            addressList.value = _addressList
            val result = appAddressRepository.addresses()
            if (result.isSuccess) {
                val list = result.getOrThrow()
                _addressList.clear()
                // Passing the remembered index makes a non-refresh reload reselect the same
                // position, whichever address now sits there.
                _addressList.addAll(toShippingAddressItemList(list, curSelectIdx))
                addressList.value = _addressList
            }
            // HTTP errors report the message parsed from the error body; any other exception
            // reports its own message.
            if (result.exceptionOrNull() != null) {
                val e = result.exceptionOrNull()
                if (e is HttpException) {
                    val error = e.toError()
                    event.setEventValue(ShippingAddressEvent.Failure(error.error?.message.asMessage()))
                }
            }
            if (result.exceptionOrNull() != null) {
                val e = result.exceptionOrNull()
                if (e != null && e !is HttpException) {
                    event.setEventValue(ShippingAddressEvent.Failure(e.asMessage()))
                }
            }
            setPageState()
        }
    }

    fun deleteAddress(item: ShippingAddressItem) {
        viewModelScope.launch {
            setLoadingState()
            // Nothing is removed from _addressList here, so the setPageState below rebuilds Data
            // or Empty from the list as it was.
            val result = appAddressRepository.deleteAddress(item.address.rowKey.value())
            if (result.isSuccess) {
                event.setEventValue(ShippingAddressEvent.DeleteAddressSuccess)
            }
            if (result.exceptionOrNull() != null) {
                val e = result.exceptionOrNull()
                if (e is HttpException) {
                    val error = e.toError()
                    event.setEventValue(ShippingAddressEvent.Failure(error.error?.message.asMessage()))
                }
            }
            if (result.exceptionOrNull() != null) {
                val e = result.exceptionOrNull()
                if (e != null && e !is HttpException) {
                    event.setEventValue(ShippingAddressEvent.Failure(e.asMessage()))
                }
            }
            setPageState()
        }
    }

    private fun toShippingAddressItemList(list: List<Address>, defaultIndex: Int = -1) : List<ShippingAddressItem> {
        val hasDefault = list.any { it.isDefault == true }

        // An explicit index wins over the server default. With three items, the second marked
        // default and defaultIndex -1, index 1 is selected; with defaultIndex 2, index 2 is
        // selected instead. An index past the end selects nothing, yet it is still stored as
        // curSelectIdx.
        val newCurSelectIdx = when {
            defaultIndex >= 0 -> defaultIndex
            hasDefault -> list.indexOfFirst { it.isDefault == true }
            else -> -1
        }

        curSelectIdx = newCurSelectIdx

        return list.mapIndexed { idx, item ->
            ShippingAddressItem(
                isSelect = newCurSelectIdx != -1 && idx == newCurSelectIdx,
                isTaxMode = isTaxMode,
                address = item
            )
        }
    }

    /**
     * An empty list turns confirm into an add-address request; otherwise the selected address is
     * sent, which is null when nothing is selected.
     */
    fun clickConfirm() {
        if (_addressList.isEmpty()) {
            event.setEventValue(ShippingAddressEvent.OnAddAddress)
        } else {
            event.setEventValue(ShippingAddressEvent.OnConfirm(getSelectedAddress()))
        }
    }

    /**
     * Matches by rowKey and replaces each entry with a copy. Every entry with an equal rowKey is
     * marked selected, and curSelectIdx ends at the last match.
     */
    fun onAddressSelected(address: Address) {
        for ((idx, item) in _addressList.withIndex()) {
            if (item.address.rowKey == address.rowKey) {
                _addressList[idx] = item.copy(isSelect = true)
                curSelectIdx = idx
            } else {
                _addressList[idx] = item.copy(isSelect = false)
            }
        }
        addressList.value = _addressList
    }

    /**
     * The return inside let exits the function, so this gives the first selected item's form, or
     * null.
     */
    fun getSelectedAddressForm(): AddressForm? {
        return _addressList.firstOrNull { it.isSelect }?.let {
            return it.address.toAddressForm()
        }
    }

    private fun getSelectedAddress(): Address? {
        return _addressList.firstOrNull { it.isSelect }?.let {
            return it.address
        }
    }

    private fun setPageState() {
        val state = if (_addressList.isEmpty()) ShippingAddressPageState.Empty else ShippingAddressPageState.Data
        pageState.value = state
    }

    private fun setLoadingState() {
        pageState.value = ShippingAddressPageState.Loading
    }

    /**
     * Unlike clickConfirm, this returns false both for an empty list and for a list with no
     * selection.
     */
    fun canConfirm(): Boolean {
        return _addressList.any { it.isSelect == true }
    }
}

/**
 * Joins the parts from room through zipcode that pass notEmptyOrNull, separated by ", ". For
 * example, if only room 5, road Main and zipcode 10110 pass, the result is "5, Main, 10110".
 */
val Address.combinedAddress: String
    get() =
        listOf(
            room,
            floor,
            number,
            building,
            village,
            soi,
            road,
            moo,
            subDistrictName,
            districtName,
            provinceName,
            zipcode
        )
            .filter { it.notEmptyOrNull() }
            .joinToString(", ")

/**
 * First and last name joined by a space, keeping only the parts that pass notEmptyOrNull.
 */
private val Address.displayName: String
    get() =
        listOf(firstName, lastName)
            .filter { it.notEmptyOrNull() }
            .joinToString(" ")

/**
 * Adds the localized title only for individuals in tax mode. A null title gives an empty first
 * part, so the result then starts with a space.
 */
fun Context.getStrName(
    isTaxMode: Boolean,
    item: Address
) = if (isTaxMode &&
    item.personType?.toPersonType() ==
    AddressForm.Companion.PersonType.INDIVIDUAL
) {
    listOf(
        item.title?.toTitle()?.resId?.let(::getString).orEmpty(),
        item.displayName
    ).joinToString(" ")
} else {
    item.displayName
}

/**
 * A missing person type or title falls back to INDIVIDUAL or MR. A present value must match an
 * enum name exactly, or valueOf throws IllegalArgumentException. A missing isDefault becomes true.
 */
fun Address.toAddressForm() =
    AddressForm(
        rowKey,
        personType?.let(AddressForm.Companion.PersonType::valueOf) ?: AddressForm.Companion.PersonType.INDIVIDUAL,
        title?.let(AddressForm.Companion.Title::valueOf) ?: AddressForm.Companion.Title.MR,
        firstName.orEmpty(),
        lastName.orEmpty(),
        contactNumber.orEmpty(),
        email.orEmpty(),
        companyName.orEmpty(),
        taxId.orEmpty(),
        address.orEmpty(),
        addressName.orEmpty(),
        zipcode.orEmpty(),
        provinceName.orEmpty(),
        provinceCode.orEmpty(),
        districtName.orEmpty(),
        districtCode.orEmpty(),
        subDistrictName.orEmpty(),
        subDistrictCode.orEmpty(),
        countryName.orEmpty(),
        countryCode.orEmpty(),
        village.orEmpty(),
        building.orEmpty(),
        number.orEmpty(),
        moo.orEmpty(),
        soi.orEmpty(),
        floor.orEmpty(),
        road.orEmpty(),
        room.orEmpty(),
        city.orEmpty(),
        isDefault ?: true
    )
