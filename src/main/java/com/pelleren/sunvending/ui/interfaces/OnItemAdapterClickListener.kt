/*
 * Callback contract for adapter rows: implementers must supply clickItem, while viewItem defaults
 * to doing nothing.
 */
package com.pelleren.sunvending.ui.interfaces

import android.view.View

interface OnItemAdapterClickListener {
    fun clickItem(view: View? = null,resId :Int = 0,position:Int = 0,item:Any?)
    fun viewItem(view: View? = null,resId :Int = 0,position:Int = 0,item:Any?){}
}
