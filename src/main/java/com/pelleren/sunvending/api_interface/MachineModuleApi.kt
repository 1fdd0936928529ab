/*
 * Declares a GET that lists machines with the header AuthRequired: optional.
 */
package com.pelleren.sunvending.api_interface

import com.pelleren.sunvending.model.MachineModuleResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface MachineModuleApi {

    /**
     * Every filter defaults to null and is then left out of the query, so calling with no
     * arguments requests the list unfiltered. skip and top page through the results.
     */
    @GET("machine")
    @Headers("AuthRequired: optional")
    suspend fun machineList(
        @Query("center") center: String? = null,
        @Query("name") name: String? = null,
        @Query("skip") skip: Int? = null,
        @Query("top") top: Int? = null
    ): MachineModuleResponse

}
