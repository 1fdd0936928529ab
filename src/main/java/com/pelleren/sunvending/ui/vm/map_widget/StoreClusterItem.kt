/*
 * Wraps one PlaceModule as a map cluster item with a fixed position, a title taken from one of its
 * two names, an empty snippet and a zero z-index; StoreMarkerRenderer reads like to choose the
 * marker icon.
 */
package com.pelleren.sunvending.ui.vm.map_widget

import com.pelleren.sunvending.model.PlaceModule
import com.pelleren.utils.utils.value
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

class StoreClusterItem(
    val isThai: Boolean = false,
    val latLng: LatLng,
    var buzz: Int? = null,
    var like: Int? = null,
    val item: PlaceModule
) : ClusterItem {
    override fun getPosition(): LatLng {
        return latLng
    }

    override fun getTitle(): String {
        // isThai picks which name is shown, and the other name is never used, even when the chosen
        // one is missing.
        return (if (isThai) item.nameTh else item.nameEn).value()
    }

    override fun getSnippet(): String {
        return ""
    }

    override fun getZIndex(): Float {
        return 0F
    }
}
