/*
 * Checks Facebook and Google sign-in from the login screen without running the providers' own
 * screens. Each helper taps a button, takes the intent the SDK started and answers it with a
 * result built in the form that SDK reads back. A known account must end on MainActivity, and an
 * unknown one must start RegisterActivity with a RegisterModel holding the names, e-mail and
 * token. Facebook's profile request goes out over https, so a process-wide URL handler, installed
 * in the companion's init, sends graph.facebook.com to the backend replacement through
 * GraphConnection, which passes its calls on to a plain connection.
 */
package com.pelleren.sunvending.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookSdk
import com.facebook.internal.Utility
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.pelleren.backend.Backend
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
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler
import java.util.Date

/** J2 log in with Facebook, J3 log in with Google: the SDK's result is handed in as the SDK delivers it. */
@RunWith(RobolectricTestRunner::class)
class SocialLoginTest {

    /**
     * Exposed through its getter, as JUnit requires for a rule.
     */
    @get:Rule
    val statics = StaticsReset()

    /**
     * A getter, so each use reads the application of the test now running instead of one captured
     * when the class was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    companion object {
        // Runs once, when the companion is first loaded.
        init {
            // Facebook's SDK asks https://graph.facebook.com for the profile (GraphRequest.newMeRequest);
            // that host is served by the backend replacement under /graph/. Other https URLs keep the
            // JDK's own handler. Once per JVM.
            val jdkHttps = URL("https://localhost/")
            // jdkHttps is created before the factory is installed, so it keeps the JDK's own https
            // handler; other hosts are reopened relative to it, and a URL built against a context
            // with the same protocol uses that context's handler instead of calling back into this
            // factory.
            try {
                // Returning null for every protocol other than https leaves those to their default
                // handlers.
                URL.setURLStreamHandlerFactory { protocol ->
                    if (protocol != "https") null else object : URLStreamHandler() {
                        // The path and query of the Graph URL (u.file) are appended after "graph"
                        // under the backend address; for example a request for /me?fields=id
                        // becomes the backend URL followed by graph/me?fields=id.
                        override fun openConnection(u: URL): URLConnection =
                            if (u.host == "graph.facebook.com") GraphConnection(u, URL("${Backend.url()}graph${u.file}").openConnection() as HttpURLConnection)
                            else URL(jdkHttps, u.toString()).openConnection()
                    }
                }
            } catch (e: Error) {
                // URL.setURLStreamHandlerFactory throws an Error when a factory is already set in
                // this JVM; it is caught, so later test classes still run with the first handler.
                println("URL handler factory already set: $e")
            }
        }
    }

    /**
     * Taps the Facebook button and answers the login request LoginManager starts (FacebookActivity) the way
     * that activity does: the `LoginClient.Result` parcel (code SUCCESS, the access token, the request).
     */
    private fun signInWithFacebook(login: Activity, token: String) {
        // The tap makes the SDK start its login activity, which the test answers in place of that
        // activity.
        login.findViewById<View>(R.id.btn_facebook_login).performClick()
        var started: Intent? = null
        // also captures the intent inside the wait, because each nextStartedActivity read takes
        // the entry off the record.
        idleUntil { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        val fbIntent = checkNotNull(started) { "no Facebook login intent" }
        assertEquals("com.facebook.FacebookActivity", fbIntent.component?.className)
        // The original request is taken back out of the intent so that the result carries the same
        // request object the SDK issued.
        val request = fbIntent.getBundleExtra("com.facebook.LoginFragment:Request")!!.getParcelable<Parcelable>("request")!!
        val hour = 3_600_000L
        // The user id is derived from the token, so each token stands for a distinct user; the
        // token expires in one hour and data access in 90 days, with public_profile and email
        // granted.
        val accessToken = AccessToken(token, FacebookSdk.getApplicationId(), "fb-user-$token", listOf("public_profile", "email"),
            emptyList(), emptyList(), AccessTokenSource.FACEBOOK_APPLICATION_WEB,
            Date(System.currentTimeMillis() + hour), Date(), Date(System.currentTimeMillis() + 90 * 24 * hour))
        val p = Parcel.obtain()
        // The first string names the class whose creator readParcelable will use; the writes after
        // it are read back by that creator in this order, so adding or moving one breaks the read.
        p.writeString("com.facebook.login.LoginClient\$Result")
        p.writeString("SUCCESS")
        p.writeParcelable(accessToken, 0)
        p.writeString(null)
        p.writeString(null)
        p.writeParcelable(request, 0)
        Utility.writeStringMapToParcel(p, emptyMap())
        Utility.writeStringMapToParcel(p, emptyMap())
        // Rewinds to the start so the read begins at the class name.
        p.setDataPosition(0)
        // The SDK's class loader is passed so the nested result class can be found; the parcel is
        // recycled only after the object has been read out of it.
        val result = p.readParcelable<Parcelable>(AccessToken::class.java.classLoader)
        p.recycle()
        val data = Intent().putExtras(Bundle().apply { putParcelable("com.facebook.LoginFragment:Result", result) })
        // The result is delivered with the original intent so the login activity sees the request
        // it made.
        shadowOf(login).receiveResult(fbIntent, Activity.RESULT_OK, data)
    }

    @Test
    fun facebook_knownAccount_logsIn() {
        val login = AppDriver.start()
        signInWithFacebook(login, "fb-token-somchai")
        // The backend replacement must know this token's user, so the login goes straight to
        // MainActivity.
        assertTrue(AppDriver.follow(login) is MainActivity)
    }

    @Test
    fun facebook_unknownAccount_opensRegisterPrefilled() {
        val login = AppDriver.start()
        signInWithFacebook(login, "fb-token-new")
        // The expected names and e-mail are the ones the test expects the routed Graph profile
        // request to return for this token.
        assertRegisterOpened("Nida", "Srisuk", "nida@example.com", "fb-token-new")
    }

    private fun assertRegisterOpened(first: String, last: String, email: String, token: String) {
        var next: Intent? = null
        // A started RegisterActivity is checked by reading the next started intent, not by
        // following it to a running screen.
        idleUntil { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        assertEquals(RegisterActivity::class.java.name, next!!.component!!.className)
        // The prefilled data travels as a Parcelable RegisterModel under "registerModel",
        // including the provider's token.
        val model = next!!.extras!!.getParcelable<RegisterModel>("registerModel")!!
        assertEquals(first, model.firstName)
        assertEquals(last, model.lastName)
        assertEquals(email, model.email)
        assertEquals(token, model.accessToken)
    }

    /** A signed-in Google account in the SDK's own parcel form (what its sign-in activity returns). */
    private fun googleAccount(idToken: String, email: String, given: String, family: String): GoogleSignInAccount {
        val p = Parcel.obtain()
        // Fields are written by number between beginObjectHeader and finishObjectHeader, which
        // fills in the length; CREATOR reads them back by number, so each number must be the one
        // it expects for that value.
        val header = SafeParcelWriter.beginObjectHeader(p)
        SafeParcelWriter.writeInt(p, 1, 3)
        SafeParcelWriter.writeString(p, 2, "g-$email", false)
        SafeParcelWriter.writeString(p, 3, idToken, false)
        SafeParcelWriter.writeString(p, 4, email, false)
        SafeParcelWriter.writeString(p, 5, "$given $family", false)
        // Written in seconds, not milliseconds, because of the division by 1000, and set one hour
        // ahead.
        SafeParcelWriter.writeLong(p, 8, System.currentTimeMillis() / 1000 + 3600)
        SafeParcelWriter.writeString(p, 9, "obf-$email", false)
        SafeParcelWriter.writeTypedList(p, 10, emptyList<Scope>(), false)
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
        // The extras carry the account and a success Status under the keys the test expects the
        // result to be read from.
        val data = Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS)
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, data)
    }

