/*
 * The three display states the news screen switches its overlays between.
 */
package com.pelleren.sunvending.ui.news

sealed class NewsPageState {
    object Loading : NewsPageState()
    object Data : NewsPageState()
    object Empty : NewsPageState()
}
