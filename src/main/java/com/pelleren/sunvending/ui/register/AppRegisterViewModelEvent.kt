/*
 * Defines the closed set of results a registration view model can emit; because the base is
 * sealed, a when over them needs no else branch.
 */
package com.pelleren.sunvending.ui.register

import com.pelleren.base.ViewModelEvent
import com.pelleren.sunvending.model.TracesItem
import com.pelleren.utils.Message

//sealed to prevent other event
sealed class AppRegisterViewModelEvent : ViewModelEvent() {
    class LoginSuccess() : AppRegisterViewModelEvent()
    class RegisterSuccess() : AppRegisterViewModelEvent()
    class ValidateRegisterSuccess() : AppRegisterViewModelEvent()
    /**
     * Carries the OTP reference code and expiry value for the screen to display.
     */
    class ShowOtp(val refCode: String, val expireOn: Int) : AppRegisterViewModelEvent()
    class LoginSuccessWithShowTraceList(val traceList: ArrayList<TracesItem>) : AppRegisterViewModelEvent()
    class RegisterSuccessWithShowWelcomePoint(val point: String) : AppRegisterViewModelEvent()
    class Failure(val message: Message) : AppRegisterViewModelEvent()
    class FailureWithStatusCode(val message: Message) : AppRegisterViewModelEvent()
    /**
     * Lets an event be identified by name alone.
     */
    class CustomEvent(val name: String) : AppRegisterViewModelEvent()
}
