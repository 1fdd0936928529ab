/*
 * An OkHttp interceptor that reads the AuthRequired and AuthType headers on each request, fetches
 * the matching token from the AuthProvider and sets an Authorization header before the request
 * continues. With "required", a null token ends the chain at once: a locally built 418 JSON
 * response is returned and no network call is made. With "optional", a null token just lets the
 * request go out unchanged. Any other AuthRequired value, or none, skips the token lookup
 * entirely.
 */
package com.pelleren.api_client.interceptors

import com.pelleren.api_client.interfaces.AuthProvider
import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class AuthorizationInterceptor(private val authManager: AuthProvider) : Interceptor {
    
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        
        // Check if request requires authentication
        val authRequired = request.header("AuthRequired")
        
        when (authRequired) {
            "required" -> {
                val authType = request.header("AuthType")
                // An unknown or absent AuthType falls back to the auth token. For example,
                // AuthType "basic" reads getAuthToken() and is later sent with the "token "
                // prefix.
                val token = when (authType) {
                    "token" -> authManager.getAuthToken()
                    "jwt" -> authManager.getJwtToken()
                    "e_wallet_token" -> authManager.getEWalletToken()
                    "wallet_token" -> authManager.getWalletToken()
                    else -> authManager.getAuthToken()
                }
                
                if (token == null) {
                    // Return a response indicating the request should not be made
                    return createMissingAuthResponse(chain.request())
                }
                
                // createRequestWithAuthToken reads AuthType again to pick the prefix, so the
                // mapping here and the one there must agree.
                request = createRequestWithAuthToken(request, token)
            }
            "optional" -> {
                val authType = request.header("AuthType")
                // Same mapping as the required branch; change both together.
                val token = when (authType) {
                    "token" -> authManager.getAuthToken()
                    "jwt" -> authManager.getJwtToken()
                    "e_wallet_token" -> authManager.getEWalletToken()
                    "wallet_token" -> authManager.getWalletToken()
                    else -> authManager.getAuthToken()
                }
                
                // A null token is not an error here: the request proceeds with no Authorization
                // header.
                if (token != null) {
                    request = createRequestWithAuthToken(request, token)
                }
            }
        }
        
        // Reached for required requests with a token, for optional requests, and for requests
        // whose AuthRequired is absent or unrecognised.
        return chain.proceed(request)
    }
    
    /**
     * Produces a response that no server sent. Callers see status 418 and the JSON body
     * {"success":false,"message":"Missing authorization token (Client)"}, tied to the original
     * request.
     */
    private fun createMissingAuthResponse(request: Request): Response {
        val errorResponse = mapOf(
            "success" to false,
            "message" to "Missing authorization token (Client)"
        )
        
        val responseBody = Gson().toJson(errorResponse)
        
        return Response.Builder()
            .code(418)
            .body(responseBody.toResponseBody("application/json".toMediaType()))
            .protocol(Protocol.HTTP_2)
            .message("Missing authorization token")
            .request(request)
            .build()
    }
    
    /**
     * jwt gets "Bearer <token>"; every other AuthType, including none, gets "token <token>".
     * header() replaces any Authorization value already present.
     */
    private fun createRequestWithAuthToken(request: Request, token: String): Request {
        val authType = request.header("AuthType")
        
        return when (authType) {
            "jwt" -> request.newBuilder()
                .header("Authorization", "Bearer $token")
                .build()
            "e_wallet_token", "token", "wallet_token" -> request.newBuilder()
                .header("Authorization", "token $token")
                .build()
            else -> request.newBuilder()
                .header("Authorization", "token $token")
                .build()
        }
    }
}
