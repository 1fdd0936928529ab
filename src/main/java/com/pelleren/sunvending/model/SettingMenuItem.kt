/*
 * A SettingItem pairing a Message name with an Int resource value.
 */
package com.pelleren.sunvending.model

import com.pelleren.utils.Message

class SettingMenuItem(val name: Message, val resUrl: Int) : SettingItem
