/*
 * Pairs a time and a points count parsed by Gson; each stays null when its key is absent.
 */
package com.pelleren.sunvending.model

import com.google.gson.annotations.SerializedName

data class PointProfileUpdatedPoints(

        @field:SerializedName("time")
        val time: Int? = null,

        @field:SerializedName("points")
        val points: Int? = null
)
