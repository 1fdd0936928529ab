/*
 * Loads app version data from AppVersionRepository and builds page URLs for the terms, privacy and
 * marketing documents. initial must run first to fill appVersionModel. Each getter then picks the
 * language code, takes the matching version field and joins base URL, customer id, version and
 * language with slashes. Until the fetch completes, every getter uses version 1.
 */
package com.pelleren.sunvending.ui.register

import com.pelleren.sunvending.LOCALE_API_ENG
import com.pelleren.sunvending.LOCALE_API_THAI
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelleren.sunvending.model.AppVersionModel
import com.pelleren.sunvending.repository.version.AppVersionRepository
import kotlinx.coroutines.launch

class TermConAndDataPrivacyViewModel(private val appVersionRepository: AppVersionRepository): ViewModel() {

    /**
     * Null until the coroutine in initial finishes; all three URL getters read it.
     */
    private var appVersionModel: AppVersionModel? = null

    fun initial(){
        // Runs in viewModelScope, so the fetch is cancelled if the view model is cleared first.
        viewModelScope.launch {
            appVersionModel = appVersionRepository.getAppVersion(false)
        }
    }

    // Language is a Windows locale id: 1054 Thai, 1033 English
    fun getUrlTerm(isThai: Boolean): String {
        val language = if (isThai) LOCALE_API_THAI else LOCALE_API_ENG
        // A missing model and a null terms version both give 1, producing
        // BASE_URL/CUSTOMER_ID/1/language.
        val version = appVersionModel?.termandcondition ?: 1
        return "$BASE_URL/$CUSTOMER_ID/$version/$language"
    }

    fun getUrlPrivacy(isThai: Boolean): String {
        val language = if (isThai) LOCALE_API_THAI else LOCALE_API_ENG
        val version = appVersionModel?.dataprivacy ?: 1
        return "$BASE_URL_PRIVACY/$CUSTOMER_ID/$version/$language"
    }

    fun getMarketingUrl(isThai: Boolean): String {
        val language = if (isThai) LOCALE_API_THAI else LOCALE_API_ENG
        val version = appVersionModel?.marketingoption ?: 1
        return "$BASE_URL_MARKTING/$CUSTOMER_ID/$version/$language"
    }

    companion object{
        const val BASE_URL = "https://misc.loyalty-vendor.example/vuemisc/#/pdpa/terms"
        const val BASE_URL_PRIVACY = "https://misc.loyalty-vendor.example/vuemisc/#/pdpa/privacy"
        const val BASE_URL_MARKTING = "https://misc.loyalty-vendor.example/vuemisc/#/pdpa/marketing"
        const val CUSTOMER_ID = "YOUR_APP_ID"
    }
}
