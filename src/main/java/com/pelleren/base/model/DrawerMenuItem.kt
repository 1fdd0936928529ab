/*
 * Drawer menu entry identified only by a resource id.
 */
package com.pelleren.base.model

class DrawerMenuItem(
    val resId: Int
)
