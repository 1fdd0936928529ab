package com.pelleren.base.repository.base

/**
 * Loading status of a [Resource].
 */
sealed class Status {
    /**
     * Single instances, so == or `is` both identify a status.
     */
    object SUCCESS: Status()
    object ERROR: Status()
    object LOADING: Status()
}
