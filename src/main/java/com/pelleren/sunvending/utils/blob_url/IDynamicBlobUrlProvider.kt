/*
 * Shared, mutable holder for the blob host URL; implementations may rewrite what is assigned to
 * it.
 */
package com.pelleren.sunvending.utils.blob_url

interface IDynamicBlobUrlProvider {
    var blobUrl : String
}
