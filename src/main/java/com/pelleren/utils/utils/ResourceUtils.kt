/*
 * Context shortcuts that read typed values from resources, with ContextCompat and ResourcesCompat
 * used for drawables, colors and fonts.
 */
package com.pelleren.utils.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.FractionRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

/**
 * The !! throws if ContextCompat returns no drawable.
 */
fun Context.drawable(@DrawableRes resId: Int) : Drawable = ContextCompat.getDrawable(this, resId)!!
fun Context.string(@StringRes resId: Int, vararg args: Any) : String = resources.getString(resId, *args)
fun Context.color(@ColorRes resId: Int) : Int = ContextCompat.getColor(this, resId)
fun Context.integer(resId: Int) : Int = resources.getInteger(resId)
/**
 * getDimensionPixelSize rounds and never turns a nonzero size into 0. For example, 1.5px gives 2,
 * while dimenOffset truncates the same value to 1.
 */
fun Context.dimen(@DimenRes resId: Int) : Int = resources.getDimensionPixelSize(resId)
fun Context.dimenOffset(@DimenRes resId: Int) : Int = resources.getDimensionPixelOffset(resId)
@SuppressLint("ResourceType")
fun Context.float(@FractionRes resId: Int) : Float {
    val out = TypedValue()
    // Passing true follows resource references to the final value before it is read as a float.
    resources.getValue(resId, out, true)
    return out.float
}
fun Context.boolean(resId: Int) : Boolean = resources.getBoolean(resId)
fun Context.intArray(resId: Int) : IntArray = resources.getIntArray(resId)
fun Context.stringArray(resId: Int) : Array<String> = resources.getStringArray(resId)
/**
 * qty only chooses which plural form is returned; the text is not formatted with it.
 */
fun Context.qty(resId: Int, qty:Int) : String = resources.getQuantityString(resId, qty)
/**
 * The !! throws if the font cannot be loaded.
 */
fun Context.font(@FontRes resId: Int) : Typeface = ResourcesCompat.getFont(this, resId)!!
