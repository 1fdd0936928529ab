/*
 * Holds a points update that Gson fills through @field:SerializedName. Parcelize generates its
 * Parcel code so instances can be passed between Android components.
 */
package com.pelleren.sunvending.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * The traces list may itself be null and may also contain null items, so readers must check both.
 */
@Parcelize
data class Buzzebees(

        @field:SerializedName("updated_points")
        val updatedPoints: UpdatedPoints? = null,

        @field:SerializedName("traces")
        val traces: List<TracesItem?>? = null,

        @field:SerializedName("description")
        val description: String? = null,

        @field:SerializedName("points")
        val points: Int? = null
) : Parcelable
