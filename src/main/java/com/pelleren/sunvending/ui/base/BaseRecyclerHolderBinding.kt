package com.pelleren.sunvending.ui.base

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.pelleren.sunvending.ui.interfaces.OnItemAdapterClickListener

/**
 * A view holder over a view binding's root. The adapter hands it its click listener, and the
 * resource helpers read from the item view's context.
 */
abstract class BaseRecyclerHolderBinding(view: View) : RecyclerView.ViewHolder(view) {

    var onItemAdapterClickListener: OnItemAdapterClickListener? = null

    val context: Context
        get() = itemView.context

    fun getString(resId: Int, vararg args: Any?): String {
        return context.resources?.getString(resId, *args) ?: ""
    }

    fun getDrawable(resId: Int): Drawable {
        return ContextCompat.getDrawable(context, resId)!!
    }

    fun getColor(resId: Int): Int {
        return ContextCompat.getColor(context, resId)
    }
}
