package com.pelleren.sunvending.utils.blob_url

/**
 * Starts at the given default, and any holder of the interface may reassign it later.
 */
class DynamicBlobUrlProvider(defaultBlobUrl: String) : IDynamicBlobUrlProvider {
    override var blobUrl: String = defaultBlobUrl
}
