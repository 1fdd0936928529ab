/*
 * Keeps a flag across recreation so RegisterActivity opens its first screen only once.
 */
package com.pelleren.sunvending.ui.register

import androidx.lifecycle.ViewModel

class AppRegisterActivityViewModel : ViewModel() {
    var isEnterActivity = false
}
