/*
 * Holds one round's five per-day completion flags together with its display values, and derives
 * from them whether all days or any day is done and how many days are done.
 */
package com.pelleren.sunvending.ui.mission_earn.model

data class AppMissionEarnModel(
    val roundName: Int,
    val pointStr : String,
    val level : Int = 1,
    val isCompleteDay1 : Boolean,
    val isCompleteDay2 : Boolean,
    val isCompleteDay3 : Boolean,
    val isCompleteDay4 : Boolean,
    val isCompleteDay5 : Boolean,
) {
    @Suppress("MemberVisibilityCanBePrivate")
    val isCompleteAll = isCompleteDay1 && isCompleteDay2 && isCompleteDay3 && isCompleteDay4 && isCompleteDay5

    @Suppress("MemberVisibilityCanBePrivate")
    val isCompleteSome = isCompleteDay1 || isCompleteDay2 || isCompleteDay3 || isCompleteDay4 || isCompleteDay5

    /**
     * Adds one for each true day flag, so the result is between 0 and 5. For example, days 1 and 3
     * done gives 2.
     */
    fun countComplete() : Int {
        var count = 0
        if(isCompleteDay1) { count+=1 }
        if(isCompleteDay2) { count+=1 }
        if(isCompleteDay3) { count+=1 }
        if(isCompleteDay4) { count+=1 }
        if(isCompleteDay5) { count+=1 }
        return count
    }
}
