/*
 * Holds the help chat screen's state. loadData fetches the thread list and the help code from the
 * repository into LiveData. setPostText, setPostImage and removeImage fill a draft that postThread
 * sends. On success the draft is cleared, a PostSuccess event is emitted and loadData runs again;
 * on failure a Failure event carries the message.
 */
package com.pelleren.base.view_model.help_chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.pelleren.api_client.entity.request_help.RequestHelp
import com.pelleren.base.asMessage
import com.pelleren.base.toError
import com.pelleren.base.repository.helpchat.HelpChatRepository
import com.pelleren.utils.event.mutableLiveEvent
import com.pelleren.utils.utils.mutableLiveData

import java.io.File

import kotlinx.coroutines.launch

import retrofit2.HttpException

open class HelpChatViewModel(
    private val helpChatRepository: HelpChatRepository
) : ViewModel() {

    /**
     * The draft lives only in these fields and postThread reads it. A failed post leaves it
     * untouched, so the same draft can be sent again.
     */
    var tmpPostText = ""
    var tmpPostImage: File? = null

    val helpCode = mutableLiveData { "" }
    val threads = mutableLiveData<List<RequestHelp>> { emptyList() }
    val event = mutableLiveEvent<HelpChatViewModelEvent>()

    open fun loadData() {
        viewModelScope.launch {
            // Each value is replaced whole by what the repository returns, the threads first and
            // then the help code.
            threads.value = helpChatRepository.threadList(true)
            helpCode.value = helpChatRepository.helpCode(false)
        }
    }

    open fun setPostText(text: String) {
        tmpPostText = text;
    }

    open fun setPostImage(image: File) {
        tmpPostImage = image;
    }

    open fun removeImage() {
        tmpPostImage = null;
    }

    open fun postThread() {
        viewModelScope.launch {
            helpChatRepository.postThread(
                tmpPostText,
                tmpPostImage
            ).onSuccess {
                tmpPostText = ""
                tmpPostImage = null
                event.setEventValue(HelpChatViewModelEvent.PostSuccess())
                loadData()
            }.onFailure {
                // HTTP errors carry a server error body; anything else is reported as is
                if (it is HttpException) {
                    event.setEventValue(HelpChatViewModelEvent.Failure(it.toError().asMessage()))
                } else {
                    event.setEventValue(HelpChatViewModelEvent.Failure(it.asMessage()))
                }
            }
        }
    }

}
