/*
 * Declares the suspending contract for help-request threads: a help code, listing, posting and
 * loading threads, listing and posting comments on a thread by id, and liking or unliking. List
 * reads take a refresh flag and return plain lists, while writes and lookups return Result.
 */
package com.pelleren.base.repository.helpchat

import com.pelleren.api_client.entity.request_help.Comment
import com.pelleren.api_client.entity.request_help.LikeForumResponse
import com.pelleren.api_client.entity.request_help.RequestHelp
import java.io.File

interface HelpChatRepository {
    suspend fun helpCode(refresh: Boolean): String
    suspend fun threadList(refresh: Boolean): List<RequestHelp>
    /**
     * A null image means no file is passed with the message.
     */
    suspend fun postThread(message: String, image: File?): Result<RequestHelp>
    suspend fun threadDetail(id: String): Result<RequestHelp>
    suspend fun commentList(id: String, refresh: Boolean): List<Comment>
    suspend fun postComment(id: String, message: String, image: File?): Result<Comment>
    suspend fun like(id: String): Result<LikeForumResponse>
    suspend fun unlike(id: String): Result<LikeForumResponse>
}
