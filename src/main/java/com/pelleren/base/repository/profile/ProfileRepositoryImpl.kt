/*
 * Wraps remote profile, points, OTP, shipping and account calls so that each returns a Result,
 * turning any Throwable thrown by the API client into a failure instead of letting it propagate.
 * The profile, points and expiring-points reads keep their last successful response in memory and
 * return it until a caller passes refresh=true. The write calls go straight to the API and leave
 * those three caches unchanged. The caches start as null, so the first call of each read goes to
 * the network.
 */
package com.pelleren.base.repository.profile

import com.pelleren.api_client.ApiClient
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
import com.pelleren.base.IDeviceInfoProvider
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * The appId and the device UUID from deviceInfoProvider are sent only with OTP requests; the other
 * calls use apiClient alone.
 */
class ProfileRepositoryImpl(
        private val appId: String,
        private val apiClient: ApiClient,
        private val deviceInfoProvider: IDeviceInfoProvider
) : ProfileRepository {

    /**
     * Each field is null until its first successful fetch, and nothing in this class clears it
     * afterwards.
     */
    private var cache: Profile? = null
    private var pointsCache: UpdatedPoints? = null
    private var pointExpiryCache: AllExpiringPoints? = null

    override suspend fun profile(refresh: Boolean): Result<Profile> {
        // The field is copied to a local so that the null check and the return both see the same
        // value.
        val cache = this.cache
        if (cache != null && !refresh) {
            return Result.success(cache)
        }
        return try {
            // If the call throws, the assignment never happens, so an earlier cached profile
            // survives a failed refresh.
            this.cache = apiClient.profileApi.profile()
            Result.success(this.cache!!)
        } catch (t: Throwable) {
            Result.failure(t)
        }
    }

    /**
     * Uses the same rule as profile: a cached value with refresh=false skips the network, and for
     * example a call with refresh=true always refetches and replaces pointsCache.
     */
    override suspend fun point(refresh: Boolean): Result<UpdatedPoints> {
        val cache = this.pointsCache
        if (cache != null && !refresh) {
            return Result.success(cache)
        }
        return try {
            this.pointsCache = apiClient.profileApi.getPoints()
            Result.success(this.pointsCache!!)
        } catch (t: Throwable) {
            Result.failure(t)
        }
    }

    /**
     * Expiring points follow the same cache-then-fetch flow, stored separately from the points
     * total.
     */
    override suspend fun pointExpiry(refresh: Boolean): Result<AllExpiringPoints> {
        val cache = this.pointExpiryCache
        if (cache != null && !refresh) {
            return Result.success(cache)
        }
        return try {
            this.pointExpiryCache = apiClient.profileApi.getAllExpiringPoints()
            Result.success(this.pointExpiryCache!!)
        } catch (t: Throwable) {
            Result.failure(t)
        }
    }

    override suspend fun updateProfile(options: UpdateProfileOptions?, file: File?): Result<Profile> {
        // An image file becomes a multipart part; with no file, a null part is passed and only the
        // form fields are sent.
        val body: MultipartBody.Part? = if (file != null){
            val requestBody: RequestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
            // The form field name is "data" and the file's own name is used as the upload
            // filename.
            MultipartBody.Part.createFormData("data", file.name, requestBody)
        } else {
            null
        }
        return try {
            // When options is null, orEmpty sends an empty field map rather than null; the
            // returned profile is not written into cache.
            Result.success(apiClient.profileApi.updateProfile(body, options?.toRequestBodyMap().orEmpty()))
        } catch (t: Throwable) {
            Result.failure(t)
        }
    }

    override suspend fun getOtp(contactNumber: String): Result<OtpResponse> {
        return try {
            // The device UUID is read on every call, together with appId and the contact number.
            Result.success(apiClient.authApi.getOtp(deviceInfoProvider.uuid(), appId, contactNumber))
        } catch (t: Throwable) {
            Result.failure(t)
        }
    }

    override suspend fun verifyOtp(otp: String, refCode: String, contactNumber: String, idCard: String): Result<ConfirmOtpResponse> {
        return try {
            Result.success(apiClient.authApi.confirmOtp(otp, refCode, contactNumber))
        } catch (t: Throwable) {
            Result.failure(t)
        }
    }

    override suspend fun changePassword(oldPassword: String, newPassword: String): Result<ChangePasswordResponse> {
        return try {
            Result.success(apiClient.profileApi.changePassword(oldPassword, newPassword))
        } catch (t: Throwable) {
            Result.failure(t)
        }
    }

    override suspend fun updateShipping(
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
    ): Result<Shipping> {
        return try {
            // Arguments are positional and all Strings, so their order must match updateShipping's
            // parameter order exactly, or fields will be silently swapped.
            Result.success(apiClient.profileApi.updateShipping(
                    shippingFirstName,
                    shippingLastName,
                    shippingProvinceCode,
                    shippingDistrictCode,
                    shippingSubDistrictCode,
                    shippingZipCode,
                    shippingAddress,
                    shippingProvinceName,
                    shippingDistrictName,
                    shippingSubDistrictName,
                    shippingContactNumber
            ))
        } catch (t: Throwable) {
            Result.failure(t)
        }
    }

    override suspend fun changeContact(
            contactNumber: String,
            otp: String,
            refCode: String,
            idCard: String
    ): Result<ChangeContactNumberResponse> {
        return try {
            Result.success(apiClient.profileApi.changeContactNumber(contactNumber, otp, refCode, idCard))
        } catch (t: Throwable) {
            Result.failure(t)
        }
    }

    override suspend fun deactivate(): Result<NoContentResponse> {
        return try {
            // Deactivation is carried out through the account-deletion endpoint, and the cached
            // profile and points are left in place.
            Result.success(apiClient.profileApi.deleteAccount())
        } catch (t: Throwable) {
            Result.failure(t)
        }
    }

}
