/*
 * Holds the 5000 ms carousel auto-advance delay, exposed to Java as CampaignRotateViewHolderKt.
 */
@file:JvmName("CampaignRotateViewHolderKt")

package com.pelleren.sunvending.ui.view_holder

const val ROTATION_DELAY_MILLIS: Long = 5000
