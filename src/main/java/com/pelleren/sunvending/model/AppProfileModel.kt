/*
 * Extends the base profile model with a mutable locale that starts as LOCALE_API_ENG.
 */
package com.pelleren.sunvending.model

import com.pelleren.sunvending.LOCALE_API_ENG
import com.pelleren.base.model.ProfileModel

class AppProfileModel : ProfileModel() { var locale: Int = LOCALE_API_ENG }
