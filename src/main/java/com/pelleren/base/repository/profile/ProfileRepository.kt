/*
 * Declares the suspending profile operations: reading and updating the profile and shipping
 * address, reading points and expiring points, changing the password, changing the contact number
 * through an OTP, and deactivating. Every method wraps its outcome in a Result.
 */
package com.pelleren.base.repository.profile

import com.pelleren.api_client.entity.NoContentResponse
import com.pelleren.api_client.entity.login.UpdatedPoints
import com.pelleren.api_client.entity.otp.ConfirmOtpResponse
import com.pelleren.api_client.entity.otp.OtpResponse
import com.pelleren.api_client.entity.profile.AllExpiringPoints
import com.pelleren.api_client.entity.profile.ChangeContactNumberResponse
import com.pelleren.api_client.entity.profile.ChangePasswordResponse
import com.pelleren.api_client.entity.profile.Profile
import com.pelleren.api_client.entity.profile.Shipping
import com.pelleren.api_client.options.UpdateProfileOptions
import java.io.File

interface ProfileRepository {
    suspend fun profile(refresh: Boolean): Result<Profile>
    /**
     * options defaults to null but file has no default, so callers must always pass file, even
     * when it is null.
     */
    suspend fun updateProfile(options: UpdateProfileOptions? = null, file: File?): Result<Profile>
    /**
     * All eleven shipping fields are non-null Strings, so each must be supplied, including both
     * the code and the name for province, district and sub-district.
     */
    suspend fun updateShipping(
        shippingFirstName: String,
        shippingLastName: String,
        shippingProvinceCode: String,
        shippingDistrictCode: String,
        shippingSubDistrictCode: String,
        shippingZipCode: String,
        shippingAddress: String,
        shippingProvinceName: String,
        shippingDistrictName: String,
        shippingSubDistrictName: String,
        shippingContactNumber: String
    ): Result<Shipping>
    suspend fun point(refresh: Boolean): Result<UpdatedPoints>
    suspend fun pointExpiry(refresh: Boolean): Result<AllExpiringPoints>
    suspend fun changePassword(oldPassword: String, newPassword: String): Result<ChangePasswordResponse>
//    Contact number flow
    suspend fun getOtp(contactNumber: String): Result<OtpResponse>
    /**
     * otp, refCode, contactNumber and idCard are always required.
     */
    suspend fun verifyOtp(otp: String, refCode: String, contactNumber: String, idCard: String): Result<ConfirmOtpResponse>
    /**
     * Takes the same four values as verifyOtp but in a different order, so arguments passed by
     * position must follow this list.
     */
    suspend fun changeContact(contactNumber: String, otp: String, refCode: String, idCard: String): Result<ChangeContactNumberResponse>
//    Deactivate flow
    suspend fun deactivate(): Result<NoContentResponse>
}
