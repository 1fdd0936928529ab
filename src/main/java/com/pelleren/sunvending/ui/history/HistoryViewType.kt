/*
 * Holds two string constants, EARN_POINT and REDEEM_POINT, each equal to its own name.
 */
package com.pelleren.sunvending.ui.history

class HistoryViewType {
    companion object {
        val EARN_POINT: String = "EARN_POINT"
        val REDEEM_POINT: String = "REDEEM_POINT"
    }
}
