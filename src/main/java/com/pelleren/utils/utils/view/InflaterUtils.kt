/*
 * Shortcuts for inflating layouts, from a ViewGroup's own context or from any Context.
 */
package com.pelleren.utils.utils.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

val Context.inflater: LayoutInflater
    get() = LayoutInflater.from(this)

/**
 * The parent is always passed so the layout's params are resolved against it even when it is not
 * attached.
 */
fun ViewGroup.inflate(layoutId: Int, attachToRoot: Boolean = false): View
        = this.context.inflater.inflate(layoutId, this, attachToRoot)

fun Context.inflate(layoutId: Int, root: ViewGroup? = null, attachToRoot: Boolean = false): View
        = inflater.inflate(layoutId, root, attachToRoot)
