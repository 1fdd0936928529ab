/*
 * Connectivity check exposed as an interface that callers can depend on.
 */
package com.pelleren.base

interface INetworkInfoProvider {

    fun isConnected(): Boolean
}
