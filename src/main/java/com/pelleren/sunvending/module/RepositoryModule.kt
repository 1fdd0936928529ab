/*
 * Registers the app's repository layer as Koin singletons, each bound to its interface type so
 * callers inject the interface rather than the implementation. Each definition builds its
 * implementation on first lookup, pulling collaborators such as ApiClient, device info, auth and
 * FCM token providers, the blob URL provider, or a per-feature API interface out of the container
 * with get. Some repositories talk through the shared ApiClient and others through a dedicated API
 * interface. CategoryRepository and AppCampaignRepository are each registered twice, and
 * AppSearchRepository once, under named qualifiers, so injection sites must ask for the exact
 * name.
 */
package com.pelleren.sunvending.module

import com.pelleren.api_client.ApiClient
import com.pelleren.api_client.api.MaintenanceApi
import com.pelleren.api_client.interfaces.AuthProvider
import com.pelleren.base.FcmTokenProvider
import com.pelleren.base.IDeviceInfoProvider
import com.pelleren.base.INetworkInfoProvider
import com.pelleren.base.repository.badge.BadgeRepository
import com.pelleren.base.repository.badge.BadgeRepositoryImpl
import com.pelleren.base.repository.category.CategoryRepository
import com.pelleren.base.repository.category.CategoryRepositoryImpl
import com.pelleren.base.repository.consent.ConsentRepository
import com.pelleren.base.repository.consent.ConsentRepositoryImpl
import com.pelleren.base.repository.dashboard.DashboardRepository
import com.pelleren.base.repository.dashboard.DashboardRepositoryImpl
import com.pelleren.base.repository.device.DeviceRepository
import com.pelleren.base.repository.device.DeviceRepositoryImpl
import com.pelleren.base.repository.helpchat.HelpChatRepository
import com.pelleren.base.repository.helpchat.HelpChatRepositoryImpl
import com.pelleren.base.repository.history.HistoryRepository
import com.pelleren.base.repository.history.HistoryRepositoryImpl
import com.pelleren.base.repository.login.LoginRepository
import com.pelleren.base.repository.login.LoginRepositoryImpl
import com.pelleren.base.repository.notification.NotificationRepository
import com.pelleren.base.repository.notification.NotificationRepositoryImpl
import com.pelleren.base.repository.point_log.PointLogRepository
import com.pelleren.base.repository.point_log.PointLogRepositoryImpl
import com.pelleren.base.repository.profile.ProfileRepository
import com.pelleren.base.repository.profile.ProfileRepositoryImpl
import com.pelleren.base.repository.register.RegisterRepository
import com.pelleren.base.repository.register.RegisterRepositoryImpl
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
import com.pelleren.sunvending.repository.app_address.AppAddressRepository
import com.pelleren.sunvending.repository.app_address.AppAddressRepositoryImpl
import com.pelleren.sunvending.repository.app_campaign.AppCampaignRepository
import com.pelleren.sunvending.repository.app_campaign.AppCampaignRepositoryImpl
import com.pelleren.sunvending.repository.app_detail.AppCampaignDetailsRepository
import com.pelleren.sunvending.repository.app_detail.AppCampaignDetailsRepositoryImpl
import com.pelleren.sunvending.repository.app_favorite.AppFavouriteRepository
import com.pelleren.sunvending.repository.app_favorite.AppFavouriteRepositoryImpl
import com.pelleren.sunvending.repository.app_history.AppHistoryRepository
import com.pelleren.sunvending.repository.app_history.AppHistoryRepositoryImpl
import com.pelleren.sunvending.repository.app_news_search.AppNewsSearchRepository
import com.pelleren.sunvending.repository.app_news_search.AppNewsSearchRepositoryImpl
import com.pelleren.sunvending.repository.app_profile.AppProfileRepository
import com.pelleren.sunvending.repository.app_profile.AppProfileRepositoryImpl
import com.pelleren.sunvending.repository.app_search.AppSearchRepository
import com.pelleren.sunvending.repository.app_search.AppSearchRepositoryImpl
import com.pelleren.sunvending.repository.cart_module.CartModuleRepository
import com.pelleren.sunvending.repository.cart_module.CartModuleRepositoryImpl
import com.pelleren.sunvending.repository.change_mobile.ChangeMobileRepository
import com.pelleren.sunvending.repository.change_mobile.ChangeMobileRepositoryImpl
import com.pelleren.sunvending.repository.check_in.CheckInModuleRepository
import com.pelleren.sunvending.repository.check_in.CheckInModuleRepositoryImpl
import com.pelleren.sunvending.repository.delete_account.DeleteAccountModuleRepository
import com.pelleren.sunvending.repository.delete_account.DeleteAccountModuleRepositoryImpl
import com.pelleren.sunvending.repository.forgot_password.ForgotPasswordRepository
import com.pelleren.sunvending.repository.forgot_password.ForgotPasswordRepositoryImpl
import com.pelleren.sunvending.repository.load_data.LoadHtmlFromUrlRepository
import com.pelleren.sunvending.repository.load_data.LoadHtmlFromUrlRepositoryImpl
import com.pelleren.sunvending.repository.machine.MachineModuleRepository
import com.pelleren.sunvending.repository.machine.MachineModuleRepositoryImpl
import com.pelleren.sunvending.repository.maintenance.MaintenanceRepository
import com.pelleren.sunvending.repository.maintenance.MaintenanceRepositoryImpl
import com.pelleren.sunvending.repository.regisrer_module.RegisterModuleRepository
import com.pelleren.sunvending.repository.regisrer_module.RegisterModuleRepositoryImpl
import com.pelleren.sunvending.repository.user_level.UserLevelModuleRepository
import com.pelleren.sunvending.repository.user_level.UserLevelModuleRepositoryImpl
import com.pelleren.sunvending.repository.version.AppVersionRepository
import com.pelleren.sunvending.repository.version.AppVersionRepositoryImpl
import com.pelleren.sunvending.repository.zipcode.ZipcodeRepository
import com.pelleren.sunvending.repository.zipcode.ZipcodeRepositoryImpl
import com.pelleren.sunvending.utils.blob_url.IDynamicBlobUrlProvider
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Definition order inside this block does not matter, because Koin resolves each get when the
 * instance is first requested, not when the module is declared. Every type requested through get
 * must be defined in some module loaded into the same Koin application, or the first lookup
 * throws.
 */
