/*
 * Extension functions and top-level helpers shared across screens. One group edits the input
 * filters and input type of an EditText; others copy text to the clipboard with a toast, check
 * network, GPS and language state, and pad views for edge-to-edge system bars. None of them hold
 * state, and each can be called on its own.
 */
package com.pelleren.sunvending.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.text.InputFilter
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

import com.pelleren.sunvending.R
import com.yariksoffice.lingver.Lingver

fun EditText.toggleView(context: Context, ivHide: ImageView) {
    // Setting inputType can replace the field's typeface, so the current one is saved here and
    // restored below.
    val cacheType = typeface
    // The comparison is against the bare variation constant, so the value switches between that
    // constant alone and that constant combined with TYPE_CLASS_TEXT.
    inputType = if (inputType == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    } else {
        InputType.TYPE_TEXT_VARIATION_PASSWORD
    }
    typeface = cacheType
    // Moves the cursor to the end of the text after the input type change.
    setSelection(length())
    // Limit to 20 characters and allow only latin letters and digits
    val curFilter = filters.toMutableList()
    curFilter.add(InputFilter.LengthFilter(20))
    // Each inserted chunk is kept only if every character matches; otherwise the whole chunk is
    // dropped, so pasting "ab1!" inserts nothing.
    curFilter.add(InputFilter { source, _, _, _, _, _ ->
        if (source.toString()
                .matches(Regex("[abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789]+"))
        ) {
            return@InputFilter source
        } else {
            return@InputFilter ""
        }
    })
    filters = curFilter.toTypedArray()
    // The icon is picked from the inputType just set, so it shows the state the field is now in.
    if (inputType == InputType.TYPE_TEXT_VARIATION_PASSWORD) ivHide.setImageDrawable(
        ContextCompat.getDrawable(
            context, R.drawable.ic_show_password
        )
    )
    else ivHide.setImageDrawable(
        ContextCompat.getDrawable(
            context, R.drawable.ic_hide_password
        )
    )
}

fun EditText.filterNoSymbol() {
    setSelection(length())
    // Limit to 20 characters of latin or Thai letters and whitespace
    val curFilter = filters.toMutableList()
    curFilter.add(InputFilter.LengthFilter(20))
    // Returning null accepts the inserted text unchanged.
    curFilter.add(InputFilter { source, start, end, dest, dstart, dend ->
        return@InputFilter if (source.toString()
                .matches(Regex("^[a-zA-Z\u0e01-\u0e2e\u0e30-\u0e4c\\s]*$"))
        ) null else {
            // On a rejected edit, the field drops the input when it is at least as long as the
            // inserted text; otherwise the edit is replaced by the range it would overwrite, so
            // the existing text stays as it was.
            if (dest.length >= source.length)
                ""
            else
                dest.subSequence(dstart, dend)
        }
    })
    filters = curFilter.toTypedArray()
}

fun String.copyToClipBoard(context: Context) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // "Copied Text" is only the clip's label; the copied content is the receiver string.
    val clip = ClipData.newPlainText("Copied Text", this)
    clipboard.setPrimaryClip(clip)
    Toast.makeText(context, "Copied Success", Toast.LENGTH_SHORT).show()
}

fun String.copyToClipBoardCenter(context: Context) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("Copied Text", this)
    clipboard.setPrimaryClip(clip)
    // The custom layout is inflated with no parent, because it becomes the toast's whole view.
    val layout = LayoutInflater.from(context).inflate(R.layout.layout_toast_center, null)
    val toastCenter = Toast(context)

    toastCenter.setGravity(Gravity.CENTER, 0, 0)
    toastCenter.duration = Toast.LENGTH_SHORT
    toastCenter.view = layout
    toastCenter.show()
}

/**
 * Reports whether the active network has a Wi-Fi, cellular or Ethernet transport. It does not test
 * whether the internet can be reached.
 */
fun isNetworkConnected(context: Context): Boolean {
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // With no active network, or no capabilities for it, the result is false.
    val activeNetwork = cm.activeNetwork ?: return false
    val networkCapabilities = cm.getNetworkCapabilities(activeNetwork) ?: return false
    return when {
        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
        else -> false
    }
}

/**
 * True only when the language code stored by Lingver is exactly "th".
 */
fun isThai(): Boolean = Lingver.getInstance().getLanguage() == "th"

/**
 * Runs block only when both arguments are non-null. It returns null when either argument is null
 * or when block itself returns null.
 */
fun <T1: Any, T2: Any, R: Any> let2(p1: T1?, p2: T2?, block: (T1, T2)->R?): R? {
    return if (p1 != null && p2 != null) block(p1, p2) else null
}

fun applyMainEdgeToEdgeInsets(view: View) {
    // Pads the view by the system bar insets on the left, right and top. The bottom is left at 0
    // so content can extend under the navigation bar.
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
        val innerPadding = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.updatePadding(
            left = innerPadding.left,
            right = innerPadding.right,
            top = innerPadding.top,
            bottom = 0
        )
        // The insets are returned unconsumed, so child views still receive them.
        insets
    }
}

fun applyEdgeToEdgeInsets(view: View) {
    // Same as applyMainEdgeToEdgeInsets, except that the bottom is also padded. For example, a
    // 48px navigation bar gives 48px of bottom padding.
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
        val innerPadding = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.updatePadding(
            left = innerPadding.left,
            right = innerPadding.right,
            top = innerPadding.top,
            bottom = innerPadding.bottom
        )
        insets
    }
}

/**
 * Checks the GPS provider only. The network provider accepted by LocationTracker.canGetLocation is
 * not considered here.
 */
fun Context.isGPSOpen(): Boolean {
    val locationManager = this.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
    return locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)
}
