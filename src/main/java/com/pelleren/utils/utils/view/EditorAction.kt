/*
 * Actions that setActionListener maps IME action ids and Enter presses into; NONE also covers
 * unrecognised ids.
 */
package com.pelleren.utils.utils.view

enum class EditorAction {
    DONE, ENTER, SEARCH, NEXT, PREV, GO, SEND, NONE
}
