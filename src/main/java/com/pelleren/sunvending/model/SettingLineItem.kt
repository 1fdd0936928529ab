/*
 * A SettingItem that holds no fields, so its instances carry no data.
 */
package com.pelleren.sunvending.model

class SettingLineItem : SettingItem
