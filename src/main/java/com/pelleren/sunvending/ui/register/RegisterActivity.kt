/*
 * Runs the registration flow as fragments stacked in one container, starting with the terms
 * screen. The fragments call back through OnAcceptListener, and each callback adds the next screen
 * via replaceFragment with slide animations. A view-model flag makes the first terms screen appear
 * only on first creation. The optional RegisterModel from the launching intent is handed on to
 * RegisterFragment.
 */
package com.pelleren.sunvending.ui.register

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.ActivityRegisterBinding
import com.pelleren.sunvending.model.RegisterModel
import com.pelleren.sunvending.ui.base.BaseActivity
import com.pelleren.sunvending.ui.register.fragment.RegisterFragment
import com.pelleren.sunvending.ui.register.fragment.TermConAndDataPrivacyFragment
import com.pelleren.sunvending.ui.register.listener.OnAcceptListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class RegisterActivity : BaseActivity<ActivityRegisterBinding>(), OnAcceptListener {

    /**
     * Read lazily from the intent extras; it is null when the caller passed no model, since
     * newIntent skips the extra then.
     */
    private val registerModel: RegisterModel? by lazy {
        intent?.extras?.getParcelable("registerModel")
    }

    companion object {
        fun newIntent(context: Context, registerModel: RegisterModel?) = Intent(context, RegisterActivity::class.java).apply {
            registerModel?.let {
                this.putExtra("registerModel", it)
            }
        }
    }

    override fun createBinding() = ActivityRegisterBinding.inflate(layoutInflater)

    private val registerViewModel by viewModel<AppRegisterActivityViewModel>()

    override fun afterSetContent() {
        // The activity view model outlives rotation, so after recreation the restored fragment
        // stack is left alone instead of getting another terms screen.
        if (!registerViewModel.isEnterActivity) {
            registerViewModel.isEnterActivity = true
            gotoTermAndCondition(true)
        }
    }

    /**
     * The first terms screen (isShowButton true) is not put on the back stack, so Back from it
     * leaves the activity; reopened copies without the button are, so Back returns to the previous
     * screen.
     */
    private fun gotoTermAndCondition(isShowButton: Boolean) {
        replaceFragment(R.id.container, TermConAndDataPrivacyFragment.newInstance(getString(R.string.register_term_and_con_title),
                "terms", isShowButton),
                R.anim.enter_from_right, R.anim.exit_to_left,
                R.anim.enter_from_left, R.anim.exit_to_right, null, !isShowButton)
    }

    /**
     * This screen always goes on the back stack, whatever the value of isShowButton.
     */
    private fun gotoDataPrivacy(isShowButton: Boolean) {
        replaceFragment(R.id.container, TermConAndDataPrivacyFragment.newInstance(getString(R.string.register_data_privacy_title),
                "privacy", isShowButton),
                R.anim.enter_from_right, R.anim.exit_to_left,
                R.anim.enter_from_left, R.anim.exit_to_right, null, true)
    }

    private fun gotoRegister() {
        replaceFragment(R.id.container, RegisterFragment.newInstance(registerModel),
                R.anim.enter_from_right, R.anim.exit_to_left,
                R.anim.enter_from_left, R.anim.exit_to_right, "Register", true)
    }

    /**
     * Adds rather than replaces the fragment in layoutResId, so earlier screens remain beneath it;
     * fragmentTag is used both as the fragment tag and as the back-stack entry name.
     */
    private fun replaceFragment(
            layoutResId: Int,
            fragment: Fragment,
            enter: Int, exit: Int,
            popEnter: Int, popExit: Int,
            fragmentTag: String?, addToBackStack: Boolean = false) {

        supportFragmentManager.let { fragmentManager ->
            fragmentManager.beginTransaction().apply {
                setCustomAnimations(enter, exit, popEnter, popExit)
                add(layoutResId, fragment, fragmentTag)
                if (addToBackStack) addToBackStack(fragmentTag)
            }.also {
                // commit throws once state is saved, so state-loss commit is used then. That may
                // drop the transaction on restore, and if both fail the error is only logged.
                try {
                    if (fragmentManager.isStateSaved) it.commitAllowingStateLoss() else it.commit()
                } catch (e: Exception) {
                    Timber.e(e)
                    try {
                        it.commitAllowingStateLoss()
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
            }
        }
    }

    override fun onOpenTermAndCon(isShowButton: Boolean) {
        gotoTermAndCondition(isShowButton)
    }

    override fun onOpenDataPrivacy(isShowButton: Boolean) {
        gotoDataPrivacy(isShowButton)
    }

    override fun onOpenRegister() {
        gotoRegister()
    }
}
