/*
 * Wraps text or resource ids as Message; null text becomes empty, and the JvmName overloads give
 * Java distinct names.
 */
@file:JvmName("MessageKt")

package com.pelleren.utils

fun String?.asMessage() = Message(text = this ?: "")

fun Int.asMessage() = Message(stringRes = this)

@JvmName("textAsMessage")
fun asMessage(text: String?) = text.asMessage()

@JvmName("stringResAsMessage")
fun asMessage(stringRes: Int) = stringRes.asMessage()
