/*
 * Shared string and number settings: config keys, badge and trace plan names, locale codes,
 * timeouts and the theme names. Several are built from APP_ID at compile time, so changing APP_ID
 * changes schemeApp, returnUrl and TRACE_PLAN_MISSION_CHECK_IN together.
 */
@file:JvmName("ConstantKt")

package com.pelleren.sunvending

const val MENU_CONFIG = "menu_buzzebeesdemo"
const val APP_NAME = "sunvending"
const val CAMPAIGN_CONFIG = "campaign_sunvendingproject"
const val CAMPAIGN_PRIVILEGE_CONFIG = "campaign_sunvendingproject_privilege"
const val CAMPAIGN_PROMOTIONS_CONFIG = "campaign_sunvending_promotions"
const val CAMPAIGN_PROMOTIONS_SEARCH_CONFIG = "campaign_sunvending_search_promotions"
const val DASHBOARD_HOME_CONFIG = "sunvendingproject_homepage"
const val DASHBOARD_REWARD_CONFIG = "sunvendingproject_reward"

const val APP_ID = "YOUR_APP_ID"
const val schemeApp = APP_ID
const val returnUrl = "sva${APP_ID}://"
const val BADGE_CONFIG_CHECK_IN_GROUP = "checkin"
/**
 * Unlike the trace plan below, this key has APP_ID typed into the literal, so it does not follow
 * changes to APP_ID.
 */
const val BADGE_CONFIG_MISSION_CHECK_IN = "Badge|YOUR_APP_ID_SmIYVltRVzF3j5MI4GSTA49NwRXE__6k-"
const val TRACE_PLAN_MISSION_CHECK_IN = "${APP_ID}_Login_SmIYVltTkywSQkCx2jDMu_7QB4uceqnoF"
const val MENU_SPECIAL_CONFIG = "menu_sunvendingproject_specialrewards"
const val CAMPAIGN_SPECIAL_CONFIG = "campaign_sunvendingproject_specialrewards"
const val BADGE_CONFIG_EARN_GROUP = "mission_earn"
/**
 * The badge and trace plan constants hold the same string.
 */
const val BADGE_CONFIG_MISSION_EARN = "SunVending_ConsecutiveEarn"
const val TRACE_PLAN_MISSION_EARN = "SunVending_ConsecutiveEarn"
const val CAMPAIGN_SEARCH_CONFIG = "campaign_sunvendingproject_privilege_specialrewards"

const val PREFERENCE_NAME = "app_pref"
const val STORE_URL = "https://play.google.com/store/apps/details?id=com.pelleren.sunvending"

const val LOCALE_API_THAI = 1054
const val LOCALE_API_ENG = 1033
/**
 * 1000 ms times 60 times 3 gives 180000 ms, which is three minutes.
 */
const val OTP_EXPIRE_MILLISEC = 1000L * 60 * 3
const val traceWelcomePoint = "SunVendingProjectWelcomePoint"
const val traceWelcomeCoupon = "SunVendingProjectWelcomeCoupon"
const val traceUserReferral = "SunVendingProject_UserReferral"

/**
 * The units are set by whatever client reads these; reads are given 30, longer than the 20 for
 * connect and write.
 */
const val CONNECT_TIMEOUT = 20
const val WRITE_TIMEOUT = 20
const val READ_TIMEOUT = 30
const val THEME_APP = "sunvending"
const val THEME_SHOPPING_CART_PRIVILEGE_2 = "ecommerce_brand_a"

/**
 * App.onCreate puts this before the version name, so version name 2.1 is sent as "android_sva2.1".
 */
const val PREFIX = "android_sva"

const val BADGE_CONFIG_REFERRAL = "SunVendingProject_UserReferral"
const val BADGE_CONFIG_INVITOR = "SunVendingProject_Invitor"
const val BADGE_CONFIG_REFERRAL_GROUP = "referral_mission"

/**
 * The same string as CAMPAIGN_PRIVILEGE_CONFIG, under a second name.
 */
const val CAMPAIGN_CONFIG_PRIVILEGE = "campaign_sunvendingproject_privilege"
