/*
 * Wraps MachineModuleApi calls in Result and turns any thrown Throwable into a failure.
 * machineList stores center and name and resets the offset. loadMore reuses that stored query with
 * the next offset, so machineList should run first. machineMap leaves the paging state untouched.
 */
package com.pelleren.sunvending.repository.machine

import com.pelleren.sunvending.api_interface.MachineModuleApi
import com.pelleren.sunvending.model.MachineModuleResponse

class MachineModuleRepositoryImpl(private val moduleApi: MachineModuleApi, private val pageSize: Int) :
    MachineModuleRepository {
    /**
     * Offset of the last page requested, changed in steps of pageSize.
     */
    private var skip = 0
    private var keyword: String? = null
    private var center: String? = null
    override suspend fun machineMap(center: String?): Result<MachineModuleResponse> {
        return try {
            Result.success(moduleApi.machineList(center = center))
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    override suspend fun machineList(center: String?, name: String?): Result<MachineModuleResponse> {
        // Remember the query and restart paging so loadMore() continues from here
        keyword = name
        this.center = center
        skip = 0
        return try {
            Result.success(moduleApi.machineList(center, name, skip, pageSize))
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    override suspend fun loadMore(): Result<MachineModuleResponse> {
        // The offset moves before the call, e.g. with pageSize 20 the first loadMore after
        // machineList asks for skip 20.
        skip += pageSize
        return try {
            Result.success(moduleApi.machineList(center, keyword, skip, pageSize))
        } catch (e: Throwable) {
            // Roll the offset back so a retry requests the same page again instead of skipping it.
            skip -= pageSize
            Result.failure(e)
        }
    }

}
