/*
 * Names the two channels, a phone number or email, that an OTP can use.
 */
package com.pelleren.sunvending.ui.common

enum class OTPChannelType {
        CONTACT_NUMBER,
        EMAIL
}
