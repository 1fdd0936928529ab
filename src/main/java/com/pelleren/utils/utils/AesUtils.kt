/*
 * AES-CBC helpers that take a Base64 key and IV. encrypt turns UTF-8 text into Base64 ciphertext.
 * decrypt reverses the Base64, deciphers, passes the text through Html.fromHtml and trims it. Both
 * print the stack trace and return an empty string on any exception, such as bad Base64 or a key
 * or IV of the wrong length.
 */
package com.pelleren.utils.utils

import android.text.Html
import android.util.Base64
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

fun encrypt(k: String, v: String, value: String): String = try {
    val privateKey = Base64.decode(k, Base64.NO_WRAP)
    val ivByte = Base64.decode(v, Base64.NO_WRAP)
    val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
    cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(privateKey, "AES"), IvParameterSpec(ivByte))
    // Base64.DEFAULT breaks its output into lines, which is why decrypt removes newlines before
    // decoding.
    Base64.encodeToString(
        cipher.doFinal(value.toByteArray(Charset.forName("UTF-8"))),
        Base64.DEFAULT
    )
} catch (ex: Exception) {
    ex.printStackTrace()
    ""
}

fun decrypt(k: String, v: String, input: String): String {
    var replace = input.replace("\n", "")
    replace = try {
        val privateKey = Base64.decode(k, Base64.NO_WRAP)
        val ivByte = Base64.decode(v, Base64.NO_WRAP)
        val cipher = Cipher.getInstance("AES/CBC/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(privateKey, "AES"), IvParameterSpec(ivByte))
        val array = Base64.decode(replace, Base64.DEFAULT)
        // Html.fromHtml turns any markup and entities in the plaintext into plain text.
        Html.fromHtml(String(cipher.doFinal(array), Charsets.UTF_8)).toString()
    } catch (ex: Exception) {
        ex.printStackTrace()
        ""
    }

    return replace.trim()
}
