/*
 * Provides a three-tab bottom bar (home, reward, profile) that keeps the active tab in current and
 * mirrors it onto the selected state of each tab's icon and label. Clicks and direct select calls
 * take the same path: update current, refresh the selected flags, then tell the listener.
 */
package com.pelleren.sunvending.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.pelleren.sunvending.databinding.ViewAppBottomNavigationBinding

class AppBottomNavigationView : FrameLayout {

    /**
     * Inflated in a property initializer, which runs before any constructor body, so init can
     * already use the binding.
     */
    private val binding = ViewAppBottomNavigationBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    var onClickListener: OnMenuClick? = null

    /**
     * Starts as HOME, so the bar shows home selected right after construction.
     */
    var current = ActiveMenu.HOME

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs, defStyle)
    }


    private fun init(
        attrs: AttributeSet?,
        defStyle: Int
    ) {
        binding.btnHome.setOnClickListener { selectHome() }
        binding.btnReward.setOnClickListener { selectReward() }
        binding.btnProfile.setOnClickListener { selectProfile() }
        // Sets the initial highlight without notifying the listener, which is still null at this
        // point.
        selectMenu()
    }

    /**
     * Also fires the listener when called from code, not only on a click.
     */
    fun selectHome() {
        current = ActiveMenu.HOME
        selectMenu()
        onClickListener?.onClickHome()
    }

    fun selectReward() {
        current = ActiveMenu.REWARD
        selectMenu()
        onClickListener?.onClickReward()
    }

    fun selectProfile() {
        current = ActiveMenu.PROFILE
        selectMenu()
        onClickListener?.onClickProfile()
    }

    /**
     * Each icon and label is selected only when current names its tab.
     */
    private fun selectMenu() {
        binding.icHome.isSelected = current == ActiveMenu.HOME
        binding.tvHome.isSelected = current == ActiveMenu.HOME
        binding.icReward.isSelected = current == ActiveMenu.REWARD
        binding.tvReward.isSelected = current == ActiveMenu.REWARD
        binding.icProfile.isSelected = current == ActiveMenu.PROFILE
        binding.tvProfile.isSelected = current == ActiveMenu.PROFILE
    }

    interface OnMenuClick {
        fun onClickHome()
        fun onClickProfile()
        fun onClickReward()
    }
}
