/*
 * An empty interface with no members, implemented here by NormalItem.
 */
package com.pelleren.sunvending.model

interface InfoNormalItem
