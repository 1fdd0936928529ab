/*
 * Wires each screen's view model to the repositories and services it needs, using Koin. Each
 * viewModel block is a recipe that Koin runs only when a screen asks for that view model. At that
 * moment it resolves the constructor arguments with get, so every requested type must be
 * registered in some module loaded alongside this one. A few repositories are chosen by a string
 * qualifier as well as by type. The loading-state helper is declared last as a factory, which
 * gives every view model that asks for it a fresh instance of its own.
 */
package com.pelleren.sunvending.module

import androidx.lifecycle.SavedStateHandle
import com.pelleren.api_client.interfaces.AuthProvider
import com.pelleren.base.FcmTokenProvider
import com.pelleren.base.domain.CheckVersion
import com.pelleren.base.repository.badge.BadgeRepository
import com.pelleren.base.repository.category.CategoryRepository
import com.pelleren.base.repository.consent.ConsentRepository
import com.pelleren.base.repository.dashboard.DashboardRepository
import com.pelleren.base.repository.details.CampaignDetailsRepository
import com.pelleren.base.repository.device.DeviceRepository
import com.pelleren.base.repository.favourite.FavouriteRepository
import com.pelleren.base.repository.helpchat.HelpChatRepository
import com.pelleren.base.repository.history.HistoryRepository
import com.pelleren.base.repository.login.LoginRepository
import com.pelleren.base.repository.notification.NotificationRepository
import com.pelleren.base.repository.point_log.PointLogRepository
import com.pelleren.base.repository.profile.ProfileRepository
import com.pelleren.base.repository.register.RegisterRepository
import com.pelleren.base.view_model.campaign_detail.CampaignDetailViewModel
import com.pelleren.base.view_model.change_password.ChangePasswordViewModel
import com.pelleren.base.view_model.favorite.FavouriteViewModel
import com.pelleren.base.view_model.help_chat.HelpChatCommentsViewModel
import com.pelleren.base.view_model.help_chat.HelpChatViewModel
import com.pelleren.base.view_model.history.HistoryViewModel
import com.pelleren.base.view_model.loading_state.DefaultLoadingStateViewModel
import com.pelleren.base.view_model.loading_state.LoadingStateViewModel
import com.pelleren.base.view_model.login.LoginViewModel
import com.pelleren.base.view_model.register.RegisterViewModel
import com.pelleren.base.view_model.splash.SplashViewModel
import com.pelleren.sunvending.repository.app_address.AppAddressRepository
import com.pelleren.sunvending.repository.app_campaign.AppCampaignRepository
import com.pelleren.sunvending.repository.app_detail.AppCampaignDetailsRepository
import com.pelleren.sunvending.repository.app_favorite.AppFavouriteRepository
import com.pelleren.sunvending.repository.app_history.AppHistoryRepository
import com.pelleren.sunvending.repository.app_news_search.AppNewsSearchRepository
import com.pelleren.sunvending.repository.app_profile.AppProfileRepository
import com.pelleren.sunvending.repository.app_search.AppSearchRepository
import com.pelleren.sunvending.repository.cart_module.CartModuleRepository
import com.pelleren.sunvending.repository.change_mobile.ChangeMobileRepository
import com.pelleren.sunvending.repository.check_in.CheckInModuleRepository
import com.pelleren.sunvending.repository.forgot_password.ForgotPasswordRepository
import com.pelleren.sunvending.repository.machine.MachineModuleRepository
import com.pelleren.sunvending.repository.maintenance.MaintenanceRepository
import com.pelleren.sunvending.repository.regisrer_module.RegisterModuleRepository
import com.pelleren.sunvending.repository.user_level.UserLevelModuleRepository
import com.pelleren.sunvending.repository.version.AppVersionRepository
import com.pelleren.sunvending.repository.zipcode.ZipcodeRepository
import com.pelleren.sunvending.ui.AppNotificationViewModel
import com.pelleren.sunvending.ui.MainViewModel
import com.pelleren.sunvending.ui.change_mobile.ChangeMobileViewModel
import com.pelleren.sunvending.ui.detail.AppDetailViewModel
import com.pelleren.sunvending.ui.drawer.DrawerViewModel
import com.pelleren.sunvending.ui.favourite.AppFavouriteViewModel
import com.pelleren.sunvending.ui.forgot_password.ForgotPasswordViewModel
import com.pelleren.sunvending.ui.friend_get_friend.AppFriendGetFriendViewModel
import com.pelleren.sunvending.ui.history.AppHistoryViewModel
import com.pelleren.sunvending.ui.history.HistoryEarnViewModel
import com.pelleren.sunvending.ui.history.HistoryRedeemedViewModel
import com.pelleren.sunvending.ui.home.HomeViewModel
import com.pelleren.sunvending.ui.info_normal.InfoNormalViewModel
import com.pelleren.sunvending.ui.login.AppLoginViewModel
import com.pelleren.sunvending.ui.mission_check_in.MissionCheckInViewModel
import com.pelleren.sunvending.ui.mission_earn.MissionEarnViewModel
import com.pelleren.sunvending.ui.mission_list.MissionListViewModel
import com.pelleren.sunvending.ui.news.NewsViewModel
import com.pelleren.sunvending.ui.notification.NotificationViewModel
import com.pelleren.sunvending.ui.profile.ProfileViewModel
import com.pelleren.sunvending.ui.profile_edit.ProfileEditViewModel
import com.pelleren.sunvending.ui.register.AppRegisterActivityViewModel
import com.pelleren.sunvending.ui.register.AppRegisterViewModel
import com.pelleren.sunvending.ui.register.TermConAndDataPrivacyViewModel
import com.pelleren.sunvending.ui.reward.RewardViewModel
import com.pelleren.sunvending.ui.search_campaign.SearchCampaignViewModel
import com.pelleren.sunvending.ui.setting.SettingViewModel
import com.pelleren.sunvending.ui.setting_privacy.view_model.SettingPrivacyViewModel
import com.pelleren.sunvending.ui.shipping_address.ShippingAddressViewModel
import com.pelleren.sunvending.ui.shipping_address_manage.ShippingAddressManageViewModel
import com.pelleren.sunvending.ui.splash.AppSplashViewModel
import com.pelleren.sunvending.ui.splash.DeeplinkViewModel
import com.pelleren.sunvending.ui.vm.MapViewModel
import com.pelleren.sunvending.ui.vm.SearchMapViewModel
import com.pelleren.sunvending.ui.webview.WebviewViewModel
import com.pelleren.sunvending.utils.blob_url.IDynamicBlobUrlProvider
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * This value must be passed in Koin's module list at startup to take effect. Definitions are
 * looked up only when a view model is created, not when the module is built. So the order of
 * entries inside the block does not matter: the factory at the end still satisfies the
 * get<LoadingStateViewModel>() calls above it. If a requested type has no definition in any loaded
 * module, Koin throws when the view model is first created, not at compile time.
 */
