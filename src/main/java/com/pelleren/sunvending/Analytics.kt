/*
 * Holds the string names sent to the Matomo analytics calls in AppKt, grouped by screen. Each
 * group has a SCREEN name for trackScreen and pairs of constants for trackEvent: a CLICK_ or VIEW_
 * action and the CAT_ category it belongs to. Values are only unique inside one group, so two
 * screens can send the same pair.
 */
package com.pelleren.sunvending

object Analytics {
    /**
     * Format pattern for a two-part label joined by a bar; String.format(LABEL, "a", "b") gives
     * "a|b".
     */
    const val LABEL = "%s|%s"

    object Detail {
        const val SCREEN = "Detail_Page"

        const val CLICK_REDEEM_CAMPAIGN = "click_redeem_campaign"
        const val CAT_REDEEM_CAMPAIGN = "redeem_campaign"
        const val CLICK_CONFIRM_REDEEM = "click_confirm_redeem"
        const val CAT_CONFIRM_REDEEM = "confirm_redeem"
    }

    object Login {
        const val SCREEN = "log_in_page"

        const val CLICK_FORGOT_PASSWORD = "click_forgot_password"
        const val CAT_FORGOT_PASSWORD = "forgot_password"

        const val CLICK_LOGIN_BUTTON = "click_login_button"
        const val CAT_LOGIN_BUTTON = "login_button"

        const val CLICK_REGISTER_GMAIL_BUTTON = "click_register_button_Gmail"
        const val CAT_REGISTER_GMAIL_BUTTON = "register_button_Gmail"

        const val CLICK_REGISTER_FACEBOOK_BUTTON = "click_register_button_facebook"
        const val CAT_REGISTER_FACEBOOK_BUTTON = "register_button_facebook"

        const val CLICK_REGISTER_BUTTON = "click_register_button"
        const val CAT_REGISTER_BUTTON = "register_button"
    }

    object Home {
        const val SCREEN = "Home_Page"

        /**
         * VIEW_ and CLICK_ share CAT_BANNER, so a banner impression and a banner tap differ only
         * by action.
         */
        const val VIEW_BANNER = "view_banner"
        const val CLICK_BANNER = "click_banner"
        const val CAT_BANNER = "banner"

        const val VIEW_REWARD_HOME = "view_reward_home"
        const val CLICK_REWARD_HOME = "click_reward_home"
        const val CAT_REWARD_HOME = "reward_home"

        const val CLICK_MENU_FIND_VM = "click_menu_find_vm"
        const val CAT_MENU_FIND_VM = "menu_find_vm"

        const val CLICK_MENU_REWARD = "click_menu_reward"
        const val CAT_MENU_REWARD = "menu_reward"

        const val CLICK_MENU_MORE = "click_menu_menu_more"
        const val CAT_MENU_MORE = "menu_more"

        const val CLICK_NOTIFICATION = "click_notification"
        const val CAT_NOTIFICATION = "notification"

        const val CLICK_SEARCH = "click_search"
        const val CAT_SEARCH = "search"
    }

    object Reward {
        const val SCREEN = "Reward_Page"

        /**
         * These three values equal the Home banner ones, so Home and Reward banner events can only
         * be told apart by what else is sent with them.
         */
        const val VIEW_BANNER = "view_banner"
        const val CLICK_BANNER = "click_banner"
        const val CAT_BANNER = "banner"

        /**
         * Same action text as SpecialReward.CLICK_SPECIAL_REWARD; only the category string
         * separates them.
         */
        const val CLICK_REWARD = "click_reward"
        const val CAT_REWARD = "reward"

        const val CLICK_TAB_SPECIAL_REWARD = "click_tab_special_reward"
        const val CAT_TAB_SPECIAL_REWARD = "tab_special_reward"
    }

    object SpecialReward {
        const val SCREEN = "Special_Reward_Page"

        /**
         * The action values hold no "special" prefix; the category "Special_Reward" is the part
         * that marks these events.
         */
        const val VIEW_SPECIAL_REWARD = "view_reward"
        const val CLICK_SPECIAL_REWARD = "click_reward"
        const val CAT_SPECIAL_REWARD = "Special_Reward"

        /**
         * Action and category differ in case and wording from the pair above, so they are matched
         * as exact strings.
         */
        const val CLICK_SPECIAL_REWARD_CATEGORY= "click_reward_category"
        const val CAT_SPECIAL_REWARD_CATEGORY = "special_reward_category"
    }

    object ChangeMobile {
        const val SCREEN = "Change_Mobile_Page"

        const val CLICK_CHANGE_MOBILE = "click_change_mobile"
        const val CAT_CHANGE_MOBILE = "change_mobile"

        /**
         * The OTP parts of these values are upper case, and events are matched on the exact text.
         */
        const val CLICK_CHANGE_MOBILE_CONFIRM_OTP = "click_change_mobile_confirm_OTP"
        const val CAT_CHANGE_MOBILE_CONFIRM_OTP = "change_mobile_confirm_OTP"

        const val CLICK_CHANGE_MOBILE_RESEND_OTP = "click_change_mobile_resend_OTP"
        const val CAT_CHANGE_MOBILE_RESEND_OTP = "change_mobile_resend_OTP"
    }

    object DeleteAccount {
        const val SCREEN = "Delete_Account_Page"

        /**
         * The tap that opens deletion and the confirming tap are two separate events.
         */
        const val CLICK_DELETE_ACCOUNT = "click_delete_account"
        const val CAT_DELETE_ACCOUNT = "delete_account"

        const val CLICK_CONFIRM_DELETE_ACCOUNT = "click_confirm_delete_account"
        const val CAT_CONFIRM_DELETE_ACCOUNT = "confirm_delete_account"
    }

    object Register {
        const val SCREEN = "Register_Page"

        const val CLICK_CREATE_ACCOUNT = "click_create_account"
        const val CAT_CREATE_ACCOUNT = "create_account"

        /**
         * Resend and confirm OTP here are separate from the ChangeMobile ones and carry "register"
         * in both action and category.
         */
        const val CLICK_RESEND_OTP_REGISTER = "click_resend_OTP_register"
        const val CAT_RESEND_OTP_REGISTER = "resend_OTP_register"

        const val CLICK_CONFIRM_OTP_REGISTER = "click_confirm_OTP_register"
        const val CAT_CONFIRM_OTP_REGISTER = "confirm_OTP_register"
    }
}
