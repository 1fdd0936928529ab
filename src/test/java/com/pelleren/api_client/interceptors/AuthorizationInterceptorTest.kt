/*
 * Checks AuthorizationInterceptor against a local MockWebServer. Each test sends one request to
 * /profile/me through a client that has only that interceptor, then reads the Authorization header
 * the server received. The request headers AuthRequired and AuthType select the case, and Tokens
 * supplies fixed auth and JWT values.
 */
package com.pelleren.api_client.interceptors

import com.pelleren.api_client.interfaces.AuthProvider
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class AuthorizationInterceptorTest {

    /**
     * Started on construction. JUnit makes a new instance for each test, so each test gets its own
     * server, which tearDown shuts down.
     */
    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Only getAuthToken and getJwtToken return values; the other members do nothing or return
     * null.
     */
    private class Tokens(private val auth: String?, private val jwt: String? = null) : AuthProvider {
        override fun getAuthToken() = auth
        override fun getJwtToken() = jwt
        override fun getEWalletToken(): String? = null
        override fun getWalletToken(): String? = null
        override fun saveAuthToken(token: String) {}
        override fun saveJwtToken(token: String) {}
        override fun saveEWalletToken(token: String) {}
        override fun saveWalletToken(token: String) {}
        override fun removeAuthToken() {}
        override fun removeJwtToken() {}
        override fun removeEWalletToken() {}
        override fun removeWalletToken() {}
        override fun clear() {}
    }

    /**
     * header replaces any earlier value of the same name, so each pair sets exactly one header.
     */
    private fun call(tokens: AuthProvider, vararg headers: Pair<String, String>): okhttp3.Response {
        val client = OkHttpClient.Builder().addInterceptor(AuthorizationInterceptor(tokens)).build()
        val request = Request.Builder().url(server.url("/profile/me"))
            .apply { headers.forEach { (name, value) -> header(name, value) } }
            .build()
        return client.newCall(request).execute()
    }

    @Test
    fun requiredAuthSendsTheTokenHeader() {
        server.enqueue(MockResponse().setBody("{}"))
        call(Tokens("abc"), "AuthRequired" to "required").use { assertEquals(200, it.code) }
        assertEquals("token abc", server.takeRequest().getHeader("Authorization"))
    }

    @Test
    fun jwtAuthTypeSendsABearerHeader() {
        server.enqueue(MockResponse().setBody("{}"))
        // Both tokens are set, so the Bearer value shows that AuthType jwt picks the JWT over the
        // auth token.
        call(Tokens("abc", "j.w.t"), "AuthRequired" to "required", "AuthType" to "jwt").close()
        assertEquals("Bearer j.w.t", server.takeRequest().getHeader("Authorization"))
    }

    @Test
    fun requiredAuthWithoutTokenAnswers418WithoutCallingTheServer() {
        // No reply is enqueued here: the interceptor answers 418 itself with a JSON body, and a
        // requestCount of 0 shows that nothing reached the server.
        call(Tokens(null), "AuthRequired" to "required").use {
            assertEquals(418, it.code)
            assertEquals(
                "{\"success\":false,\"message\":\"Missing authorization token (Client)\"}",
                it.body!!.string()
            )
        }
        assertEquals(0, server.requestCount)
    }

    @Test
    fun optionalAuthWithoutTokenGoesOutWithoutHeader() {
        server.enqueue(MockResponse().setBody("{}"))
        call(Tokens(null), "AuthRequired" to "optional").use { assertEquals(200, it.code) }
        assertNull(server.takeRequest().getHeader("Authorization"))
    }
}
