package com.pelleren.sunvending.account

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.pelleren.api_client.interfaces.AuthProvider
import com.pelleren.backend.Backend
import com.pelleren.sunvending.StaticsReset.Companion.settle
import com.pelleren.sunvending.ui.common.CheckBoxColorView
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

/** Small steps the account tests share: typing, tapping, reading dialogs and asking the backend replacement. */
object Screens {

    fun type(root: View, id: Int, text: String) {
        root.findViewById<EditText>(id).setText(text)
    }

    fun tap(root: View, id: Int, ms: Long = 300) {
        root.findViewById<View>(id).performClick()
        settle(ms)
    }

    fun tick(root: View, id: Int) {
        root.findViewById<CheckBoxColorView>(id).binding.cardviewBg.performClick()
    }

    /** The view of the fragment added last (RegisterActivity stacks its pages with add). */
    fun topFragmentView(activity: Activity): View =
        (activity as FragmentActivity).supportFragmentManager.fragments.last { it.view != null }.requireView()

    /** The showing dialog shown last that has buttons (so not the progress spinner), or null. */
    fun dialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(com.pelleren.sunvending.R.id.btn_positive) != null }

    /** The content line of the showing dialog, or null. */
    fun dialogContent(): String? = dialog()?.findViewById<TextView>(com.pelleren.sunvending.R.id.tv_content)?.text?.toString()

    fun dialogView(): View = dialog()!!.window!!.decorView

    fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOfNotNull(v.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    fun dialogTexts(): List<String> = dialog()?.window?.decorView?.let { texts(it) }.orEmpty()

    /** Types the six OTP digits into the OTP dialog and confirms. */
    fun enterOtp(code: String) {
        val root = dialogView()
        listOf(com.pelleren.sunvending.R.id.edt_1, com.pelleren.sunvending.R.id.edt_2, com.pelleren.sunvending.R.id.edt_3,
            com.pelleren.sunvending.R.id.edt_4, com.pelleren.sunvending.R.id.edt_5, com.pelleren.sunvending.R.id.edt_6)
            .forEachIndexed { i, id -> root.findViewById<EditText>(id).setText(code[i].toString()) }
        root.findViewById<View>(com.pelleren.sunvending.R.id.btn_positive).performClick()
    }

    /** Logs in through the LoginActivity on screen; returns the screen reached. */
    fun loginOn(login: Activity, number: String, password: String): Activity {
        type(login.window.decorView, com.pelleren.sunvending.R.id.edt_username, number)
        type(login.window.decorView, com.pelleren.sunvending.R.id.edt_password, password)
        settle(200)
        login.findViewById<View>(com.pelleren.sunvending.R.id.btn_login).performClick()
        return com.pelleren.sunvending.AppDriver.follow(login, 2500)
    }

    /** Logs in, opens the drawer page from the bottom bar; returns MainActivity and the drawer's view. */
    fun openDrawer(): Pair<Activity, View> {
        val main = com.pelleren.sunvending.AppDriver.login()
        check(main.javaClass.simpleName == "MainActivity") { "at ${main.javaClass.simpleName}" }
        main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(com.pelleren.sunvending.R.id.bottom_nav_view)
            .selectedItemId = com.pelleren.sunvending.R.id.menu_more
        settle(500)
        val drawer = (main as FragmentActivity).supportFragmentManager.fragments
            .first { it is com.pelleren.sunvending.ui.drawer.DrawerFragment }.requireView()
        return main to drawer
    }

    /** The drawer menu row showing the string [resId] (the screen is laid out first so the list has its rows). */
    fun drawerRow(main: Activity, drawer: View, resId: Int): View {
        val root = main.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 720, 1280)
        val list = drawer.findViewById<ViewGroup>(com.pelleren.sunvending.R.id.recycler_view_menu)
        val title = main.getString(resId)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(com.pelleren.sunvending.R.id.tv_title) }
            .first { it.text.toString() == title }
    }

    /** The token the app saved (its own AuthProvider), or null. */
    fun savedToken(): String? = GlobalContext.get().get<AuthProvider>().getAuthToken()?.takeIf { it.isNotEmpty() }

    /** GET on the backend replacement with a token; returns status and body. */
    fun backendGet(path: String, token: String?): Pair<Int, String> {
        val c = URL(Backend.url() + path).openConnection() as HttpURLConnection
        token?.let { c.setRequestProperty("Authorization", "token $it") }
        val status = c.responseCode
        val body = (if (status < 400) c.inputStream else c.errorStream)?.bufferedReader()?.readText().orEmpty()
        return status to body
    }
}
