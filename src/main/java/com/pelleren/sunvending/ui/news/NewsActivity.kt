/*
 * Activity for the news screen that inflates a shared container layout, puts one NewsFragment into
 * it, and offers newIntent to build its launch intent.
 */
package com.pelleren.sunvending.ui.news

import android.content.Context
import android.content.Intent

import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.ActivityRouteContainerBinding
import com.pelleren.sunvending.ui.base.BaseActivity

class NewsActivity : BaseActivity<ActivityRouteContainerBinding>() {

    companion object {
        fun newIntent(context: Context) = Intent(context, NewsActivity::class.java)
    }

    override fun createBinding(): ActivityRouteContainerBinding {
        return ActivityRouteContainerBinding.inflate(layoutInflater)
    }

    override fun afterSetContent() {
        // Skips adding when a fragment already fills the container, for example one restored after
        // recreation, so no duplicate is stacked.
        if (supportFragmentManager.findFragmentById(R.id.container) != null) return
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.container, NewsFragment())
        transaction.commit()
    }

}
