/*
 * Contract for fetching the user's level progress, with failures carried in the Result.
 */
package com.pelleren.sunvending.repository.user_level

import com.pelleren.sunvending.model.UserLevelResponse

interface UserLevelModuleRepository {
    suspend fun getUserLevel(): Result<UserLevelResponse>
}
