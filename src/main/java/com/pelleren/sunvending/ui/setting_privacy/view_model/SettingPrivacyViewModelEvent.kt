/*
 * One-time events the privacy settings view model emits for the screen: consent loaded, update or
 * deletion succeeded, or a failure with its message.
 */
package com.pelleren.sunvending.ui.setting_privacy.view_model

import com.pelleren.api_client.entity.consent.Consent
import com.pelleren.utils.Message

sealed class SettingPrivacyViewModelEvent {
    class UpdateConsentSuccess : SettingPrivacyViewModelEvent()
    class DeleteAccountSuccess : SettingPrivacyViewModelEvent()
    class ShowConsent(val consent: Consent) : SettingPrivacyViewModelEvent()
    class Failure(val message: Message) : SettingPrivacyViewModelEvent()
}
