package com.pelleren.sunvending.utils.blob_url

import com.pelleren.sunvending.module.backendUrl

/**
 * Starts at the given default, and any holder of the interface may reassign it later.
 */
class DynamicBlobUrlProvider(defaultBlobUrl: String) : IDynamicBlobUrlProvider {
    // backendUrl points the default and every host set later (AppVersionRepositoryImpl) at the local
    // backend replacement when it is configured.
    override var blobUrl: String = backendUrl(defaultBlobUrl)
        set(value) { field = backendUrl(value) }
}
