/*
 * Holds one machine's nullable location and naming fields as a SearchMapItem; latitude and
 * longitude are not adjacent parameters.
 */
package com.pelleren.sunvending.model

class MachineItem(
    val machineID: String?,
    val address: String?,
    val latitude: Double?,
    val city: String?,
    val longitude: Double?,
    val apiMerchantId: String?,
    val subDistrict: String?,
    val name: String?,
    val district: String?
) : SearchMapItem
