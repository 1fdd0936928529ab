/*
 * The three outcomes of the version check: pass, newer version available, or use not allowed.
 */
package com.pelleren.base.model

enum class CheckVersionResult { PASS, HAS_NEW, NOT_ALLOWED }
