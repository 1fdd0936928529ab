/*
 * Text that comes from a string resource when one is set, else from literal text.
 */
package com.pelleren.utils

import android.content.Context
import androidx.annotation.StringRes

class Message(
  @StringRes val stringRes: Int? = null,
  val text: String = ""
) {
  fun resolve(context: Context) = stringRes?.let { context.getString(it) } ?: text
}
