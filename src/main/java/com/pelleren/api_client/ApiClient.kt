/*
 * Builds an OkHttp client and a Retrofit instance from the settings a caller supplies, then
 * exposes one Retrofit-generated service object per API interface. The nested Builder gathers
 * optional settings through chained setters. Each setter returns the builder itself, and nothing
 * is created until build() runs. build() registers three fixed interceptors first, then an
 * optional subscription key interceptor, applies the cache, timeouts and TLS settings, and
 * registers the logging and extra interceptors last. The resulting client goes to Retrofit along
 * with the base URL and a converter factory, and ApiClient creates every service from that single
 * Retrofit.
 */
package com.pelleren.api_client

import com.pelleren.api_client.api.AddressApi
import com.pelleren.api_client.api.AddressInformationApi
import com.pelleren.api_client.api.AuthApi
import com.pelleren.api_client.api.BadgeApi
import com.pelleren.api_client.api.CampaignApi
import com.pelleren.api_client.api.CartApi
import com.pelleren.api_client.api.CategoryApi
import com.pelleren.api_client.api.ConsentApi
import com.pelleren.api_client.api.CouponApi
import com.pelleren.api_client.api.DashboardApi
import com.pelleren.api_client.api.HistoryApi
import com.pelleren.api_client.api.MaintenanceApi
import com.pelleren.api_client.api.NotificationApi
import com.pelleren.api_client.api.PlaceApi
import com.pelleren.api_client.api.PointLogApi
import com.pelleren.api_client.api.ProfileApi
import com.pelleren.api_client.api.RegisterApi
import com.pelleren.api_client.api.RequestHelpApi
import com.pelleren.api_client.api.StampApi
import com.pelleren.api_client.api.UserLevelApi
import com.pelleren.api_client.api.WalletApi
import com.pelleren.api_client.api.ZipCodeApi
import com.pelleren.api_client.interceptors.AppIdInterceptor
import com.pelleren.api_client.interceptors.AuthorizationInterceptor
import com.pelleren.api_client.interceptors.NoContentInterceptor
import com.pelleren.api_client.interceptors.SubscriptionKeyInterceptor
import com.pelleren.api_client.interfaces.AppIdProvider
import com.pelleren.api_client.interfaces.AuthProvider
import com.pelleren.api_client.utils.okHttp
import com.pelleren.api_client.utils.retrofit
import com.pelleren.api_client.utils.interceptor
import com.pelleren.api_client.utils.baseUrl
import com.pelleren.api_client.utils.client
import com.pelleren.api_client.utils.convertorFactory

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

/**
 * Holds the configured Retrofit, and from it creates each service, so every service shares the
 * same client, base URL and converter.
 */
