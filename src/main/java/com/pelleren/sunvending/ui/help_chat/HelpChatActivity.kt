/*
 * Hosts the help chat screen by putting HelpChatFragment into the container of the shared route
 * layout.
 */
package com.pelleren.sunvending.ui.help_chat

import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.ActivityRouteContainerBinding
import com.pelleren.sunvending.ui.base.BaseActivity

class HelpChatActivity : BaseActivity<ActivityRouteContainerBinding>() {

    override fun createBinding(): ActivityRouteContainerBinding =
        ActivityRouteContainerBinding.inflate(layoutInflater)

    override fun afterSetContent() {
        // After the activity is recreated, the fragment manager has already restored the fragment
        // here, so adding another would stack a duplicate.
        if (supportFragmentManager.findFragmentById(R.id.container) != null) return
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, HelpChatFragment())
            .commit()
    }

}
