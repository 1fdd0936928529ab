/*
 * Builds the Koin module that wires the app's HTTP stack. One OkHttp client factory carries the
 * auth, app-id and no-content interceptors and a shared disk cache, and four Retrofit factories,
 * which differ only in base URL, each pull that client and a Gson converter factory from this
 * module. Service interfaces are singletons created from whichever Retrofit qualifier names their
 * host, so the Retrofit and client behind each are built on its first injection. A Context must be
 * resolvable in the graph for the cache and preferences, and the timeout extensions at the end are
 * used inside the okHttp builder.
 */
package com.pelleren.sunvending.module

import android.content.Context
import android.content.SharedPreferences

import com.pelleren.api_client.ApiClient
import com.pelleren.api_client.api.MaintenanceApi
import com.pelleren.api_client.interceptors.AppIdInterceptor
import com.pelleren.api_client.interceptors.AuthorizationInterceptor
import com.pelleren.api_client.interceptors.NoContentInterceptor
import com.pelleren.api_client.interfaces.AuthProvider
import com.pelleren.api_client.utils.BzbsAuthProvider
import com.pelleren.api_client.utils.baseUrl
import com.pelleren.api_client.utils.cache
import com.pelleren.api_client.utils.client
import com.pelleren.api_client.utils.convertorFactory
import com.pelleren.api_client.utils.interceptor
import com.pelleren.api_client.utils.okHttp
import com.pelleren.api_client.utils.retrofit
import com.pelleren.base.FcmTokenProvider
import com.pelleren.base.FcmTokenProviderImpl
import com.pelleren.sunvending.api_interface.AppAddressApi
import com.pelleren.sunvending.api_interface.AppHistoryApi
import com.pelleren.sunvending.api_interface.AppProfileApi
import com.pelleren.sunvending.api_interface.CartModuleApi
import com.pelleren.sunvending.api_interface.ChangeMobileModuleApi
import com.pelleren.sunvending.api_interface.CheckInModuleApi
import com.pelleren.sunvending.api_interface.DeleteAccountModuleApi
import com.pelleren.sunvending.api_interface.ForgotPasswordModuleApi
import com.pelleren.sunvending.api_interface.LoadHtmlFromUrl
import com.pelleren.sunvending.api_interface.MachineModuleApi
import com.pelleren.sunvending.api_interface.RegisterModuleApi
import com.pelleren.sunvending.api_interface.UserLevelModuleApi
import com.pelleren.sunvending.api_interface.ValidateMobileModuleApi
import com.pelleren.sunvending.utils.blob_url.DynamicBlobUrlProvider
import com.pelleren.sunvending.utils.blob_url.IDynamicBlobUrlProvider
import com.moczul.ok2curl.CurlInterceptor

import java.util.concurrent.TimeUnit

import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import org.koin.core.qualifier.named
import org.koin.dsl.module

import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import timber.log.Timber

/***
 * Init Modules required for ApiClient
 */
