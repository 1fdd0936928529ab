/*
 * Pairs an Address with the list screen's selection flag and tax-mode flag.
 */
package com.pelleren.sunvending.ui.shipping_address

import com.pelleren.api_client.entity.address.Address

data class ShippingAddressItem(
    var isSelect: Boolean,
    val isTaxMode: Boolean,
    val address: Address,
)
