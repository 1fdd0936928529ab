/*
 * Shows one ShippingAddressManageFragment in the container and hands it an optional AddressForm:
 * newIntent stores it under the "AddressForm" key and afterSetContent reads it back, so both keys
 * must stay the same.
 */
package com.pelleren.sunvending.ui.shipping_address_manage

import android.content.Context
import android.content.Intent
import android.os.Build
import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.ActivityRouteContainerBinding
import com.pelleren.sunvending.model.AddressForm
import com.pelleren.sunvending.ui.base.BaseActivity

class ShippingAddressManageActivity : BaseActivity<ActivityRouteContainerBinding>() {
    override fun createBinding(): ActivityRouteContainerBinding =
        ActivityRouteContainerBinding.inflate(layoutInflater)

    override fun afterSetContent() {
        // Returns early when the container already holds a fragment, for example after recreation,
        // so the restored fragment is not replaced.
        if (supportFragmentManager.findFragmentById(R.id.container) != null) return
        supportFragmentManager.beginTransaction().apply {
            replace(
                R.id.container,
                ShippingAddressManageFragment.newInstance(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // On API 33 and up the class-checked overload is used; older versions fall
                        // back to the deprecated untyped call.
                        intent.getParcelableExtra(
                            "AddressForm",
                            AddressForm::class.java
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableExtra("AddressForm")
                    }
                )
            )
        }.commit()
    }

    companion object {
        fun newIntent(
            context: Context,
            addressForm: AddressForm?,
        ) = Intent(context, ShippingAddressManageActivity::class.java).apply {
            // A null form is stored as is, and the fragment then receives null.
            putExtra("AddressForm", addressForm)
        }
    }
}
