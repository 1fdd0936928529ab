/*
 * Shows a short or long toast of obj.value() in this context.
 */
package com.pelleren.utils.utils

import android.content.Context
import android.widget.Toast

fun Context.toast(obj: Any?) = Toast.makeText(this, obj.value(), Toast.LENGTH_SHORT).show()

fun Context.longToast(obj: Any?) = Toast.makeText(this, obj.value(), Toast.LENGTH_LONG).show()
