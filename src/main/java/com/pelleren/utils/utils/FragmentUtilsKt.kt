/*
 * Runs a block only while the fragment is currently added, and discards the block's result.
 */
package com.pelleren.utils.utils

import androidx.fragment.app.Fragment

fun Fragment.runIfAdded(block: () -> Any?) {
  if (isAdded) {
    block()
  }
}
