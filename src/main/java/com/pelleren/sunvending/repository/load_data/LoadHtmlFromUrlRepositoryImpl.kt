/*
 * Fetches the body at the given URL through the API and turns any exception thrown by the call
 * into a failed Result.
 */
package com.pelleren.sunvending.repository.load_data

import com.pelleren.sunvending.api_interface.LoadHtmlFromUrl
import okhttp3.ResponseBody

class LoadHtmlFromUrlRepositoryImpl constructor(private val loadTermConDataPrivacy: LoadHtmlFromUrl) : LoadHtmlFromUrlRepository {

    override suspend fun loadData(url: String): Result<ResponseBody> {
        return runCatching {
            loadTermConDataPrivacy.loadData(url)
        }
    }
}
