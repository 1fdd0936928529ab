/*
 * An empty marker interface implemented by SettingLineItem and SettingMenuItem.
 */
package com.pelleren.sunvending.model

interface SettingItem
