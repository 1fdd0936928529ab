/*
 * Hosts the forgot-password screen by placing a single ForgotPasswordFragment into R.id.container
 * once the layout is set.
 */
package com.pelleren.sunvending.ui.forgot_password

import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.ActivityForgotPasswordBinding
import com.pelleren.sunvending.ui.base.BaseActivity
import com.pelleren.sunvending.ui.forgot_password.fragment.ForgotPasswordFragment

class ForgotPasswordActivity : BaseActivity<ActivityForgotPasswordBinding>() {
    override fun createBinding(): ActivityForgotPasswordBinding = ActivityForgotPasswordBinding.inflate(layoutInflater)

    override fun afterSetContent() {
        // Recreation restores the tagged fragment, so this skips adding a second copy on top of
        // it.
        if (supportFragmentManager.findFragmentByTag("Forgot Password") != null) return
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.container, ForgotPasswordFragment(), "Forgot Password")
            commit()
        }
    }

}
