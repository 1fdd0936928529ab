/*
 * Campaign kinds with the integer codes that are read through value or stringVal.
 */
package com.pelleren.sunvending.ui.detail

/**
 * The codes skip numbers, so ordinal differs from value: EWALLET has ordinal 12 but value 13.
 */
enum class CampaignType(private val value: Int) {
    DRAW(0),
    FREE(1),
    DEAL(2),
    BUY(3),
    BID(4),
    SURVEY(5),
    SURVEY_INSTALL(6),
    BOOKING(7),
    INTERFACE(8),
    EVENTS(9),
    MEDIA(10),
    TOPUP(11),
    EWALLET(13),
    NEWS(16),
    DONATE(20),
    PRIVILEGE_2_0(33);

    fun value(): Int {
        return value
    }

    fun stringVal(): String {
        return value.toString()
    }
}
