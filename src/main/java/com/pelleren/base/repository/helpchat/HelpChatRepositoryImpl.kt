/*
 * Wraps the help chat calls of requestHelpApi, keeping the help code, the thread list and
 * per-thread comment lists in memory and refetching them only when nothing is cached or refresh is
 * true. Threads are listed and posted under the topic "f-" followed by the profile's userId.
 * Posting a thread or comment builds a multipart request with an optional image part. Read methods
 * turn failures into empty values, while post, like and unlike return Result.failure instead.
 */
package com.pelleren.base.repository.helpchat

import com.pelleren.api_client.ApiClient
import com.pelleren.api_client.entity.request_help.Comment
import com.pelleren.api_client.entity.request_help.LikeForumResponse
import com.pelleren.api_client.entity.request_help.RequestHelp
import com.pelleren.base.IDeviceInfoProvider
import com.pelleren.base.repository.profile.ProfileRepository
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class HelpChatRepositoryImpl(
    private val apiClient: ApiClient,
    private val profileRepository: ProfileRepository,
    private val deviceInfoProvider: IDeviceInfoProvider
) : HelpChatRepository {
    /**
     * Null means not fetched yet. A failed fetch stores "", which is not null, so it is not
     * retried until refresh is true.
     */
    private var helpCode: String? = null
    /**
     * Stays null until the first threadList call. A failed fetch caches an empty list, which is
     * kept until a refresh.
     */
    private var threads: List<RequestHelp>? = null
    /**
     * Keyed by thread id. Each list grows in place as later pages are appended by commentList.
     */
    private var threadComments: MutableMap<String, MutableList<Comment>> = mutableMapOf()

    override suspend fun helpCode(refresh: Boolean): String {
        if (helpCode == null || refresh) {
            helpCode = try {
                apiClient.requestHelpApi.helpCode(
                    os = deviceInfoProvider.os(),
                    platform = deviceInfoProvider.platform(),
                    clientVersion = deviceInfoProvider.clientVersion()
                ).code
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }
        return helpCode ?: ""
    }

    override suspend fun threadList(refresh: Boolean): List<RequestHelp> {
        if (threads == null || refresh) {
            // If the profile or its userId is missing, userId is empty and the topic becomes just
            // "f-".
            val userId = profileRepository.profile(false).getOrNull()?.userId ?: ""
            threads = try {
                apiClient.requestHelpApi.requestHelpList("f-$userId")
            } catch (e: Exception) {
                listOf()
            }
        }
        return threads ?: listOf()
    }

    override suspend fun threadDetail(id: String): Result<RequestHelp> {
        return runCatching {
            apiClient.requestHelpApi.requestHelpDetail(id)
        }
    }

    override suspend fun postThread(message: String, image: File?): Result<RequestHelp> {
        return try {
            val profile = profileRepository.profile(false).getOrNull()
            val userId = profile?.userId ?: ""
            val firstname = profile?.firstName ?: ""
            val lastname = profile?.lastName ?: ""
            val topic = "f-$userId"
            val systemVersion = deviceInfoProvider.os()
            // The message is followed by three newlines, a dashed separator and lines giving the
            // user's id, name and OS version.
            val content =
                "$message${"\n\n\n------------------------\nUserId = $userId\nName = $firstname\nSurname = $lastname\nosVersion = $systemVersion\nPlatform = Android"}"
            val contentPart = content.toRequestBody("multipart/form-data".toMediaTypeOrNull())

            // Create multipart for your image file
            val imageMultipart = image?.let {
                val requestBody = it.asRequestBody("image/*".toMediaTypeOrNull())
                // The image goes in the form field "source" under the file's own name.
                MultipartBody.Part.createFormData("source", it.name, requestBody)
            }

            Result.success(apiClient.requestHelpApi.postRequestHelp(topic, contentPart, imageMultipart))


        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun commentList(id: String, refresh: Boolean): List<Comment> {
        // Without refresh, a cached list is extended rather than replaced, using the last
        // comment's rowKey as the paging cursor.
        val list = threadComments[id]
        if (list == null || refresh) {
            // A first load or a refresh replaces the whole list. On failure it stores an empty
            // list.
            threadComments[id] = try {
                apiClient.requestHelpApi.commentList(id).toMutableList()
            } catch (e: Exception) {
                mutableListOf()
            }
        } else {
            try {
                // If the cached list is empty, last() throws and the catch below leaves the list
                // empty until a refresh.
                val rowKey = list.last().rowKey
                list.addAll(apiClient.requestHelpApi.commentList(id, rowKey))
            } catch (e: Exception) {
                // Keep the comments already loaded
            }
        }
        // Returns the cached list instance itself, so later calls for the same id append to what
        // the caller already holds.
        return threadComments[id] ?: listOf()
    }

    override suspend fun postComment(id: String, message: String, image: File?): Result<Comment> {
        return try {
            // Unlike postThread, the message is sent as-is, with no footer.
            val contentPart = message.toRequestBody("multipart/form-data".toMediaTypeOrNull())

            // Create multipart for your image file
            val imageMultipart = image?.let {
                val requestBody = it.asRequestBody("image/*".toMediaTypeOrNull())
                MultipartBody.Part.createFormData("source", it.name, requestBody)
            }
            Result.success(apiClient.requestHelpApi.postComment(id, contentPart, imageMultipart))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Like and unlike send only the id and pass the server's LikeForumResponse through, without
     * touching any cache.
     */
    override suspend fun like(id: String): Result<LikeForumResponse> {
        return try {
            Result.success(apiClient.requestHelpApi.likeForum(id))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun unlike(id: String): Result<LikeForumResponse> {
        return try {
            Result.success(apiClient.requestHelpApi.unlikeForum(id))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
