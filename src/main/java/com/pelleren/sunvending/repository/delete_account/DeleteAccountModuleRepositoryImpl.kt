/*
 * Calls deleteAccount and wraps its raw body in Result.success. Anything thrown becomes
 * Result.failure, so callers get the error as a value rather than an exception.
 */
package com.pelleren.sunvending.repository.delete_account

import com.pelleren.sunvending.api_interface.DeleteAccountModuleApi
import okhttp3.ResponseBody

class DeleteAccountModuleRepositoryImpl(private val deleteAccountApi: DeleteAccountModuleApi) :
    DeleteAccountModuleRepository {
    override suspend fun deleteUser(): Result<ResponseBody> {
        return try {
            val response = deleteAccountApi.deleteAccount()

            Result.success(response)
        } catch (e: Throwable) {
            Result.failure(e)
        }

    }
}
