package com.pelleren.base.model

/**
 * The profile as screens show it, filled from the API profile by each view model. Every field
 * starts empty.
 */
open class ProfileModel {
    var userName: String? = null
    var name: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var title: String? = null
    var gender: String? = null
    var birthDate: Long? = null
    var age: Int? = null
    var address: String? = null
    var contactNumber: String? = null
    var email: String? = null
    var imageUrl: String? = null
}
