/*
 * A FrameLayout that inflates the toolbar layout into itself and shows or hides its title, logo,
 * back button, notification, search, points and expiring-points sections. The init block applies
 * the XML flags once at construction. After that, callers change the same views through the
 * setters, so a later setter call overrides the XML value. Point text and its singular or plural
 * label are built with the quantity and value helpers. Click handlers are passed as plain lambdas
 * to the back, notification and search views.
 */
package com.pelleren.sunvending.utils.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.LayoutAppToolbarBinding
import com.pelleren.sunvending.utils.isThai
import com.pelleren.utils.utils.getDate
import com.pelleren.utils.utils.quantity
import com.pelleren.utils.utils.value

class AppToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Inflated with attachToParent set to true, so the layout's views are children of this
     * toolbar; the initializer runs before init, so binding is ready there.
     */
    val binding = LayoutAppToolbarBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Attributes are read by their index in R.styleable.AppToolbar
        val ta = context.obtainStyledAttributes(attrs, R.styleable.AppToolbar, 0, 0)
        // A missing title attribute gives an empty title rather than null.
        val title = ta.getString(7) ?: ""
        // When the attributes are unset, only the title and back button start visible.
        val visibleTitle = ta.getBoolean(6, true)
        val visibleLogo = ta.getBoolean(2, false)
        val visibleBack = ta.getBoolean(0, true)
        val visibleNoti = ta.getBoolean(3, false)
        val visibleSearch = ta.getBoolean(5, false)
        val visiblePoints = ta.getBoolean(4, false)
        val visibleExpirePoints = ta.getBoolean(1, false)
        // All values are already copied into locals, so the TypedArray can be returned before the
        // views are touched.
        ta.recycle()
        binding.tvTitle.text = title
        binding.tvTitle.visibility = if (visibleTitle) VISIBLE else GONE
        binding.icLogo.visibility = if (visibleLogo) VISIBLE else GONE
        binding.btnBack.visibility = if (visibleBack) VISIBLE else GONE
        binding.contentNoti.visibility = if (visibleNoti) VISIBLE else GONE
        binding.btnSearch.visibility = if (visibleSearch) VISIBLE else GONE
        binding.contentPoints.visibility = if (visiblePoints) VISIBLE else GONE
        binding.layoutExpirePoint.visibility = if (visibleExpirePoints) VISIBLE else GONE
    }

    fun setPoint(points: Long) {
        binding.tvPoints.text = points.quantity()
        // The singular label is used only when value() gives exactly "1"; every other result gets
        // the plural label.
        binding.tvPointsLabel.text = if (points.value() == "1") context.getString(R.string.text_default_app_point)
        else context.getString(R.string.text_default_app_points)
    }

    fun setVisibleExpirePoint(isVisible : Boolean){
        binding.layoutExpirePoint.visibility = if (isVisible) VISIBLE else GONE
    }

    fun setExpirePoint(points: Long, dateLong: Long) {
        val label = if (points.value() == "1") context.getString(R.string.text_default_app_point)
        else context.getString(R.string.text_default_app_points)
        binding.tvPointsExpire.text = "${points.quantity()} $label"
        // A zero or negative timestamp means no expiry date and shows a placeholder after the
        // label; otherwise seconds are multiplied by 1000 for getDate, e.g. 1700000000 becomes
        // 1700000000000 milliseconds.
        if (dateLong <= 0) {
            binding.tvDateExpire.text = context.getString(R.string.text_default_app_txt_expire) + "-/-/-"
        } else {
            // dateLong is in seconds
            binding.tvDateExpire.text = context.getString(R.string.text_default_app_txt_expire) + " " + getDate(dateLong * 1000, 7, "dd MMM yy", isThai()).value()
        }
    }

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    fun getShowTitle(): Boolean {
        return binding.tvTitle.isVisible
    }

    fun setShowTitle(value: Boolean) {
        binding.tvTitle.isVisible = value
    }

    fun getShowLogo(): Boolean {
        return binding.icLogo.isVisible
    }

    fun setShowLogo(value: Boolean) {
        binding.icLogo.isVisible = value
    }

    fun setShowBack(show: Boolean) {
        binding.btnBack.isVisible = show
    }

    fun setNotification(count: Int) {
        // The badge is hidden for zero or negative counts, but its text is still set.
        binding.notificationBadge.isVisible = count > 0L
        binding.notificationBadge.text = count.quantity()
    }

    fun setOnNavigationClickListener(block: () -> Unit) {
        // Each call replaces the back button's previous listener, so only the latest block runs.
        binding.btnBack.setOnClickListener {
            block()
        }
    }

    fun setOnNotificationClickListener(block: () -> Unit) {
        // The listener goes on the whole notification container rather than the badge, so a tap
        // anywhere in it runs the block.
        binding.contentNoti.setOnClickListener {
            block()
        }
    }

    fun setOnSearchClickListener(block: () -> Unit) {
        binding.btnSearch.setOnClickListener {
            block()
        }
    }
}
