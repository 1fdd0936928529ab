package com.pelleren.sunvending.account

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.view.View
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.pelleren.sunvending.AppDriver
import com.pelleren.sunvending.R
import com.pelleren.sunvending.StaticsReset
import com.pelleren.sunvending.StaticsReset.Companion.idleUntil
import com.pelleren.sunvending.model.RegisterModel
import com.pelleren.sunvending.ui.MainActivity
import com.pelleren.sunvending.ui.register.RegisterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J2 log in with Facebook, J3 log in with Google: the SDK's result is handed in as the SDK delivers it. */
@RunWith(RobolectricTestRunner::class)
class SocialLoginTest {

    @get:Rule
    val statics = StaticsReset()

    private val app get() = RuntimeEnvironment.getApplication()

    /** A signed-in Google account in the SDK's own parcel form (what its sign-in activity returns). */
    private fun googleAccount(idToken: String, email: String, given: String, family: String): GoogleSignInAccount {
        val p = Parcel.obtain()
        val header = SafeParcelWriter.beginObjectHeader(p)
        SafeParcelWriter.writeInt(p, 1, 3)
        SafeParcelWriter.writeString(p, 2, "g-$email", false)
        SafeParcelWriter.writeString(p, 3, idToken, false)
        SafeParcelWriter.writeString(p, 4, email, false)
        SafeParcelWriter.writeString(p, 5, "$given $family", false)
        SafeParcelWriter.writeLong(p, 8, System.currentTimeMillis() / 1000 + 3600)
        SafeParcelWriter.writeString(p, 9, "obf-$email", false)
        SafeParcelWriter.writeTypedList(p, 10, emptyList<com.google.android.gms.common.api.Scope>(), false)
        SafeParcelWriter.writeString(p, 11, given, false)
        SafeParcelWriter.writeString(p, 12, family, false)
        SafeParcelWriter.finishObjectHeader(p, header)
        p.setDataPosition(0)
        return GoogleSignInAccount.CREATOR.createFromParcel(p).also { p.recycle() }
    }

    /** Taps the Google button and answers the sign-in intent the app starts with [account]. */
    private fun signInWithGoogle(login: Activity, account: GoogleSignInAccount) {
        login.findViewById<View>(R.id.btn_gmail_login).performClick()
        var request: Intent? = null
        idleUntil { shadowOf(app).nextStartedActivity?.also { request = it } != null }
        val signIn = checkNotNull(request) { "no sign-in intent" }
        println("Google sign-in intent: $signIn")
        val data = Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS)
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, data)
    }

    @Test
    fun google_knownAccount_logsIn() {
        val login = AppDriver.start()
        signInWithGoogle(login, googleAccount("google-token-somchai", "somchai@example.com", "Somchai", "Jaidee"))
        assertTrue(AppDriver.follow(login) is MainActivity)
    }

    @Test
    fun google_unknownAccount_opensRegisterPrefilled() {
        val login = AppDriver.start()
        signInWithGoogle(login, googleAccount("google-token-new", "nida@example.com", "Nida", "Srisuk"))
        var next: Intent? = null
        idleUntil { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        assertEquals(RegisterActivity::class.java.name, next!!.component!!.className)
        val model = next!!.extras!!.getParcelable<RegisterModel>("registerModel")!!
        assertEquals("Nida", model.firstName)
        assertEquals("Srisuk", model.lastName)
        assertEquals("nida@example.com", model.email)
        assertEquals("google-token-new", model.accessToken)
    }
}
