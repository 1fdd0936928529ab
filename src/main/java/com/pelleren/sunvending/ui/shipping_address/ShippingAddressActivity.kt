/*
 * Hosts the shipping address screen: the activity inflates a container layout and places a single
 * ShippingAddressFragment into it, and that fragment does the screen's work.
 */
package com.pelleren.sunvending.ui.shipping_address

import android.content.Context
import android.content.Intent

import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.ActivityRouteContainerBinding
import com.pelleren.sunvending.ui.base.BaseActivity

class ShippingAddressActivity : BaseActivity<ActivityRouteContainerBinding>() {
    companion object {
        fun newIntent(context: Context): Intent = Intent(context, ShippingAddressActivity::class.java)
    }

    override fun createBinding(): ActivityRouteContainerBinding = ActivityRouteContainerBinding.inflate(layoutInflater)

    override fun afterSetContent() {
        // After recreation the fragment manager has already restored a fragment here, so returning
        // early keeps it instead of replacing it with a fresh instance.
        if (supportFragmentManager.findFragmentById(R.id.container) != null) return
        supportFragmentManager.beginTransaction().let {
            it.replace(R.id.container, ShippingAddressFragment())
            it.commit()
        }
    }
}
