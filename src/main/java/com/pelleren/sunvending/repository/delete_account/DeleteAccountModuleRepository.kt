/*
 * Declares account deletion, which returns the raw response body inside a Result.
 */
package com.pelleren.sunvending.repository.delete_account

import okhttp3.ResponseBody

interface DeleteAccountModuleRepository {
    suspend fun deleteUser():Result<ResponseBody>
}
