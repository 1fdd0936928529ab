/*
 * The screen page states: Loading while a request runs, then Empty or Data depending on whether
 * the list has items.
 */
package com.pelleren.sunvending.ui.shipping_address

sealed class ShippingAddressPageState {
    object Data : ShippingAddressPageState()
    object Loading : ShippingAddressPageState()
    object Empty : ShippingAddressPageState()
}
