/*
 * Places a NotificationFragment into the container, handing it a push-origin flag and the launch
 * extras that newIntent packs into the intent.
 */
package com.pelleren.sunvending.ui.notification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.ActivityRouteContainerBinding
import com.pelleren.sunvending.ui.base.BaseActivity

class NotificationActivity : BaseActivity<ActivityRouteContainerBinding>() {

    /**
     * Null only when the intent or its extras are absent; a missing key reads as false.
     */
    private val isFormPushNotification by lazy { intent?.extras?.getBoolean("isFormPushNotification") }

    override fun createBinding(): ActivityRouteContainerBinding =
        ActivityRouteContainerBinding.inflate(layoutInflater)

    override fun afterSetContent() {
        val isFormPushNotification = isFormPushNotification ?: false
        val fragment = NotificationFragment.newInstance(isFormPushNotification, intent?.extras)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.container, fragment)
        transaction.commit()
        // Empties the extras once they are handed to the fragment, so later reads of this intent
        // find none.
        intent.replaceExtras(Bundle())
    }

    companion object {
        fun newIntent(context: Context, isFormPushNotification: Boolean = false, bundle: Bundle? = null): Intent {
            val intent = Intent(context, NotificationActivity::class.java)
            intent.putExtra("isFormPushNotification", isFormPushNotification)
            if (bundle != null) {
                // Added after the flag, so a bundle carrying its own isFormPushNotification key
                // overwrites it.
                intent.putExtras(bundle)
            }
            return intent
        }
    }

}
