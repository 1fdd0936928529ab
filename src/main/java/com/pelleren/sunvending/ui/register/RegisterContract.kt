/*
 * Activity-result contract that launches RegisterActivity with the RegisterModel given at
 * construction. It returns the result intent only when the activity finished with RESULT_OK; any
 * other code, including cancel, yields null.
 */
package com.pelleren.sunvending.ui.register

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.pelleren.sunvending.model.RegisterModel

class RegisterContract(
    private val registerModel : RegisterModel? = null
) : ActivityResultContract<Unit, Intent?>() {

    override fun createIntent(context: Context, input: Unit): Intent {
        return RegisterActivity.newIntent(context, registerModel)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Intent? {
        return when (resultCode) {
            Activity.RESULT_OK -> intent
            else -> null
        }
    }

}
