/*
 * Hosts the settings screen in one container: on first creation it places a SettingFragment there,
 * and when that menu reports the change-password action through OnClickMenuListener, it adds
 * SettingChangePasswordFragment on top with slide animations and a back-stack entry. newIntent
 * builds the Intent that launches this activity.
 */
package com.pelleren.sunvending.ui.setting

import android.content.Context
import android.content.Intent

import androidx.annotation.AnimRes
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment

import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.ActivityRouteContainerBinding
import com.pelleren.sunvending.ui.base.BaseActivity
import com.pelleren.sunvending.ui.setting.fragment.SettingChangePasswordFragment
import com.pelleren.sunvending.ui.setting.fragment.SettingFragment
import com.pelleren.sunvending.ui.setting.listener.OnClickMenuListener

import timber.log.Timber

class SettingActivity(): BaseActivity<ActivityRouteContainerBinding>(),OnClickMenuListener {
    override fun createBinding(): ActivityRouteContainerBinding {
        return ActivityRouteContainerBinding.inflate(layoutInflater)
    }

    override fun afterSetContent() {
        if (supportFragmentManager.findFragmentById(R.id.container) != null) return
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // A SettingFragment restored after recreation is kept (see above) instead of a second one
        // stacking on top of it.
        transaction.replace(R.id.container, SettingFragment())
        transaction.commit()
    }

    /**
     * Adds the fragment over whatever is already in the container rather than replacing it, so the
     * menu fragment stays in the manager underneath. The tag is also used as the back-stack name,
     * and nothing is pushed onto the back stack unless addToBackStack is true.
     */
    private fun replaceFragment(@IdRes id: Int, fragment: Fragment, @AnimRes enter: Int, @AnimRes exit: Int, @AnimRes popEnter: Int, @AnimRes popExit: Int, fragmentTag: String?, addToBackStack: Boolean = false){
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.setCustomAnimations(enter, exit, popEnter, popExit)
        transaction.add(id, fragment, fragmentTag)
        if (addToBackStack) transaction.addToBackStack(fragmentTag)
        // Use a state-loss commit once the activity state has been saved
        try {
            if (fragmentManager.isStateSaved) transaction.commitAllowingStateLoss() else transaction.commit()
        } catch (e:Exception) {
            Timber.e(e)
            try {
                transaction.commitAllowingStateLoss()
            } catch (e:Exception) {
                Timber.e(e)
            }
        }
    }

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, SettingActivity::class.java)
        }
    }

    override fun onOpenChangePassword() {
        // The back stack is on, so Back pops back to the menu, and the pop animations slide the
        // opposite way to the enter ones.
        replaceFragment(R.id.container, SettingChangePasswordFragment(),R.anim.enter_from_right,R.anim.exit_to_left,R.anim.enter_from_left, R.anim.exit_to_right, null,true)
    }
}
