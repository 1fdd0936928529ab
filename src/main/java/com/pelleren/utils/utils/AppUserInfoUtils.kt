/*
 * Shows a dialog listing a token, user id and UUID, with buttons that copy the token or user id
 * through copyToClipBoard. The UUID has no copy button.
 */
package com.pelleren.utils.utils

import android.content.Context
import android.widget.Button
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog

fun Context.showInfoDialog(
	token: String,
	userId: String,
	uuid: String
) {
	// Builds a three-line message, one labelled value per line.
	val message = "Token: $token" + "\n" + "" +
		"User Id: $userId" + "\n" + "" +
		"UUID: $uuid"

	val layout = LinearLayout(this)
	layout.apply {
		layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
		orientation = LinearLayout.VERTICAL
		clipToPadding = false
	}

	val tokenButton = Button(this)
	tokenButton.text = "Copy Token"
	tokenButton.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
	// A button inside the custom view does not dismiss the dialog, so both values can be copied in
	// one visit.
	tokenButton.setOnClickListener {
		copyToClipBoard(token)
	}
	layout.addView(tokenButton)

	val userIdButton = Button(this)
	userIdButton.text = "Copy User ID"
	userIdButton.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
	userIdButton.setOnClickListener {
		copyToClipBoard(userId)
	}
	layout.addView(userIdButton)

	// Close has an empty handler because the positive button dismisses the dialog by default.
	val alertDialogBuilder = AlertDialog.Builder(this)
		.setMessage(message).setView(layout).setPositiveButton("Close") { dialog, which ->

		}
		.create()

	alertDialogBuilder.show()
}
