/*
 * Outcomes LoginViewModel posts through its event stream: Failure carries a Message and
 * CustomEvent carries a name.
 */
package com.pelleren.base.view_model.login

import com.pelleren.base.ViewModelEvent
import com.pelleren.utils.Message

sealed class LoginViewModelEvent : ViewModelEvent() {
    class LoginSuccess : LoginViewModelEvent()
    class ForgetPasswordSuccess : LoginViewModelEvent()
    class Failure(val message: Message) : LoginViewModelEvent()
    class CustomEvent(val name: String) : LoginViewModelEvent()
}