    @Test
    fun google_knownAccount_logsIn() {
        val login = AppDriver.start()
        // Names and e-mail are passed in here, unlike Facebook, because the Google result already
        // carries them.
        signInWithGoogle(login, googleAccount("google-token-somchai", "somchai@example.com", "Somchai", "Jaidee"))
        assertTrue(AppDriver.follow(login) is MainActivity)
    }

    @Test
    fun google_unknownAccount_opensRegisterPrefilled() {
        val login = AppDriver.start()
        signInWithGoogle(login, googleAccount("google-token-new", "nida@example.com", "Nida", "Srisuk"))
        assertRegisterOpened("Nida", "Srisuk", "nida@example.com", "google-token-new")
    }
}

/**
 * The Graph connection handed to Facebook's SDK: the JDK's http connection to the backend replacement,
 * minus chunked streaming (which the JDK, unlike Android, turns into a request body even for GET).
 */
private class GraphConnection(url: URL, private val d: HttpURLConnection) : HttpURLConnection(url) {
    /**
     * A no-op, so no chunked request body is set up and the request goes out as d's plain request.
     */
    override fun setChunkedStreamingMode(chunklen: Int) {}
    /**
     * The wrapper's url stays the Graph address the SDK asked for, while connecting and all I/O go
     * through d to the backend replacement.
     */
    override fun connect() = d.connect()
    override fun disconnect() = d.disconnect()
    override fun usingProxy() = false
    override fun setRequestMethod(method: String) { d.requestMethod = method }
    override fun getRequestMethod(): String = d.requestMethod
    /**
     * Whether a body is sent is left to d's doOutput flag, as set by the SDK.
     */
    override fun setDoOutput(dooutput: Boolean) { d.doOutput = dooutput }
    override fun getDoOutput() = d.doOutput
    override fun setConnectTimeout(timeout: Int) { d.connectTimeout = timeout }
    override fun setReadTimeout(timeout: Int) { d.readTimeout = timeout }
    override fun setRequestProperty(key: String, value: String?) = d.setRequestProperty(key, value)
    override fun addRequestProperty(key: String, value: String?) = d.addRequestProperty(key, value)
    override fun getRequestProperty(key: String): String? = d.getRequestProperty(key)
    override fun getOutputStream(): java.io.OutputStream = d.outputStream
    override fun getInputStream(): java.io.InputStream = d.inputStream
    override fun getErrorStream(): java.io.InputStream? = d.errorStream
    override fun getResponseCode() = d.responseCode
    override fun getResponseMessage(): String? = d.responseMessage
    override fun getHeaderField(name: String?): String? = d.getHeaderField(name)
    override fun getHeaderField(n: Int): String? = d.getHeaderField(n)
    override fun getHeaderFieldKey(n: Int): String? = d.getHeaderFieldKey(n)
    /**
     * The wrapper's own header storage is bypassed: every header read answers from d, so d's
     * response is what the SDK parses.
     */
    override fun getHeaderFields(): Map<String?, List<String>> = d.headerFields
}
