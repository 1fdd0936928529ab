/*
 * Implements the user-level contract with one level-progress API call per request; runCatching
 * turns any thrown exception into a failed Result instead of letting it propagate.
 */
package com.pelleren.sunvending.repository.user_level

import com.pelleren.sunvending.api_interface.UserLevelModuleApi
import com.pelleren.sunvending.model.UserLevelResponse

class UserLevelModuleRepositoryImpl(
    private val userLevelModuleApi: UserLevelModuleApi
) : UserLevelModuleRepository {
    override suspend fun getUserLevel(): Result<UserLevelResponse> {
        return kotlin.runCatching {
            return@runCatching userLevelModuleApi.userLevelProgress()
        }
    }
}
