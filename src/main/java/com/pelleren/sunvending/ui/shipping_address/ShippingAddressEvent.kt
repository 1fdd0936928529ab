/*
 * Events the shipping address screen emits: confirming an Address (which may be null), asking to
 * add one, a failure carrying its Message, and a successful deletion.
 */
package com.pelleren.sunvending.ui.shipping_address

import com.pelleren.api_client.entity.address.Address
import com.pelleren.utils.Message

sealed class ShippingAddressEvent {
    data class OnConfirm(val item: Address?) : ShippingAddressEvent()
    object OnAddAddress : ShippingAddressEvent()
    class Failure(val message: Message) : ShippingAddressEvent()
    object DeleteAddressSuccess : ShippingAddressEvent()
}
