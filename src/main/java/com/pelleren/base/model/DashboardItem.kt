/*
 * Marker interface with no members, letting different item types share one dashboard list.
 */
package com.pelleren.base.model

interface DashboardItem