val apiClientModule = module {

    // Unqualified, so every `client { get() }` resolves here, and as a factory it builds a new
    // client per Retrofit while all of them share the single Cache below. Interceptors are
    // registered in the order auth, app id, no content.
    factory {
        okHttp {
            interceptor { get<Interceptor>(named("auth")) }
            interceptor { get<Interceptor>(named("app_id")) }
            interceptor { get<Interceptor>(named("no_content")) }
            cache { get() }
            // Values are seconds via the extensions at the bottom: 20 s connect, 30 s read, 20 s
            // write.
            connectTimeoutSeconds { 20 }
            readTimeoutSeconds { 30 }
            writeTimeoutSeconds { 20 }
        }
    }

    // The qualifier is the only thing a service singleton uses to pick its host; the four Retrofit
    // factories are otherwise identical.
    factory(named("api")) {
        retrofit {
            baseUrl { backendUrl("https://api.service.example/") }
            convertorFactory {
                get<Converter.Factory>()
            }
            client { get() }
        }
    }

    factory(named("module")) {
        retrofit {
            baseUrl { backendUrl("https://module.service.example/") }
            convertorFactory {
                get<Converter.Factory>()
            }
            client { get() }
        }
    }

    factory(named("shopping_cart_module")) {
        retrofit {
            baseUrl { backendUrl("https://cart.service.example/") }
            convertorFactory {
                get<Converter.Factory>()
            }
            client { get() }
        }
    }

    factory(named("blob")) {
        retrofit {
            baseUrl { backendUrl("https://storage.service.example/") }
            convertorFactory {
                get<Converter.Factory>()
            }
            client { get() }
        }
    }

    // As a single, ApiClient keeps the Retrofit, and so the client, built on its first resolution.
    single { ApiClient(get(named("api"))) }
    single {
        get<Retrofit>(named("api")).create(LoadHtmlFromUrl::class.java)
    }

    single {
        get<Retrofit>(named("module")).create(RegisterModuleApi::class.java)
    }

    single {
        get<Retrofit>(named("module")).create(MachineModuleApi::class.java)
    }
    single {
        get<Retrofit>(named("module")).create(ForgotPasswordModuleApi::class.java)
    }

    single {
        get<Retrofit>(named("api")).create(ChangeMobileModuleApi::class.java)
    }

    single {
        get<Retrofit>(named("api")).create(AppHistoryApi::class.java)
    }
    single {
        get<Retrofit>(named("api")).create(AppProfileApi::class.java)
    }
    single {
        get<Retrofit>(named("api")).create(AppAddressApi::class.java)
    }

    single {
        get<Retrofit>(named("module")).create(ValidateMobileModuleApi::class.java)
    }

    single {
        get<Retrofit>(named("module")).create(UserLevelModuleApi::class.java)
    }

    // Cart calls are the only ones routed to the cart host.
    single {
        get<Retrofit>(named("shopping_cart_module")).create(CartModuleApi::class.java)
    }

    // Logger Instance
    factory<Interceptor>(named("http_logger")) {
        HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }
    }

    factory<Interceptor>(named("curl_logger")) {
        CurlInterceptor { message ->
            Timber.d("Ok2Curl $message")
        }
    }
    factory<Interceptor>(named("no_content")) {
        NoContentInterceptor()
    }
    // The AuthProvider singleton declared further down is injected here, so every client shares
    // one provider.
    factory<Interceptor>(named("auth")) {
        /***
         * Set Object of Auth Provider to Intercept the request
         */
        AuthorizationInterceptor(get())
    }
    /***
     * Handle App Id
     */
    factory<Interceptor>(named("app_id")) {
        // A new app id provider is created each time this factory runs.
        AppIdInterceptor(SunVendingAppIdProvider())
    }

    /***
     * Cache Implementation
     */
    single {
        // 5L * 1024 * 1024 is 5,242,880 bytes under the app cache directory; keeping it single
        // means the many factory-built clients share one Cache over that directory.
        Cache(get<Context>().cacheDir, 5L * 1024 * 1024)
    }

    single<IDynamicBlobUrlProvider> {
        // Uses the same host as the "blob" Retrofit, which MaintenanceApi below is created from.
        DynamicBlobUrlProvider("https://storage.service.example/")
    }

    single<AuthProvider> {
        BzbsAuthProvider(get())
    }

    /***
     * Setup Share Preference
     */
    single {
        // Private mode keeps "app_pref" readable by this app only; the single gives every consumer
        // the same instance.
        get<Context>().getSharedPreferences(
            "app_pref",
            Context.MODE_PRIVATE
        )
    }

    /***
     * Base Converter Factory
     */
    factory<Converter.Factory> {
        // A factory, so each Retrofit gets its own Gson converter factory.
        GsonConverterFactory.create()
    }

    /***
     * FCM Instance
     */
    single<FcmTokenProvider> {
        FcmTokenProviderImpl(get())
    }

    single{
        get<Retrofit>(named("module")).create(DeleteAccountModuleApi::class.java)
    }

    single {
        get<Retrofit>(named("module")).create(CheckInModuleApi::class.java)
    }

    single {
        // Maintenance calls go through the "blob" Retrofit rather than the main api host.
        get<Retrofit>(named("blob")).create(MaintenanceApi::class.java)
    }
}

// On Connect Time Out
fun OkHttpClient.Builder.connectTimeoutSeconds(block: () -> Long) {
    // The block is invoked once and its value taken as seconds, so `connectTimeoutSeconds { 20 }`
    // sets a 20 second connect timeout.
    connectTimeout(block(), TimeUnit.SECONDS)
}

// On Read Time Out
fun OkHttpClient.Builder.readTimeoutSeconds(block: () -> Long) {
    readTimeout(block(), TimeUnit.SECONDS)
}

// On Write Time Out
fun OkHttpClient.Builder.writeTimeoutSeconds(block: () -> Long) {
    writeTimeout(block(), TimeUnit.SECONDS)
}
