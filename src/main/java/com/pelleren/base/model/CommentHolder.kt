/*
 * One comment entry with a self flag, a date, the text and an optional image URL that defaults to
 * null.
 */
package com.pelleren.base.model

class CommentHolder(
    val self: Boolean,
    val date: String,
    val content: String,
    val imageUrl: String? = null
)
