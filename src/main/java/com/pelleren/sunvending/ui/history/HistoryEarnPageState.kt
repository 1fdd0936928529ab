/*
 * Defines three page states for the earn history: loading, empty and data.
 */
package com.pelleren.sunvending.ui.history

sealed class HistoryEarnPageState {
    object Loading: HistoryEarnPageState()
    object Empty: HistoryEarnPageState()
    object Data: HistoryEarnPageState()
}
