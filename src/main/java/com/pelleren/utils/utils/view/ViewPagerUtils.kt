/*
 * Turns lambdas into ViewPager page-change listeners. Each call adds a new anonymous
 * OnPageChangeListener that forwards its callbacks to the given blocks. Nothing here removes a
 * listener, so calling twice registers two listeners.
 */
package com.pelleren.utils.utils.view

import androidx.viewpager.widget.ViewPager

/**
 * Each omitted callback defaults to a no-op, so callers pass only the ones they need by name. The
 * lambdas are crossinline because they run later inside the listener object.
 */
inline fun ViewPager.onPageChange(
    crossinline onScrollStageChanged: ((Int) -> Unit) = {},
    crossinline onScrolled: ((Int, Float, Int) -> Unit) = { _, _, _ -> },
    crossinline onSelected: (Int) -> Unit = {}
) {
    addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
            onScrollStageChanged.invoke(state)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            onScrolled.invoke(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            onSelected.invoke(position)
        }
    })
}

/**
 * Shorthand that reacts only to selection of the page at the given index; the other two callbacks
 * are empty.
 */
inline fun ViewPager.doOnPageSelected(crossinline block: (Int) -> Unit) {
    this.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {}

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageSelected(position: Int) {
            block.invoke(position)
        }

    })
}
