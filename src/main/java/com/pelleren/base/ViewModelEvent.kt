/*
 * Base for events; each instance carries its own mutable map from string keys to nullable payload
 * values.
 */
package com.pelleren.base

abstract class ViewModelEvent {

    val data = mutableMapOf<String, Any?>()
}
