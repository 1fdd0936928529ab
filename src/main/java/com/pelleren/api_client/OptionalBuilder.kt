/*
 * Builds OkHttp clients and Retrofit instances from optional settings collected through chained
 * setters. OKHttpBuilder keeps each setting as nullable state, and its build() applies only the
 * ones that were set, on top of three interceptors it always registers: authorization, app id and
 * no-content handling. RetrofitBuilder takes a base URL plus an optional client and converter
 * factory, and fills any gap with a Gson converter and a minimal client. A client from
 * OKHttpBuilder can be passed to RetrofitBuilder.okHttpClient; without one, the Retrofit client
 * has no authorization or app id interceptors.
 */
package com.pelleren.api_client

import com.pelleren.api_client.interceptors.AppIdInterceptor
import com.pelleren.api_client.interceptors.AuthorizationInterceptor
import com.pelleren.api_client.interceptors.NoContentInterceptor
import com.pelleren.api_client.interceptors.SubscriptionKeyInterceptor
import com.pelleren.api_client.interfaces.AppIdProvider
import com.pelleren.api_client.interfaces.AuthProvider
import com.pelleren.api_client.utils.baseUrl
import com.pelleren.api_client.utils.client
import com.pelleren.api_client.utils.convertorFactory
import com.pelleren.api_client.utils.interceptor
import com.pelleren.api_client.utils.okHttp
import com.pelleren.api_client.utils.retrofit
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import kotlin.time.Duration
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class OptionalBuilder {
    /**
     * Each setter stores its value and returns the same builder so calls can be chained. Calling a
     * setter twice keeps only the later value, and nothing is checked until build().
     */
    class OKHttpBuilder(private val appId: String, internal val authProvider: AuthProvider, internal val appIdProvider: AppIdProvider) {
        private var subscriptionKey: String? = null
        private var cache: Cache? = null
        private var callTimeout: Duration? = null
        private var connectTimeout: Duration? = null
        private var readTimeout: Duration? = null
        private var writeTimeout: Duration? = null
        private var sslSocketFactory: Pair<SSLSocketFactory, X509TrustManager>? = null
        private var curlLogInterceptor: Interceptor? = null
        private var httpLogInterceptor: Interceptor? = null
        /**
         * The list reference itself is stored, so changes made to that list after
         * otherInterceptors() but before build() are still picked up.
         */
        private var otherInterceptors: ArrayList<Interceptor>? = null

        fun subscriptionKey(subscriptionKey: String): OKHttpBuilder {
            this.subscriptionKey = subscriptionKey
            return this
        }

        fun cache(cache: Cache): OKHttpBuilder {
            this.cache = cache
            return this
        }

        fun callTimeout(callTimeout: Duration): OKHttpBuilder {
            this.callTimeout = callTimeout
            return this
        }

        fun connectTimeout(connectTimeout: Duration): OKHttpBuilder {
            this.connectTimeout = connectTimeout
            return this
        }

        fun readTimeout(readTimeout: Duration): OKHttpBuilder {
            this.readTimeout = readTimeout
            return this
        }

        fun writeTimeout(writeTimeout: Duration): OKHttpBuilder {
            this.writeTimeout = writeTimeout
            return this
        }

        fun sslSocketFactory(sslSocketFactory: Pair<SSLSocketFactory, X509TrustManager>): OKHttpBuilder {
            this.sslSocketFactory = sslSocketFactory
            return this
        }

        fun curlLogInterceptor(curlLogInterceptor: Interceptor): OKHttpBuilder {
            this.curlLogInterceptor = curlLogInterceptor
            return this
        }

        fun httpLogInterceptor(httpLogInterceptor: Interceptor): OKHttpBuilder {
            this.httpLogInterceptor = httpLogInterceptor
            return this
        }

        fun otherInterceptors(interceptors: ArrayList<Interceptor>): OKHttpBuilder {
            this.otherInterceptors = interceptors
            return this
        }

        /**
         * Interceptors are registered in a fixed order: authorization, app id and no-content
         * first, then the optional subscription key, the curl log, the HTTP log and finally the
         * extra list in list order. Settings left null are skipped, so OkHttp keeps its own
         * defaults for them.
         */
        fun build(): OkHttpClient {
            return okHttp {
                interceptor {
                    AuthorizationInterceptor(authProvider)
                }
                interceptor {
                    AppIdInterceptor(appIdProvider)
                }
                interceptor {
                    NoContentInterceptor()
                }
                subscriptionKey?.let {
                    interceptor {
                        SubscriptionKeyInterceptor(it)
                    }
                }
                cache?.let {
                    cache(it)
                }
                // Durations are cut to whole milliseconds, so 1500 microseconds becomes 1 ms and
                // anything under 1 ms becomes 0, which OkHttp treats as no timeout.
                callTimeout?.let {
                    callTimeout(it.inWholeMilliseconds, TimeUnit.MILLISECONDS)
                }
                connectTimeout?.let {
                    connectTimeout(it.inWholeMilliseconds, TimeUnit.MILLISECONDS)
                }
                readTimeout?.let {
                    readTimeout(it.inWholeMilliseconds, TimeUnit.MILLISECONDS)
                }
                writeTimeout?.let {
                    writeTimeout(it.inWholeMilliseconds, TimeUnit.MILLISECONDS)
                }
                // The pair is split into its socket factory and trust manager because OkHttp takes
                // both together.
                sslSocketFactory?.let { (s, t) ->
                    sslSocketFactory(s, t)
                }
                curlLogInterceptor?.let {
                    interceptor {
                        it
                    }
                }
                httpLogInterceptor?.let {
                    interceptor {
                        it
                    }
                }
                otherInterceptors?.forEach {
                    interceptor {
                        it
                    }
                }

            }
        }
    }

    /**
     * Only the base URL is required. The client and the converter factory are resolved when
     * build() runs.
     */
    class RetrofitBuilder(private val baseUrl: String) {
        private var okHttpClient: OkHttpClient? = null
        private var convertorFactory: Converter.Factory? = null

        fun okHttpClient(okHttpClient: OkHttpClient): RetrofitBuilder {
            this.okHttpClient = okHttpClient
            return this
        }

        fun optionalConvertorFactory(convertorFactory: Converter.Factory): RetrofitBuilder {
            this.convertorFactory = convertorFactory
            return this
        }

        /**
         * This fallback client has only the no-content interceptor, so requests carry no
         * authorization, app id or subscription key and use OkHttp's default timeouts.
         */
        private fun createDefaultOKHttp(): OkHttpClient {
            return okHttp {
                interceptor {
                    NoContentInterceptor()
                }
            }
        }

        fun build(): Retrofit {
            return retrofit {
                baseUrl {
                    this@RetrofitBuilder.baseUrl
                }
                // Falls back to Gson when no converter factory was given
                if (convertorFactory != null) {
                    convertorFactory {
                        // The non-null assertion is needed because the property is a mutable var
                        // and cannot be smart-cast. The null check just above means it cannot
                        // throw here.
                        this@RetrofitBuilder.convertorFactory!!
                    }
                } else {
                    convertorFactory {
                        GsonConverterFactory.create()
                    }
                }

                client {
                    // When no client was given, each call to build() creates a fresh default
                    // client.
                    okHttpClient ?: createDefaultOKHttp()
                }
            }
        }
    }
}
