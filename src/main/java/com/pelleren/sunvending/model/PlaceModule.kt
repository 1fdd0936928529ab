/*
 * Holds one place record parsed by Gson. It has names, address parts, coordinates, machine and
 * merchant ids, status, table-style keys and time values.
 */
package com.pelleren.sunvending.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so Kotlin also generates a no-argument
 * constructor. A JSON object missing a key leaves that property null. The field: target puts each
 * SerializedName on the backing field, which is where Gson reads it. Latitude and Longitude are
 * parsed as Double. CreateDateTime, Timestamp and UpdateDateTime are parsed as Int.
 */
data class PlaceModule(

        @field:SerializedName("Status")
        val status: String? = null,

        @field:SerializedName("MachineID")
        val machineID: String? = null,

        @field:SerializedName("Address")
        val address: String? = null,

        @field:SerializedName("RowKey")
        val rowKey: String? = null,

        @field:SerializedName("CreateDateTime")
        val createDateTime: Int? = null,

        @field:SerializedName("Latitude")
        val latitude: Double? = null,

        @field:SerializedName("City")
        val city: String? = null,

        @field:SerializedName("Longitude")
        val longitude: Double? = null,

        @field:SerializedName("Timestamp")
        val timestamp: Int? = null,

        @field:SerializedName("ApiMerchantId")
        val apiMerchantId: String? = null,

        @field:SerializedName("SubDistrict")
        val subDistrict: String? = null,

        @field:SerializedName("ETag")
        val eTag: String? = null,

        @field:SerializedName("NameEn")
        val nameEn: String? = null,

        @field:SerializedName("PartitionKey")
        val partitionKey: String? = null,

        @field:SerializedName("UpdateDateTime")
        val updateDateTime: Int? = null,

        @field:SerializedName("NameTh")
        val nameTh: String? = null,

        @field:SerializedName("District")
        val district: String? = null
)
