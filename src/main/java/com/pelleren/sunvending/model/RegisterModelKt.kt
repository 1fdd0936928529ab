/*
 * Builds a RegisterModel from either a Facebook profile JSON object or a Google sign-in account,
 * and tags each result with its social type.
 */
package com.pelleren.sunvending.model

import com.pelleren.utils.utils.value
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import org.json.JSONException
import org.json.JSONObject

fun JSONObject.mapToRegisterFbModel(fbAccessToken: String?): RegisterModel {
    // Each field falls back to an empty string on its own when missing or unreadable
    val email = try {
        if (this.has("email")) this.getString("email") else ""
    } catch (e: JSONException) {
        ""
    }
    val firstName = try {
        if (this.has("first_name")) this.getString("first_name") else ""
    } catch (e: JSONException) {
        ""
    }
    val lastName = try {
        if (this.has("last_name")) this.getString("last_name") else ""
    } catch (e: JSONException) {
        ""
    }
    // Id, display name and contact number stay null, and the Facebook token passed in is stored as
    // accessToken.
    return RegisterModel(null, null, firstName, lastName, email, null, fbAccessToken, RegisterSocialType.Facebook)
}

/**
 * Can be called on a null account. Every field goes through value(), and the Google ID token is
 * stored as accessToken.
 */
fun GoogleSignInAccount?.mapToRegisterGoogleModel(): RegisterModel {
    return RegisterModel(
            id = this?.id.value(), displayName = this?.displayName.value(),
            firstName = this?.givenName.value(), lastName = this?.familyName.value(),
            email = this?.email.value(), accessToken = this?.idToken.value(),
            contactNo = null, type = RegisterSocialType.Google
    )
}