val viewModelModule = module {

    /* View model */

    viewModel {
        // Named arguments bind each dependency to its parameter by name, so reordering the
        // constructor's parameters cannot silently swap two of them. The positional blocks below
        // rely on the constructor's order instead. They stay correct only because get<T>() with an
        // explicit type will not compile in a slot of a different type.
        MainViewModel(
            profileRepository = get<ProfileRepository>(),
            deviceRepository = get<DeviceRepository>(),
            authProvider = get<AuthProvider>(),
            historyRepository = get<HistoryRepository>(),
            fcmTokenProvider = get<FcmTokenProvider>(),
            notificationRepository = get<NotificationRepository>(),
            appProfileRepository = get<AppProfileRepository>(),
            maintenanceRepository = get<MaintenanceRepository>(),
            appVersionRepository = get<AppVersionRepository>(),
            loadingStateViewModel = get<LoadingStateViewModel>()
        )
    }
    viewModel {
        SplashViewModel(get<AuthProvider>(), get<CheckVersion>())
    }
    viewModel {
        LoginViewModel(
            get<LoginRepository>(),
            get<AuthProvider>(),
            get<LoadingStateViewModel>()
        )
    }
    // LoginViewModel above and this view model each resolve LoginRepository and AuthProvider on
    // their own. Whether they end up sharing one instance depends on how those types are
    // registered (single or factory), not on anything in this block.
    viewModel {
        AppLoginViewModel(
            get<LoginRepository>(),
            get<AuthProvider>(),
            get<AppVersionRepository>(),
            get<ConsentRepository>(),
            get<ProfileRepository>(),
            get<FcmTokenProvider>(),
            get<LoadingStateViewModel>()
        )
    }
    // The qualifier picks one AppCampaignRepository from among definitions registered under
    // different strings. The string must equal the registration's qualifier exactly. A typo shows
    // up only as a runtime lookup failure when this view model is first created.
    viewModel {
        HomeViewModel(
            get<DashboardRepository>(),
            get<ProfileRepository>(),
            get<AuthProvider>(),
            get<LoginRepository>(),
            get<AppCampaignRepository>(named("campaign_sunvendingproject_privilege")),
        )
    }
    viewModel {
        RegisterViewModel(
            get<RegisterRepository>(),
            get<LoginRepository>(),
            get<AuthProvider>(),
            get<LoadingStateViewModel>(),
        )
    }
    viewModel {
        ChangePasswordViewModel(
            get<LoginRepository>(),
            get<AuthProvider>(),
            get<LoadingStateViewModel>(),
        )
    }
    // This block asks for AppCampaignRepository under a different qualifier than the one
    // HomeViewModel uses, and for a qualified CategoryRepository. Each view model therefore
    // receives whatever instance is bound to its own qualifier, even though the types are the
    // same.
    viewModel {
        RewardViewModel(
            get<DashboardRepository>(),
            get<AppCampaignRepository>(named("campaign_sunvendingproject")),
            get<CategoryRepository>(named("menu_sunvendingproject_specialrewards")),
            get<ProfileRepository>(),
            get<NotificationRepository>(),
        )
    }
    viewModel {
        ProfileViewModel(get<ProfileRepository>(), get<AuthProvider>(), get<UserLevelModuleRepository>(), get<LoadingStateViewModel>())
    }
    viewModel {
        ProfileEditViewModel(
            get<ProfileRepository>(),
            get<AuthProvider>(),
            get<LoadingStateViewModel>(),
            get<ZipcodeRepository>()
        )
    }
    viewModel {
        FavouriteViewModel(
            get<FavouriteRepository>(),
            get<LoadingStateViewModel>()
        )
    }
    viewModel {
        CampaignDetailViewModel(
            get<CampaignDetailsRepository>(),
            get<ProfileRepository>(),
            get<CheckVersion>(),
            get<LoadingStateViewModel>(),
        )
    }
    // This is the widest consumer in the module, with eight positional dependencies. Their order
    // must follow the constructor; for example, ProfileRepository goes second and
    // AppProfileRepository fourth. Swapping two arguments of different types fails to compile, but
    // two parameters of the same type would swap silently.
    viewModel {
        AppDetailViewModel(
            get<AppCampaignDetailsRepository>(),
            get<ProfileRepository>(),
            get<CheckVersion>(),
            get<AppProfileRepository>(),
            get<LoadingStateViewModel>(),
            get<AuthProvider>(),
            get<CartModuleRepository>(),
            get<DeviceRepository>(),
        )
    }

    viewModel {
        NotificationViewModel(
            get<NotificationRepository>()
        )
    }
    // The first argument is positional and the second is named. The name loadingStateViewModel
    // must match the constructor's parameter name, or the block will not compile.
    viewModel {
        HistoryViewModel(
            get<HistoryRepository>(),
            loadingStateViewModel = get<LoadingStateViewModel>()
        )
    }
    viewModel {
        HelpChatViewModel(
            get<HelpChatRepository>(),
        )
    }
    viewModel {
        HelpChatCommentsViewModel(
            get<HelpChatRepository>(),
            get<ProfileRepository>(),
        )
    }
    // The qualifier is split across lines but is still a single string literal. Koin matches it
    // character for character against the name the AppSearchRepository was registered with.
    viewModel {
        SearchCampaignViewModel(
            get<AppSearchRepository>(
                named("campaign_sunvendingproject_privilege_specialrewards"),
            )
        )
    }
    viewModel {
        TermConAndDataPrivacyViewModel(
            get<AppVersionRepository>(),
        )
    }
    viewModel {
        AppRegisterViewModel(
            get<RegisterRepository>(),
            get<RegisterModuleRepository>(),
            get<LoginRepository>(),
            get<AuthProvider>(),
            get<AppVersionRepository>(),
            get<ConsentRepository>(),
            get<LoadingStateViewModel>()
        )
    }
    // SearchMapViewModel below resolves the same ProfileRepository and MachineModuleRepository
    // types again. Each resolution follows that type's registration, so the two view models share
    // instances only if those repositories are bound as singles.
    viewModel {
        MapViewModel(
            profileRepository = get<ProfileRepository>(),
            machineModuleRepository = get<MachineModuleRepository>(),
        )
    }

    viewModel {
        DrawerViewModel(
            get<LoginRepository>(),
            get<ProfileRepository>(),
            get<AuthProvider>(),
            get<UserLevelModuleRepository>(),
            get<LoadingStateViewModel>(),
        )
    }

    viewModel {
        ForgotPasswordViewModel(
            get<ForgotPasswordRepository>(),
            get<LoadingStateViewModel>()
        )
    }
    viewModel {
        SearchMapViewModel(
            get<ProfileRepository>(),
            get<MachineModuleRepository>(),
            get<AppProfileRepository>()
        )
    }

    viewModel {
        HistoryEarnViewModel(
            get<PointLogRepository>()
        )
    }

    // View models with no dependencies are still declared, because a screen that obtains a view
    // model through Koin needs a definition for it. Without one, the lookup fails at runtime.
    viewModel {
        InfoNormalViewModel()
    }

    viewModel {
        SettingViewModel(get<ProfileRepository>(), get<LoadingStateViewModel>())
    }

    viewModel {
        AppHistoryViewModel(
            get<AuthProvider>(),
            get<AppCampaignDetailsRepository>(),
            get<HistoryRepository>(),
            get<LoadingStateViewModel>()
        )
    }
    viewModel {
        WebviewViewModel()
    }

    viewModel {
        AppRegisterActivityViewModel()
    }
    // SavedStateHandle is not an ordinary graph definition. Koin's view model integration supplies
    // the handle belonging to the owner that creates this view model. That is why this get works
    // only inside a viewModel definition like this one.
    viewModel {
        DeeplinkViewModel(get<SavedStateHandle>())
    }

    viewModel {
        SettingPrivacyViewModel(
            get<ProfileRepository>(),
            get<AuthProvider>(),
            get<LoadingStateViewModel>(),
            get<ConsentRepository>(),
        )
    }

    viewModel {
        AppFriendGetFriendViewModel(
            get<ProfileRepository>(),
            get<BadgeRepository>(),
            get<LoadingStateViewModel>()
        )
    }
    viewModel {
        ChangeMobileViewModel(get<ChangeMobileRepository>(), get<LoadingStateViewModel>())
    }
    viewModel {
        AppNotificationViewModel(
            get<AuthProvider>(),
            get<FcmTokenProvider>(),
        )
    }

    // This block asks for FcmTokenProvider, AppVersionRepository and MaintenanceRepository.
    // MainViewModel and AppNotificationViewModel also resolve FcmTokenProvider, so a change to
    // that registration affects all three.
    viewModel {
        AppSplashViewModel(
            get<FcmTokenProvider>(),
            get<AppVersionRepository>(),
            get<MaintenanceRepository>()
        )
    }

    // IDynamicBlobUrlProvider is requested by exactly this type. A binding must exist for this
    // type itself; a definition registered only under an implementing class would not satisfy the
    // lookup.
    viewModel {
        MissionListViewModel(get<IDynamicBlobUrlProvider>())
    }
    viewModel {
        MissionCheckInViewModel(
            get<ProfileRepository>(),
            get<BadgeRepository>(),
            get<CheckInModuleRepository>(),
            get<LoadingStateViewModel>()

        )
    }

    viewModel {
        MissionEarnViewModel(
            get<ProfileRepository>(),
            get<BadgeRepository>(),
            get<LoadingStateViewModel>()
        )
    }
    viewModel {
        AppFavouriteViewModel(get<AppFavouriteRepository>(),get<LoadingStateViewModel>())
    }

    viewModel {
        HistoryRedeemedViewModel(get<AppHistoryRepository>(),get<LoadingStateViewModel>())
    }

    viewModel {
        NewsViewModel(get<AppNewsSearchRepository>())
    }

    viewModel {
        ShippingAddressViewModel(get<AppAddressRepository>())
    }

    // ZipcodeRepository is also resolved by ProfileEditViewModel. The positional order here is
    // AppAddressRepository, then the loading-state helper, then ZipcodeRepository, matching the
    // constructor.
    viewModel {
        ShippingAddressManageViewModel(get<AppAddressRepository>(),get<LoadingStateViewModel>(),get<ZipcodeRepository>())
    }

    // A factory creates a new DefaultLoadingStateViewModel on every get. For example,
    // MainViewModel and DrawerViewModel each receive a separate instance, so loading state set
    // through one is not visible through the other. Changing this to single would make every
    // consumer share one object. Because it is a plain factory rather than a viewModel definition,
    // it is not kept in a ViewModelStore, and its lifetime follows the view model that holds it.
    factory<LoadingStateViewModel> { DefaultLoadingStateViewModel() }

}
