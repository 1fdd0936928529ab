/*
 * Checks Event's one-shot reading, where content is handed out only once, against peekContent,
 * which always returns the content.
 */
package com.pelleren.utils.event

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class EventTest {

    @Test
    fun contentIsHandedOutOnce() {
        // The second call returns null, and so does the contentIfNotHandled property afterwards,
        // so the function and the property share one handled state.
        val event = "open".asEvent()
        assertEquals("open", event.getContentIfNotHandledOrReturnNull())
        assertNull(event.getContentIfNotHandledOrReturnNull())
        assertNull(event.contentIfNotHandled)
    }

    @Test
    fun peekContentAlwaysReturnsTheContent() {
        // Peeking does not mark the event handled: contentIfNotHandled still returns 42 after a
        // peek, and peekContent returns it again afterwards.
        val event = Event(42)
        assertEquals(42, event.peekContent())
        assertEquals(42, event.contentIfNotHandled)
        assertEquals(42, event.peekContent())
    }
}
