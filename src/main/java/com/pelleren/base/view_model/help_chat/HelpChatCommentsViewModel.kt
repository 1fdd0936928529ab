/*
 * Backs a help-chat thread screen. loadData fetches the profile, thread detail, help code and
 * comments, then publishes them through LiveData. The setters hold the draft text and image until
 * postComment sends them. On success, postComment clears the draft, emits an event and reloads.
 * threadId must be set before either call.
 */
package com.pelleren.base.view_model.help_chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.pelleren.api_client.entity.profile.Profile
import com.pelleren.api_client.entity.request_help.Comment
import com.pelleren.base.asMessage
import com.pelleren.base.model.CommentHolder
import com.pelleren.base.repository.helpchat.HelpChatRepository
import com.pelleren.base.repository.profile.ProfileRepository
import com.pelleren.base.toError
import com.pelleren.utils.event.MutableLiveEvent
import com.pelleren.utils.event.mutableLiveEvent
import com.pelleren.utils.utils.mutableLiveData
import com.pelleren.utils.utils.secToDate

import java.io.File

import kotlinx.coroutines.launch

import retrofit2.HttpException

open class HelpChatCommentsViewModel(
    private val helpChatRepository: HelpChatRepository,
    private val profileRepository: ProfileRepository,
) : ViewModel() {

    /**
     * Reading this before it is assigned throws, so the screen must set it before loadData or
     * postComment.
     */
    lateinit var threadId: String
    /**
     * Draft attachment; null means the comment is posted without an image.
     */
    var tmpPostImage: File? = null
    val comments: MutableLiveData<List<CommentHolder>> = mutableLiveData { emptyList<CommentHolder>() }
    val helpCode: MutableLiveData<String> = mutableLiveData { "" }
    /**
     * Carries one-shot results of postComment so observers react to each post once.
     */
    val event: MutableLiveEvent<HelpChatCommentsEvent> = mutableLiveEvent()

    var tmpPostText = ""

    open fun loadData() {
        viewModelScope.launch {
            // getOrNull turns a failed load into null, so a missing profile or thread detail does
            // not stop the comment list from loading.
            val userProfile = profileRepository.profile(refresh = false).getOrNull()
            val requestHelpThreadDetail =
                helpChatRepository.threadDetail(id = threadId).getOrNull()
            helpCode.value = helpChatRepository.helpCode(false)
            val temp = helpChatRepository.commentList(id = threadId, refresh = true)
                .mapData(userProfile)
            // The thread's opening post is shown as the first comment
            if (requestHelpThreadDetail != null) temp.add(
                0,
                CommentHolder(
                    self = true,
                    content = requestHelpThreadDetail.message.toString(),
                    date = requestHelpThreadDetail.createdTime.secToDate(7, "dd/MM/yyyy HH:mm", true),
                    imageUrl = requestHelpThreadDetail.imageUrl
                )
            )
            // Replaces the whole list, opening post included when loaded.
            comments.value = temp
        }
    }

    /**
     * A comment counts as self when its userId equals the profile's userId; with no profile, it is
     * compared against null.
     */
    open fun List<Comment>.mapData(profile: Profile?): MutableList<CommentHolder> = map {
        CommentHolder(
            self = it.userId == profile?.userId,
            content = it.message.toString(),
            date = it.createdTime.secToDate(7, "dd/MM/yyyy HH:mm", true),
            imageUrl = it.imageUrl
        )
    }.toMutableList()

    open fun setPostText(text: String) {
        tmpPostText = text
    }

    open fun setPostImage(image: File) {
        tmpPostImage = image
    }

    open fun removeImage() {
        tmpPostImage = null
    }

    open fun postComment() {
        viewModelScope.launch {
            helpChatRepository.postComment(
                id = threadId,
                message = tmpPostText,
                image = tmpPostImage
            ).apply {
                // Draft fields are cleared only on success, so a failed post keeps the text and
                // image for a retry.
                if (isSuccess) {
                    tmpPostText = ""
                    tmpPostImage = null
                    event.setEventValue(HelpChatCommentsEvent.PostCommentSuccess())
                    // loadData launches its own coroutine, so the success event is emitted before
                    // the refreshed list arrives.
                    loadData()
                }
                // On success exceptionOrNull is null, so neither failure event fires; HTTP errors
                // go through toError before becoming a message.
                if (exceptionOrNull() is HttpException) {
                    event.setEventValue(HelpChatCommentsEvent.PostCommentFailure(message = (exceptionOrNull() as HttpException).toError().asMessage()))
                } else if (exceptionOrNull() != null) {
                    event.setEventValue(HelpChatCommentsEvent.PostCommentFailure(message = exceptionOrNull()!!.asMessage()))
                }
            }
        }
    }
}
