/*
 * Visibility helpers for views: single-view setters, boolean choosers, toggles, and bulk forms
 * over varargs or a List that apply the single-view setter to each element.
 */
package com.pelleren.utils.utils.view

import android.view.View

/**
 * GONE also frees the view's layout space, while INVISIBLE keeps it.
 */
fun View.hide() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.invisibleOrShow(show: Boolean) {
    if (show) show()
    else invisible()
}

fun View.hideOrShow(show: Boolean) {
    if (show) show()
    else hide()
}

/**
 * VISIBLE becomes GONE; any other state, including INVISIBLE, becomes VISIBLE.
 */
fun View.toggleShowHide() {
    visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
}

fun View.toggleShowInvisible() {
    visibility = if (visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE
}

fun hideAll(vararg views: View) {
    views.forEach {
        it.hide()
    }
}

/**
 * An empty list changes nothing.
 */
fun List<View>.hide() {
    this.forEach {
        it.hide()
    }
}

fun showAll(vararg views: View) {
    views.forEach {
        it.show()
    }
}

fun List<View>.show() {
    this.forEach {
        it.show()
    }
}

fun invisibleAll(vararg views: View) {
    views.forEach {
        it.invisible()
    }
}

fun List<View>.invisible() {
    this.forEach {
        it.invisible()
    }
}
