/*
 * A closed set of events a login view model can emit; being sealed, a when over
 * AppLoginViewModelEvent can be exhaustive without an else branch.
 */
package com.pelleren.sunvending.ui.login

import com.pelleren.base.ViewModelEvent
import com.pelleren.sunvending.model.MarketingOptionModel
import com.pelleren.utils.Message

sealed class AppLoginViewModelEvent: ViewModelEvent() {
    class Failure (val message: Message):
        AppLoginViewModelEvent()

    class LoginSuccess():
        AppLoginViewModelEvent()
    class FailureToRegister():
        AppLoginViewModelEvent()
    class ShowTermAndConditionDialog():
        AppLoginViewModelEvent()
    class ShowDataPrivacyDialog():
        AppLoginViewModelEvent()
    class ShowConsentAgeDialog():
        AppLoginViewModelEvent()
    /**
     * The model is nullable, so whoever handles this event must cope with no marketing option
     * being present.
     */
    class ShowMarketingOptionDialog(val marketingOptionModel : MarketingOptionModel?):
        AppLoginViewModelEvent()
}
