/*
 * Encodes a string as a CODE_128 barcode or a square QR code bitmap with BarcodeEncoder. Both
 * return null instead of throwing when encoding fails.
 */
package com.pelleren.utils.utils

import android.graphics.Bitmap

import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder

@Suppress("unused")
fun String.createBitmapBarCode(width: Int = 600, height: Int = 200): Bitmap? {
	return try {
		BarcodeEncoder().encodeBitmap(this, BarcodeFormat.CODE_128, width, height)
	} catch (e: Exception) {
		null
	}
}

@Suppress("unused")
fun String.createBitmapQRCode(size: Int = 500): Bitmap? {
	return try {
		BarcodeEncoder().encodeBitmap(this, BarcodeFormat.QR_CODE, size, size)
	} catch (e: Exception) {
		null
	}
}