open class ApiClient(
    val retrofit: Retrofit
) {
    /**
     * All services are created eagerly, in property order, when the ApiClient is constructed.
     * Because each property is a var, any one of them can be reassigned later without affecting
     * the others.
     */
    var authApi: AuthApi = retrofit.create(AuthApi::class.java)
    var registerApi: RegisterApi = retrofit.create(RegisterApi::class.java)
    var dashboardApi: DashboardApi = retrofit.create(DashboardApi::class.java)
    var profileApi: ProfileApi = retrofit.create(ProfileApi::class.java)
    var campaignApi: CampaignApi = retrofit.create(CampaignApi::class.java)
    var categoryApi: CategoryApi = retrofit.create(CategoryApi::class.java)
    var historyApi: HistoryApi = retrofit.create(HistoryApi::class.java)
    var notificationApi: NotificationApi = retrofit.create(NotificationApi::class.java)
    var requestHelpApi: RequestHelpApi = retrofit.create(RequestHelpApi::class.java)
    var cartApi: CartApi = retrofit.create(CartApi::class.java)
    var pointLogApi: PointLogApi = retrofit.create(PointLogApi::class.java)
    var badgeApi: BadgeApi = retrofit.create(BadgeApi::class.java)
    var stampApi: StampApi = retrofit.create(StampApi::class.java)
    var walletApi: WalletApi = retrofit.create(WalletApi::class.java)
    var userLevelApi: UserLevelApi = retrofit.create(UserLevelApi::class.java)
    var consentApi: ConsentApi = retrofit.create(ConsentApi::class.java)
    var couponApi: CouponApi = retrofit.create(CouponApi::class.java)
    var addressApi: AddressApi = retrofit.create(AddressApi::class.java)
    var placeApi: PlaceApi = retrofit.create(PlaceApi::class.java)
    var addressInformationApi: AddressInformationApi = retrofit.create(AddressInformationApi::class.java)
    var zipCodeApi: ZipCodeApi = retrofit.create(ZipCodeApi::class.java)
    var maintenanceApi: MaintenanceApi = retrofit.create(MaintenanceApi::class.java)

    /**
     * The base URL and both providers are required up front. Every other setting is optional, and
     * when it is not set, OkHttp's or Retrofit's own default applies.
     */
    class Builder(
        private val baseUrl: String,
        private val authProvider: AuthProvider,
        private val appIdProvider: AppIdProvider
    ) {
        // A null value here and in the fields below means the setting was never configured, and
        // build() then skips that OkHttp call entirely.
        private var cache: Cache? = null
        private var subscriptionKey: String? = null
        private var callTimeout: Duration? = null
        private var connectTimeout: Duration? = null
        private var readTimeout: Duration? = null
        private var writeTimeout: Duration? = null
        // The socket factory and trust manager travel as a pair because build() passes both to
        // OkHttp's two-argument sslSocketFactory call.
        private var sslSocketFactory: Pair<SSLSocketFactory, X509TrustManager>? = null

        private var convertorFactory: Converter.Factory? = null

        private var curlLogInterceptor: Interceptor? = null
        private var httpLogInterceptor: Interceptor? = null

        // The builder stores the caller's list reference itself, so changes the caller makes to
        // that list before build() are still seen.
        private var otherInterceptors: ArrayList<Interceptor>? = null

        // Every setter overwrites the previous value. If one is called twice, the last value wins.
        fun subscriptionKey(subscriptionKey: String) = apply {
            this.subscriptionKey = subscriptionKey
        }

        fun cache(cache: Cache) = apply {
            this.cache = cache
        }

        fun callTimeout(callTimeout: Duration) = apply {
            this.callTimeout = callTimeout
        }

        fun connectTimeout(connectTimeout: Duration) = apply {
            this.connectTimeout = connectTimeout
        }

        fun readTimeout(readTimeout: Duration) = apply {
            this.readTimeout = readTimeout
        }

        fun writeTimeout(writeTimeout: Duration) = apply {
            this.writeTimeout = writeTimeout
        }

        fun sslSocketFactory(sslSocketFactory: Pair<SSLSocketFactory, X509TrustManager>) = apply {
            this.sslSocketFactory = sslSocketFactory
        }

        fun optionalConvertorFactory(convertorFactory: Converter.Factory) = apply {
            this.convertorFactory = convertorFactory
        }

        fun curlLogInterceptor(curlLogInterceptor: Interceptor) = apply {
            this.curlLogInterceptor = curlLogInterceptor
        }

        fun httpLogInterceptor(httpLogInterceptor: Interceptor) = apply {
            this.httpLogInterceptor = httpLogInterceptor
        }

        // Replaces any list given earlier rather than adding to it.
        fun otherInterceptors(interceptors: ArrayList<Interceptor>) = apply {
            this.otherInterceptors = interceptors
        }

        // Each call creates a new OkHttpClient, Retrofit and ApiClient from the current settings,
        // so one builder can produce several independent clients.
        fun build(): ApiClient {
            // The authorization, app id and no-content interceptors are always registered, in that
            // order, before any optional interceptor.
            val client: OkHttpClient = okHttp {
                interceptor {
                    AuthorizationInterceptor(authProvider)
                }
                interceptor {
                    AppIdInterceptor(appIdProvider)
                }
                interceptor {
                    NoContentInterceptor()
                }
                // The subscription key interceptor is registered only when a key was set.
                subscriptionKey?.let {
                    interceptor {
                        SubscriptionKeyInterceptor(it)
                    }
                }
                cache?.let { this.cache(it) }
                // Each timeout is truncated to whole milliseconds, so 1.5 seconds becomes 1500,
                // while 0.5 milliseconds becomes 0, which OkHttp treats as no timeout.
                callTimeout?.let { this.callTimeout(it.inWholeMilliseconds, TimeUnit.MILLISECONDS) }
                connectTimeout?.let { this.connectTimeout(it.inWholeMilliseconds, TimeUnit.MILLISECONDS) }
                readTimeout?.let { this.readTimeout(it.inWholeMilliseconds, TimeUnit.MILLISECONDS) }
                writeTimeout?.let { this.writeTimeout(it.inWholeMilliseconds, TimeUnit.MILLISECONDS) }
                sslSocketFactory?.let {
                    this.sslSocketFactory(it.first, it.second)
                }
                // The logging interceptors are registered after the fixed and subscription
                // interceptors, with curl before http.
                curlLogInterceptor?.let { interceptor { it } }
                httpLogInterceptor?.let { interceptor { it } }
                // Extra interceptors are added in list order, after both logging interceptors.
                otherInterceptors?.forEach { interceptor { it } }
            }


            val retrofit: Retrofit = retrofit {
                baseUrl { baseUrl }
                // Gson is used unless a converter factory was supplied
                if (convertorFactory == null) convertorFactory {
                    GsonConverterFactory.create()
                }
                else convertorFactory {
                    // The null check above guarantees a value here, since nothing inside build()
                    // changes the field between the check and this read.
                    convertorFactory!!
                }
                // Every Retrofit service shares this one client, and with it all the interceptors,
                // the cache and the timeouts configured above.
                client { client }
            }

            return ApiClient(retrofit)
        }
    }
}
