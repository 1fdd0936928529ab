/*
 * Outcomes of account deletion that DrawerViewModel posts to its event; Failure carries the
 * message to show.
 */
package com.pelleren.sunvending.ui.drawer

import com.pelleren.utils.Message

sealed class DrawerViewmodelEvent {
    class DeleteAccountSuccess() : DrawerViewmodelEvent()
    class Failure(val message: Message) : DrawerViewmodelEvent()
}
