/*
 * Sets the refresh spinner's arrow and circle-background colors, passing each int through
 * context.color before SwipeRefreshLayout receives it.
 */
package com.pelleren.utils.utils.view

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pelleren.utils.utils.color

fun SwipeRefreshLayout.setColor(circleColor: Int, backgroundColor: Int) {
    val context = this.context
    setColorSchemeColors(context.color(circleColor))
    setProgressBackgroundColorSchemeColor(context.color(backgroundColor))
}
