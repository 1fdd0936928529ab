/*
 * Closed set of three field-less page states, so a state carries no data.
 */
package com.pelleren.sunvending.ui.reward

// State
sealed class RewardPageState {
    object Loading : RewardPageState()
    object Empty : RewardPageState()
    object Data : RewardPageState()
}
