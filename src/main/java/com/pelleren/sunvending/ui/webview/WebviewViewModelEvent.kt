/*
 * Events WebviewViewModel posts: ClosePage to finish the screen, and OpenTell carrying a tel: URL
 * to dial.
 */
package com.pelleren.sunvending.ui.webview

import com.pelleren.base.ViewModelEvent

sealed class WebviewViewModelEvent : ViewModelEvent() {
    class ClosePage : WebviewViewModelEvent()
    class OpenTell(val tel: String) : WebviewViewModelEvent()
}
