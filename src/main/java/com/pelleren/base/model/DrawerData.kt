/*
 * Mutable holder for drawer content: greeting, name, image, menu list and a language code, each
 * with a default.
 */
package com.pelleren.base.model

class DrawerData {
    var greeting: String = ""
    var name: String = ""
    var imageUrl: String = ""
    var menus = listOf<DrawerMenuItem>()
    var language: Int = 1054
}
