/*
 * Builds the fixed menu of help topics and publishes it through items. Each entry pairs an icon, a
 * string-resource message and a page address whose last path segment is a language code. That code
 * is chosen when buildMenu runs, and the list holds no rows until loadData is called.
 */
package com.pelleren.sunvending.ui.info_normal

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelleren.sunvending.R
import com.pelleren.sunvending.model.NormalItem
import com.pelleren.sunvending.utils.isThai
import com.pelleren.utils.asMessage
import com.pelleren.utils.utils.mutableLiveData

open class InfoNormalViewModel : ViewModel() {
    val items: MutableLiveData<ArrayList<NormalItem>> = mutableLiveData { arrayListOf<NormalItem>() }

    open fun loadData() {
        // Setting value needs the main thread, and active observers receive the new list at once.
        items.value = buildMenu()

    }

    /**
     * Open, like loadData, so a subclass can supply another menu; list order is the display order.
     */
    open fun buildMenu() = arrayListOf(
        NormalItem(
            R.drawable.ic_menu_how_to_register,
            R.string.faq_menu_howto_register.asMessage(),
            getUrlRegister()
        ),
        NormalItem(R.drawable.ic_menu_earn_point, R.string.faq_menu_howto_earn.asMessage(), getUrlEarnPoint()),
        NormalItem(
            R.drawable.ic_menu_download,
            R.string.faq_menu_howto_download.asMessage(),
            getUrlHowtoDownload()
        ),
        NormalItem(
            R.drawable.ic_menu_how_to_use,
            R.string.faq_menu_how_to_use.asMessage(),
            getUrlHowToUse()
        ),
        NormalItem(R.drawable.ic_menu_what_is_sunvending, R.string.faq_menu_what_sunv.asMessage(), getUrlFAQ()),
        NormalItem(
            R.drawable.ic_menu_cancel_member_sunvending,
            R.string.faq_menu_how_to_cancel_member.asMessage(),
            getUrlCancelMember()
        )

    )

    /**
     * Each address ends in th when isThai() returns true and en otherwise, so a language change
     * shows only after buildMenu runs again.
     */
    private fun getUrlRegister() = "https://misc.loyalty.example/vuemisc/#/app/register/${if(isThai()) "th" else "en"}"
    private fun getUrlEarnPoint() = "https://misc.loyalty.example/vuemisc/#/app/points/${if(isThai()) "th" else "en"}"
    private fun getUrlHowtoDownload() = "https://misc.loyalty.example/vuemisc/#/app/download/${if(isThai()) "th" else "en"}"
    private fun getUrlHowToUse() = "https://misc.loyalty.example/vuemisc/#/app/howto/${if(isThai()) "th" else "en"}"
    private fun getUrlFAQ() = "https://misc.loyalty.example/vuemisc/#/app/application/${if(isThai()) "th" else "en"}"
    private fun getUrlCancelMember() = "https://misc.loyalty.example/vuemisc/#/app/cancelmember/${if(isThai()) "th" else "en"}"
}
