/*
 * Hosts the friend-get-friend screen. The activity inflates a generic route-container layout and,
 * once content is set, places a new FriendGetFriendFragment into its container. Callers start it
 * with the intent from newIntent.
 */
package com.pelleren.sunvending.ui.friend_get_friend

import android.content.Context
import android.content.Intent

import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.ActivityRouteContainerBinding
import com.pelleren.sunvending.ui.base.BaseActivity
import com.pelleren.sunvending.ui.friend_get_friend.fragment.FriendGetFriendFragment

class FriendGetFriendActivity : BaseActivity<ActivityRouteContainerBinding>() {
    override fun createBinding(): ActivityRouteContainerBinding =
        ActivityRouteContainerBinding.inflate(layoutInflater)

    override fun afterSetContent() {
        val transaction = supportFragmentManager.beginTransaction()
        // replace removes any fragment already in the container, so the container ends up holding
        // only the new fragment.
        transaction.replace(
            R.id.container,
            FriendGetFriendFragment()
        )
        transaction.commit()
    }
    companion object {
        /**
         * Explicit intent with no extras.
         */
        fun newIntent(context: Context): Intent =
            Intent(context, FriendGetFriendActivity::class.java)

    }
}
