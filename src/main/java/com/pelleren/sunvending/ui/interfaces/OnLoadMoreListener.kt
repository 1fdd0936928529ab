/*
 * A fun interface, so a lambda can supply the load-more callback.
 */
package com.pelleren.sunvending.ui.interfaces

fun interface OnLoadMoreListener {
    fun onLoadMore()
}
