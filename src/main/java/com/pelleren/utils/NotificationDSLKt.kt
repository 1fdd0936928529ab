/*
 * Gives a small builder DSL for notifications: Context.notification makes a
 * NotificationCompat.Builder on the given channel, runs the block against it and builds the
 * result. Each helper evaluates its lambda at once and passes the value to the matching setter,
 * returning the builder so calls can chain.
 */
@file:JvmName("NotificationDSLKt")

package com.pelleren.utils

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap

import androidx.core.app.NotificationCompat

fun Context.notification(channel: String, block: NotificationCompat.Builder.() -> Unit): Notification {
  val builder = NotificationCompat.Builder(this, channel)
  builder.block()
  return builder.build()
}

fun NotificationCompat.Builder.smallIcon(block: () -> Int): NotificationCompat.Builder {
  return setSmallIcon(block())
}

fun NotificationCompat.Builder.largeIcon(block: () -> Bitmap): NotificationCompat.Builder {
  return setLargeIcon(block())
}

fun NotificationCompat.Builder.text(block: () -> String): NotificationCompat.Builder {
  return setContentText(block())
}

fun NotificationCompat.Builder.title(block: () -> String): NotificationCompat.Builder {
  return setContentTitle(block())
}

fun NotificationCompat.Builder.style(block: () -> NotificationCompat.Style): NotificationCompat.Builder {
  return setStyle(block())
}

fun NotificationCompat.Builder.autoCancel(block: () -> Boolean): NotificationCompat.Builder {
  return setAutoCancel(block())
}

fun NotificationCompat.Builder.color(block: () -> Int): NotificationCompat.Builder {
  return setColor(block())
}

/**
 * Sets the intent fired when the notification body is tapped.
 */
fun NotificationCompat.Builder.pendingIntent(block: () -> PendingIntent): NotificationCompat.Builder {
  return setContentIntent(block())
}

/**
 * Takes NotificationCompat PRIORITY_ constants; on channel-based Android versions the channel's
 * importance decides instead.
 */
fun NotificationCompat.Builder.priority(block: () -> Int): NotificationCompat.Builder {
  return setPriority(block())
}
