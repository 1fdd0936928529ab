/*
 * Open implementation that answers isConnected through the Context.isConnected helper.
 */
package com.pelleren.base

import android.content.Context
import com.pelleren.utils.utils.isConnected

open class NetworkInfoProvider(private val context: Context) : INetworkInfoProvider{

    override fun isConnected(): Boolean = context.isConnected()
}
