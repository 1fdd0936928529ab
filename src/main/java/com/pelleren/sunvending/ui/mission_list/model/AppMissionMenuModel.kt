/*
 * Holds one mission menu entry: an image URL and a type string.
 */
package com.pelleren.sunvending.ui.mission_list.model

data class AppMissionMenuModel(
    val fullImageUrl: String,
    val type: String
)
