/*
 * Hosts the favourites screen by putting a FavouriteListFragment into the container view once the
 * layout is set.
 */
package com.pelleren.sunvending.ui.favourite

import android.content.Context
import android.content.Intent
import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.ActivityFavouriteBinding
import com.pelleren.sunvending.ui.base.BaseActivity
import com.pelleren.sunvending.ui.favourite.fragment.FavouriteListFragment

class FavouriteActivity : BaseActivity<ActivityFavouriteBinding>() {
    companion object{
        fun newIntent(context: Context) = Intent(context,FavouriteActivity::class.java)
    }
    override fun createBinding(): ActivityFavouriteBinding = ActivityFavouriteBinding.inflate(layoutInflater)

    override fun afterSetContent() {
        // After a configuration change the fragment manager restores the existing fragment, so
        // adding another one would stack a duplicate on top of it.
        if (supportFragmentManager.findFragmentById(R.id.container) != null) return
        supportFragmentManager.beginTransaction()
            .replace(R.id.container,FavouriteListFragment(),"Favourite")
            .commit()
    }
}
