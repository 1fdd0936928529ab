/*
 * Contract for fetching machine module data as a Result: a map query, a filtered first page, and
 * the next page.
 */
package com.pelleren.sunvending.repository.machine

import com.pelleren.sunvending.model.MachineModuleResponse

interface MachineModuleRepository {
    suspend fun machineMap(center: String? = null): Result<MachineModuleResponse>
    suspend fun machineList(center: String? = null, name: String? = null): Result<MachineModuleResponse>
    suspend fun loadMore(): Result<MachineModuleResponse>
}
