/*
 * Closed set of search map page states; the states carry no data.
 */
package com.pelleren.sunvending.ui.vm

sealed class SearchMapPageState {
    object Loading : SearchMapPageState()
    object Empty : SearchMapPageState()
    object Data : SearchMapPageState()
}