val repositoryModule = module {
    // --- Login ---
    single<LoginRepository> {
        // The login repository receives both the auth provider and the FCM token provider, so
        // constructing it forces both to be resolved the first time login is injected.
        LoginRepositoryImpl(
            "YOUR_APP_ID",
            get<ApiClient>(),
            get<IDeviceInfoProvider>(),
            get<AuthProvider>(),
            get<FcmTokenProvider>()
        )
    }

    // --- Dashboard ---
    single<DashboardRepository> {
        // Like most definitions here, this one takes only the shared ApiClient singleton, so all
        // such repositories reuse one client instance.
        DashboardRepositoryImpl(
            get<ApiClient>()
        )
    }

    // --- Profile ---
    single<ProfileRepository> {
        // The app id literal passed here is also passed to the login, register, register-module
        // and device repositories; changing it in one place leaves the others on the old value.
        ProfileRepositoryImpl(
            "YOUR_APP_ID",
            get<ApiClient>(),
            get<IDeviceInfoProvider>()
        )
    }

    // --- Category (menu) ---
    single<CategoryRepository>(qualifier = named("menu_buzzebeesdemo")) {
        // The qualifier and the constructor string are the same literal, so renaming one without
        // the other makes injection by name return a repository configured for a different menu.
        CategoryRepositoryImpl(
            "menu_buzzebeesdemo",
            get<ApiClient>()
        )
    }

    // --- Category (Special Rewards) ---
    single<CategoryRepository>(qualifier = named("menu_sunvendingproject_specialrewards")) {
        // This is a second singleton of the same interface; because both category definitions are
        // qualified, an unqualified get of CategoryRepository has no matching definition and
        // fails.
        CategoryRepositoryImpl(
            "menu_sunvendingproject_specialrewards",
            get<ApiClient>()
        )
    }

    // --- Register ---
    single<RegisterRepository> {
        // Same app id and device info inputs as the profile repository, but this is a separate
        // singleton with its own state.
        RegisterRepositoryImpl(
            "YOUR_APP_ID",
            get<ApiClient>(),
            get<IDeviceInfoProvider>()
        )
    }

    // --- App Campaign Details ---
    single<AppCampaignDetailsRepository> {
        AppCampaignDetailsRepositoryImpl(
            get<ApiClient>()
        )
    }

    // --- Notification ---
    single<NotificationRepository> {
        // Resolved from the container like every other definition, so the notification repository
        // is shared by every screen that injects it.
        NotificationRepositoryImpl(
            get<ApiClient>()
        )
    }

    // --- History ---
    single<HistoryRepository> {
        // The values 25 and "purchase" are repeated for AppHistoryRepositoryImpl below; the two
        // history repositories stay consistent only while both literals are edited together.
        HistoryRepositoryImpl(
            25,
            "purchase",
            get<ApiClient>()
        )
    }

    // --- Help Chat ---
    single<HelpChatRepository> {
        // Here get resolves ProfileRepository from this same module, so the help chat repository
        // holds the very profile singleton other callers use, not a fresh copy.
        HelpChatRepositoryImpl(
            get<ApiClient>(),
            get<ProfileRepository>(),
            get<IDeviceInfoProvider>()
        )
    }

    // --- Load HTML from URL ---
    single<LoadHtmlFromUrlRepository> {
        // Depends only on the LoadHtmlFromUrl interface, not on ApiClient.
        LoadHtmlFromUrlRepositoryImpl(
            get<LoadHtmlFromUrl>()
        )
    }

    // --- Register Module ---
    single<RegisterModuleRepository> {
        // Takes the feature-specific RegisterModuleApi instead of ApiClient, unlike
        // RegisterRepositoryImpl above, though both receive the same app id.
        RegisterModuleRepositoryImpl(
            "YOUR_APP_ID",
            get<RegisterModuleApi>(),
            get<IDeviceInfoProvider>()
        )
    }

    // --- Device ---
    single<DeviceRepository> {
        // Needs the FCM token provider as well as device info, the same pair the login repository
        // uses.
        DeviceRepositoryImpl(
            "YOUR_APP_ID",
            get<ApiClient>(),
            get<IDeviceInfoProvider>(),
            get<FcmTokenProvider>()
        )
    }

    // --- Forgot Password Module ---
    single<ForgotPasswordRepository> {
        ForgotPasswordRepositoryImpl(
            get<ForgotPasswordModuleApi>()
        )
    }

    // --- Change Mobile Module ---
    single<ChangeMobileRepository> {
        // The only definition given two API interfaces, one for changing the mobile number and one
        // for validating it.
        ChangeMobileRepositoryImpl(
            get<ChangeMobileModuleApi>(),
            get<ValidateMobileModuleApi>()
        )
    }

    // --- Point Log ---
    single<PointLogRepository> {
        PointLogRepositoryImpl(
            get<ApiClient>()
        )
    }

    // --- Zipcode ---
    single<ZipcodeRepository> {
        ZipcodeRepositoryImpl(
            get<ApiClient>()
        )
    }

    // --- User Level ---
    single<UserLevelModuleRepository> {
        UserLevelModuleRepositoryImpl(
            get<UserLevelModuleApi>()
        )
    }

    // --- Delete Account ---
    single<DeleteAccountModuleRepository> {
        DeleteAccountModuleRepositoryImpl(
            get<DeleteAccountModuleApi>()
        )
    }

    // --- Machine Module ---
    single<MachineModuleRepository> {
        // Note the argument order: the API comes first and the number 25 second, the reverse of
        // the favourite, search and news repositories.
        MachineModuleRepositoryImpl(
            get<MachineModuleApi>(),
            25
        )
    }

    // --- Consent ---
    single<ConsentRepository> {
        ConsentRepositoryImpl(
            get<ApiClient>()
        )
    }

    // --- App Version ---
    single<AppVersionRepository> {
        // Shares the IDynamicBlobUrlProvider singleton with the maintenance repository.
        AppVersionRepositoryImpl(
            get<ApiClient>(),
            get<IDeviceInfoProvider>(),
            get<IDynamicBlobUrlProvider>()
        )
    }

    // --- Badge ---
    single<BadgeRepository> {
        BadgeRepositoryImpl(
            get<ApiClient>()
        )
    }

    // --- Check-In Module ---
    single<CheckInModuleRepository> {
        CheckInModuleRepositoryImpl(
            get<CheckInModuleApi>()
        )
    }

    // --- App Campaign ---
    single<AppCampaignRepository>(qualifier = named("campaign_sunvendingproject")) {
        // The qualifier is only the lookup key; the constructor receives no name and the same
        // arguments as the privilege definition below, so the two instances are configured
        // identically and differ only in which name injects them.
        AppCampaignRepositoryImpl(
            get<ApiClient>(),
            get<INetworkInfoProvider>()
        )
    }

    // --- App Campaign (privilege) ---
    single<AppCampaignRepository>(qualifier = named("campaign_sunvendingproject_privilege")) {
        // A separate singleton from the one above, so any state it holds is not shared with the
        // unnamed-campaign instance.
        AppCampaignRepositoryImpl(
            get<ApiClient>(),
            get<INetworkInfoProvider>()
        )
    }

    // --- App Favorite ---
    single<AppFavouriteRepository> {
        // The count 25 comes before the client here, matching the news search repository.
        AppFavouriteRepositoryImpl(
            25,
            get<ApiClient>()
        )
    }

    // --- App Search (Special Rewards) ---
    single<AppSearchRepository>(qualifier = named("campaign_sunvendingproject_privilege_specialrewards")) {
        // The only AppSearchRepository definition is qualified, so callers must inject it with
        // this exact name; the same string is also passed into the constructor.
        AppSearchRepositoryImpl(
            "campaign_sunvendingproject_privilege_specialrewards",
            25,
            get<ApiClient>()
        )
    }

    // --- App News Search ---
    single<AppNewsSearchRepository> {
        // Same 25 and ApiClient arguments as the favourite repository.
        AppNewsSearchRepositoryImpl(
            25,
            get<ApiClient>()
        )
    }

    // --- Cart Module ---
    single<CartModuleRepository> {
        // Depends solely on CartModuleApi.
        CartModuleRepositoryImpl(
            get<CartModuleApi>()
        )
    }

    // --- App History ---
    single<AppHistoryRepository> {
        // Mirrors HistoryRepositoryImpl's 25 and "purchase" arguments but calls through
        // AppHistoryApi instead of ApiClient.
        AppHistoryRepositoryImpl(
            25,
            "purchase",
            get<AppHistoryApi>()
        )
    }

    // --- App Profile ---
    single<AppProfileRepository> {
        // Uses AppProfileApi, separate from the ProfileRepository singleton registered earlier.
        AppProfileRepositoryImpl(
            get<AppProfileApi>()
        )
    }

    //Maintenance Repository
    single<MaintenanceRepository>{
        // MaintenanceApi comes from the api_client library rather than this app's API interfaces,
        // and it must still be registered in the container.
        MaintenanceRepositoryImpl(
            get<MaintenanceApi>(),
            get<IDynamicBlobUrlProvider>()
        )
    }

    //App Address Repository
    single<AppAddressRepository> {
        // The last repository here; it wraps AppAddressApi alone.
        AppAddressRepositoryImpl(
            get<AppAddressApi>()
        )
    }
}
