/*
 * Keys for the intent extras that the deep-link commands use to pass the action, the id and the
 * category ids to the activity they start.
 */
package com.pelleren.sunvending.utils.deeplink

class DeeplinkConstant {
    companion object {
        const val KeyFromDeeplink = "FromDeeplink"
        const val KeyDeeplinkAction = "DeeplinkAction"
        const val KeyUrl = "url"
        const val KeyId = "id"
        const val KeyCatId = "catid"
        const val KeySubCatId = "subcatid"
    }
}
