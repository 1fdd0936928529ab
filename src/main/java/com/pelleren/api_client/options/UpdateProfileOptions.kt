/*
 * Holds optional profile fields and turns each one that is set into a multipart form part, keyed
 * by the name the server expects. Every field starts as null, and toRequestBodyMap leaves nulls
 * out, so only the values a caller assigns are sent. An unset field is omitted rather than sent
 * empty. Every value is sent as the text of its toString(), so numbers and booleans arrive as
 * plain strings.
 */
package com.pelleren.api_client.options

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class UpdateProfileOptions {
    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null
    var contactNumber: String? = null
    var notification: Boolean? = null
    var locale: Int? = null
    var title: String? = null
    var gender: String? = null
    /**
     * Sent as the decimal digits of the Long; this class does not fix its unit.
     */
    var birthDate: Long? = null
    var address: String? = null
    var subDistrictCode: Int? = null
    var subDistrictName: String? = null
    var districtCode: Int? = null
    var districtName: String? = null
    var provinceCode: Int? = null
    var provinceName: String? = null
    var countryCode: Int? = null
    var countryName: String? = null
    var zipCode: String? = null
    var idCard: String? = null
    var passport: String? = null
    var maritalStatus: String? = null
    var village: String? = null
    var building: String? = null
    var number: String? = null
    var moo: String? = null
    var room: String? = null
    var floor: String? = null
    var soi: String? = null
    var city: String? = null
    var road: String? = null
    var landmark: String? = null
    var alternateContactNumber: String? = null
    var homeContactNumber: String? = null
    var nationality: String? = null
    var religion: String? = null
    var location: String? = null
    /**
     * Sent through Double.toString. For example, 13.75 becomes "13.75", but 0.00001 becomes
     * "1.0E-5".
     */
    var latitude: Double? = null
    var longitude: Double? = null
    var income: String? = null
    var interests: String? = null
    var region: String? = null
    var phonePurchase: Int? = null
    var highestEducation: String? = null
    var occupation: String? = null
    var remark: String? = null
    var displayName: String? = null

    /**
     * A null value returns null, so each caller's ?.let adds no entry. Any other value is
     * stringified, so true becomes "true" and 42 becomes "42". An empty string is not null and
     * still produces a part with an empty body.
     */
    private fun requestBody(value: Any?): RequestBody? {
        val str = value?.toString() ?: return null
        return str.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    }

    /**
     * The result is a new map on each call, so later changes to the fields do not affect a map
     * that was already built. mutableMapOf keeps insertion order, so parts follow the order of the
     * lines below. Keys must match the server's form names exactly.
     */
    fun toRequestBodyMap(): Map<String, RequestBody> {
        val map = mutableMapOf<String, RequestBody>()
        requestBody(firstName)?.let { map["firstname"] = it }
        requestBody(lastName)?.let { map["lastname"] = it }
        requestBody(email)?.let { map["email"] = it }
        requestBody(contactNumber)?.let { map["contact_number"] = it }
        // A Boolean goes out as "true" or "false".
        requestBody(notification)?.let { map["notification"] = it }
        requestBody(locale)?.let { map["locale"] = it }
        requestBody(title)?.let { map["title"] = it }
        requestBody(gender)?.let { map["gender"] = it }
        requestBody(birthDate)?.let { map["birthdate"] = it }
        requestBody(address)?.let { map["address"] = it }
        requestBody(subDistrictCode)?.let { map["subdistrict_code"] = it }
        requestBody(subDistrictName)?.let { map["subdistrict_name"] = it }
        requestBody(districtCode)?.let { map["district_code"] = it }
        requestBody(districtName)?.let { map["district_name"] = it }
        requestBody(provinceCode)?.let { map["province_code"] = it }
        requestBody(provinceName)?.let { map["province_name"] = it }
        requestBody(countryCode)?.let { map["country_code"] = it }
        requestBody(countryName)?.let { map["country_name"] = it }
        // The key is kept exactly as written, including its capital letter; changing it changes
        // the form field the server receives.
        requestBody(zipCode)?.let { map["Zipcode"] = it }
        // The key is kept exactly as written, in camel case unlike most keys here.
        requestBody(idCard)?.let { map["idCard"] = it }
        requestBody(passport)?.let { map["passport"] = it }
        requestBody(maritalStatus)?.let { map["maritalstatus"] = it }
        requestBody(village)?.let { map["village"] = it }
        requestBody(building)?.let { map["building"] = it }
        requestBody(number)?.let { map["number"] = it }
        requestBody(moo)?.let { map["moo"] = it }
        requestBody(room)?.let { map["room"] = it }
        requestBody(floor)?.let { map["floor"] = it }
        requestBody(soi)?.let { map["soi"] = it }
        requestBody(city)?.let { map["city"] = it }
        requestBody(road)?.let { map["road"] = it }
        requestBody(landmark)?.let { map["landmark"] = it }
        requestBody(alternateContactNumber)?.let { map["alternate_contact_number"] = it }
        requestBody(homeContactNumber)?.let { map["home_contact_number"] = it }
        requestBody(nationality)?.let { map["nationality"] = it }
        requestBody(religion)?.let { map["religion"] = it }
        requestBody(location)?.let { map["location"] = it }
        // A Double may be sent in exponent notation, as noted on the field.
        requestBody(latitude)?.let { map["latitude"] = it }
        requestBody(longitude)?.let { map["longitude"] = it }
        requestBody(income)?.let { map["income"] = it }
        requestBody(interests)?.let { map["interests"] = it }
        requestBody(region)?.let { map["region"] = it }
        requestBody(phonePurchase)?.let { map["phonepurchase"] = it }
        requestBody(highestEducation)?.let { map["highesteducation"] = it }
        requestBody(occupation)?.let { map["occupation"] = it }
        requestBody(remark)?.let { map["remark"] = it }
        requestBody(displayName)?.let { map["displayname"] = it }
        return map
    }
}
