/*
 * Declares one suspend call that fetches a URL's body and reports failure through a Result.
 */
package com.pelleren.sunvending.repository.load_data

import okhttp3.ResponseBody

interface LoadHtmlFromUrlRepository {
    suspend fun loadData(url: String) : Result<ResponseBody>
}
