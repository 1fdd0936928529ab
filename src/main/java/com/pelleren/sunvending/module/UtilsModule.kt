/*
 * Koin module that registers device, network and deep-link helpers as single instances. A named
 * set of deep-link commands goes to DeepLinkProcessorImpl, which DeepLinkLauncherImpl receives as
 * its IDeepLinkProcessor. Koin resolves these lazily, so the order of declarations does not
 * matter. Context and AuthProvider must be available elsewhere in the Koin graph, or resolution
 * fails on first use.
 */
package com.pelleren.sunvending.module

import android.content.Context
import com.pelleren.api_client.interfaces.AuthProvider
import com.pelleren.base.DeviceInfoProvider
import com.pelleren.base.IDeviceInfoProvider
import com.pelleren.base.INetworkInfoProvider
import com.pelleren.base.NetworkInfoProvider
import com.pelleren.sunvending.utils.deeplink.command.impl.ChangePasswordComponent
import com.pelleren.sunvending.utils.deeplink.command.impl.DetailComponent
import com.pelleren.sunvending.utils.deeplink.command.impl.HistoryComponent
import com.pelleren.sunvending.utils.deeplink.command.impl.HomeComponent
import com.pelleren.sunvending.utils.deeplink.command.impl.ProfileComponent
import com.pelleren.sunvending.utils.deeplink.command.impl.RewardComponent
import com.pelleren.sunvending.utils.deeplink.command.impl.StoreComponent
import com.pelleren.sunvending.utils.deeplink.command.interfaces.IDeepLinkCommand
import com.pelleren.sunvending.utils.deeplink.launcher.impl.DeepLinkLauncherImpl
import com.pelleren.sunvending.utils.deeplink.launcher.interfaces.IDeepLinkLauncher
import com.pelleren.sunvending.utils.deeplink.processor.impl.DeepLinkProcessorImpl
import com.pelleren.sunvending.utils.deeplink.processor.interfaces.IDeepLinkProcessor
import org.koin.core.qualifier.named
import org.koin.dsl.module

val utilsModule = module {
    single<IDeviceInfoProvider> {
        DeviceInfoProvider(get<Context>(), "android_sva")
    }

    // The qualifier keeps this Set apart from any other Set binding. The processor looks it up by
    // the same name, so both strings must match.
    single(named("deeplink_component_key")) {
        // Each command is built once, here, from the same Context binding; only
        // ChangePasswordComponent gets no AuthProvider.
        setOf<IDeepLinkCommand>(
            ChangePasswordComponent(get<Context>()),
            DetailComponent(get<Context>(), get<AuthProvider>()),
            HistoryComponent(get<Context>(), get<AuthProvider>()),
            HomeComponent(get<Context>(), get<AuthProvider>()),
            ProfileComponent(get<Context>(), get<AuthProvider>()),
            RewardComponent(get<Context>(), get<AuthProvider>()),
            StoreComponent(get<Context>(), get<AuthProvider>()),
        )
    }

    // Deeplink launcher
    single<IDeepLinkLauncher> {
        // The processor declared below is resolved when the launcher is first requested, not when
        // this line is read.
        DeepLinkLauncherImpl(get<IDeepLinkProcessor>())
    }

    single<IDeepLinkProcessor> {
        DeepLinkProcessorImpl(get(named("deeplink_component_key")))
    }

    // One shared instance, built from the Context.
    single<INetworkInfoProvider> { NetworkInfoProvider(get<Context>()) }
}
