/*
 * Supplies ViewPager2 with four fixed pages, building a new fragment for each position the pager
 * requests; FragmentStateAdapter then keeps those fragments and their saved state through the
 * given fragment manager and lifecycle.
 */
package com.pelleren.sunvending.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.pelleren.sunvending.ui.drawer.DrawerFragment
import com.pelleren.sunvending.ui.home.HomeFragment
import com.pelleren.sunvending.ui.reward.RewardFragment
import com.pelleren.sunvending.ui.vm.fragment.MapFragment

class MainViewPager(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int {
        return 4
    }

    /**
     * Positions map one to one to pages, and any position outside 0..3 yields a RewardFragment.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> HomeFragment()
            1 -> RewardFragment()
            2 -> MapFragment()
            3 -> DrawerFragment()
            else -> RewardFragment()
        }
    }
}
