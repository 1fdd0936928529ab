/*
 * An open InfoNormalItem holding an Int resUrl, a Message name and a url string.
 */
package com.pelleren.sunvending.model

import com.pelleren.utils.Message

open class NormalItem(var resUrl: Int, var name: Message, var url: String) : InfoNormalItem
