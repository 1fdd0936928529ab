/*
 * A closed set of three outcomes, each carrying a Message: an upload success with a title and a
 * refresh flag that defaults to false, a cleared address, or a failure.
 */
package com.pelleren.sunvending.ui.shipping_address_manage

import com.pelleren.utils.Message

sealed class ShippingAddressManageViewModelEvent {
    class UploadSuccess(
        val title: Message,
        val message: Message,
        val isRefresh: Boolean = false,
    ) : ShippingAddressManageViewModelEvent()

    class ClearAddress(
        val message: Message,
    ) : ShippingAddressManageViewModelEvent()

    class Failure(
        val message: Message,
    ) : ShippingAddressManageViewModelEvent()
}
