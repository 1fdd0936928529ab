/*
 * Three page states the mission list can be in: loading, empty, or showing data.
 */
package com.pelleren.sunvending.ui.mission_list

sealed class MissionListPageState {
    object Loading : MissionListPageState()
    object Empty : MissionListPageState()
    object Data : MissionListPageState()
}
