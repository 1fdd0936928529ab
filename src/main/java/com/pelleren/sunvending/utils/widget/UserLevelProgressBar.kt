/*
 * A FrameLayout widget that inflates its own layout and shows a user's level progress next to
 * their name and picture. setUserLevelData passes one UserLevelResponse through two steps: one
 * turns point thresholds into widths for a progress bar and a marker line, scaled by progressBg's
 * measured width; the other picks a level icon and label and builds the "points to the next level"
 * text. The profile setters fill the name and load an image with Coil, falling back to a mascot
 * drawable on error. The edit button's visibility, set by setEditProfileImage, also decides
 * whether clicks on the profile image reach the listener.
 */
package com.pelleren.sunvending.utils.widget

import android.content.Context
import android.graphics.Typeface
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import com.binaryfork.spanny.Spanny
import com.pelleren.base.model.ProfileModel
import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.ViewUserLevelProgressBarBinding
import com.pelleren.sunvending.model.AppProfileModel
import com.pelleren.sunvending.model.UserLevelResponse
import com.pelleren.utils.utils.color
import com.pelleren.utils.utils.quantity
import com.pelleren.utils.utils.value
import java.io.File

class UserLevelProgressBar : FrameLayout {

    /**
     * Inflated and attached to this FrameLayout while the property initializes, which runs after
     * the super constructor and before any constructor body, so binding is ready when init runs.
     */
    private val binding = ViewUserLevelProgressBarBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        // The XML attributes are ignored. With null data every input is 0 and the divisor is 100,
        // so the offsets below turn both percentages into 30. Before measurement
        // progressBg.measuredWidth is 0, though, so both widths still come out as 0.
        refreshProgress(null)
    }

    private fun refreshProgress(userLevelData: UserLevelResponse?) {
        // Any exception is swallowed, so the views keep their old sizes. For example,
        // platinumPoints of 0 makes the integer division throw.
        try {
            var currentPoint = userLevelData?.data?.currentPoints ?: 0
            val previousPoint = userLevelData?.data?.previous?.points ?: 0

            var platinumLevelPoint = userLevelData?.data?.platinumPoints ?: 100
            val silverLevelPoint = userLevelData?.data?.silverPoints ?: 0
            val goldLevelPoint = userLevelData?.data?.goldPoints ?: 0

            //progress
            var percentProgress = currentPoint * 100 / platinumLevelPoint

            //line
            var percentLine = previousPoint * 100 / platinumLevelPoint

            //level position on progress
            //full range is 0 - 100
            val silverLevelPosition = silverLevelPoint * 100 / platinumLevelPoint
            // Thresholds are rescaled to 0–100 against the platinum points. For example, silver
            // 20, gold 60 and platinum 100 give positions 20 and 60.
            val goldLevelPosition = goldLevelPoint * 100 / platinumLevelPoint

            //make visual position
            val silverLevelVisual = silverLevelPosition - 30
            // Fixed offsets of 30 and 65 turn a threshold position into a shift. With the
            // positions above, the offsets are -10 and -5, so values in those ranges move right.
            val goldLevelVisual = goldLevelPosition - 65

            //check between first level to second level
            if (percentProgress in 1..silverLevelPosition) {
                // For example, progress 10 lies within 1..20, so 10 - (-10) = 20.
                percentProgress = percentProgress - silverLevelVisual
            } else if (percentProgress in silverLevelPosition..goldLevelPosition) {
                //check point & offset
                if (percentProgress <= 30) {
                    // A value up to 30 here is shifted by the silver offset only; higher values use
                    // the gold offset.
                    percentProgress = percentProgress - silverLevelVisual
                } else {
                    // For example, progress 50 lies within 20..60 and is above 30, so 50 - (-5) =
                    // 55.
                    percentProgress = percentProgress - goldLevelVisual
                }
            }

            //check between first level to second level
            if (percentLine in 1..silverLevelPosition) {
                // The marker line from the previous points is shifted by the same rules as the
                // progress value.
                percentLine = percentLine - silverLevelVisual
            } else if (percentLine in silverLevelPosition..goldLevelPosition) {
                //check point & offset
                if (percentLine <= 30) {
                    percentLine = percentLine - silverLevelVisual
                } else {
                    percentLine = percentLine - goldLevelVisual
                }
            }

            //set to full range 100%
            if (percentProgress > 100) {
                // Shifting can push the value past 100, so it is capped here to keep the width
                // inside progressBg.
                percentProgress = 100
            }

            //show at least 2% when current point > 0 (first level)
            if (percentProgress <= 0 && currentPoint > 0) {
                // A positive point total whose shifted value is 0 or below still shows a 2% sliver
                // instead of an empty bar.
                percentProgress = 2
            }

            if (percentLine > 100) {
                percentLine = 100
            }

            //show at least 2% when previous point > 0 (first level)
            if (percentLine <= 0 && previousPoint > 0) {
                // The same 2% minimum applies to the line when the previous points are positive.
                percentLine = 2
            }

            binding.apply {
                //set color
                if (percentProgress >= 100) {
                    // A full bar uses one background drawable and a partial bar uses another.
                    progress.setBackgroundResource(R.drawable.rectangle_roundless_red)
                } else {
                    progress.setBackgroundResource(R.drawable.rectangle_roundless_red_half_left)
                }

                //set size
                progress.layoutParams = progress.layoutParams.apply {
                    // For example, with progressBg 300 px wide and a progress of 55, the width is
                    // 300 * 55 / 100 = 165. Setting layoutParams again makes the view re-layout
                    // with the new width.
                    width = (progressBg.measuredWidth * percentProgress) / 100
                }

                line.layoutParams = line.layoutParams.apply {
                    width = (progressBg.measuredWidth * percentLine) / 100
                    // The line's height is always set to 0, whatever the data.
                    height = 0
                }
            }
        } catch (ex: Exception) {
        }
    }

    private fun refreshLevel(userLevelData: UserLevelResponse?) {
        try {
            binding.apply {
                // This return leaves the whole function when data is missing, so the level views
                // keep their previous content.
                val data = userLevelData?.data ?: return
                val currentPoint = data.currentPoints ?: 0

                val silverLevelPoint = data.silverPoints ?: 0
                val goldLevelPoint = data.goldPoints ?: 0
                val platinumLevelPoint = data.platinumPoints ?: 0

                //level is taken from the previous point when it is higher than the current point
                var previousPoint = data.previous?.points ?: 0
                // The effective points are whichever is greater of previous and current, with a
                // non-positive previous value ignored. For example, previous 80 and current 50
                // give 80, and previous 0 and current 50 give 50.
                if (previousPoint <= 0 || previousPoint <= currentPoint) {
                    previousPoint = currentPoint
                }

                //logo levelSun
                when {
                    // Each branch checks a half-open range of the effective points. With silver
                    // 20, gold 60 and platinum 100, a value of 80 selects gold. Unlike
                    // refreshProgress, a missing platinum value defaults to 0 here.
                    previousPoint < silverLevelPoint -> {
                        imgSunLevel.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_level_sun))
                        tvSunLevel.text = context.getString(R.string.user_level_txt_level_sun)
                    }
                    previousPoint in silverLevelPoint until goldLevelPoint -> {
                        imgSunLevel.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_level_silver))
                        tvSunLevel.text = context.getString(R.string.user_level_txt_level_silver)
                    }
                    previousPoint in goldLevelPoint until platinumLevelPoint -> {
                        imgSunLevel.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_level_gold))
                        tvSunLevel.text = context.getString(R.string.user_level_txt_level_gold)
                    }
                    previousPoint >= platinumLevelPoint -> {
                        tvSunLevel.text = context.getString(R.string.user_level_txt_level_platinum)
                        imgSunLevel.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_level_platinum))
                    }
                }

                //point for up level
                var nextLevel = ""
                // The points still needed are measured from the current points, not the effective
                // ones. For example, current 50 with gold 60 gives 10 toward gold. At or above
                // platinum the result is -1, which marks that there is no next level.
                val pointForUp = when {
                    currentPoint < silverLevelPoint -> {
                        nextLevel = context.getString(R.string.user_level_txt_level_silver)
                        silverLevelPoint - currentPoint
                    }
                    currentPoint in silverLevelPoint until goldLevelPoint -> {
                        nextLevel = context.getString(R.string.user_level_txt_level_gold)
                        goldLevelPoint - currentPoint
                    }
                    currentPoint in goldLevelPoint until platinumLevelPoint -> {
                        nextLevel = context.getString(R.string.user_level_txt_level_platinum)
                        platinumLevelPoint - currentPoint
                    }
                    else -> {
                        -1
                    }
                }

                //set point for up level
                tvPointForLevel.apply {
                    // The -1 marker hides the hint. Otherwise the hint is built as gray text, then
                    // the red amount, then the next level's name in bold.
                    if (pointForUp != -1) {
                        visibility = View.VISIBLE
                        text = Spanny()
                            .append(context.getString(R.string.user_level_txt_colect) + " ", ForegroundColorSpan(context.color(R.color.gray_text)))
                            .append("${pointForUp.quantity()}", ForegroundColorSpan(context.color(R.color.primary_red)))
                            .append(" " + context.getString(R.string.user_level_txt_point_to_earn) + " ", ForegroundColorSpan(context.color(R.color.gray_text)))
                            .append(nextLevel, ForegroundColorSpan(context.color(R.color.gray_text)), StyleSpan(Typeface.BOLD))
                    } else {
                        visibility = View.GONE
                    }
                }

                //get current point
                tvPoint.text = "${currentPoint.quantity()}"
            }
        } catch (ex: Exception) {

        }
    }

    /**
     * Both steps read the same response. The bar widths depend on the view having been measured
     * before this call.
     */
    fun setUserLevelData(userLevelData: UserLevelResponse?) {
        refreshProgress(userLevelData)
        refreshLevel(userLevelData)
    }

    fun setProfilePage(profile: ProfileModel) {
        binding.apply {
            tvName.text = profile.name.value("-")
            // The image loads asynchronously into imgProfile through Coil's shared loader, and
            // ic_mascot is shown if loading fails.
            val loader: ImageLoader = Coil.imageLoader(imgProfile.context)
            val request = ImageRequest.Builder(imgProfile.context)
                .data(profile.imageUrl)
                .target(imgProfile)
                .error(R.drawable.ic_mascot)
                .build()
            loader.enqueue(request)
        }
    }

    fun setEditProfileImage(isShow: Boolean) {
        binding.apply {
            btnEditImage.visibility = when {
                isShow -> View.VISIBLE
                else -> View.GONE
            }
        }
    }

    fun setOnProfileImageClickListener(block: () -> Unit) {
        binding.apply {
            imgProfile.setOnClickListener {
                when {
                    // A click calls block only while the edit button is visible at that moment, so
                    // setEditProfileImage(false) turns clicks off without removing the listener.
                    btnEditImage.visibility == View.VISIBLE -> block()
                }
            }
        }
    }

    fun setProfile(profile: AppProfileModel) {
        binding.apply {
            tvName.text = profile.name.value("-")
            val loader: ImageLoader = Coil.imageLoader(imgProfile.context)
            val request = ImageRequest.Builder(imgProfile.context)
                .data(profile.imageUrl)
                .target(imgProfile)
                .error(R.drawable.ic_mascot)
                .build()
            loader.enqueue(request)
        }
    }

    fun setImageProfile(file: File?) {
        binding.apply {
            when {
                // A null file does nothing and keeps whatever image is already shown.
                file != null -> {
                    val loader: ImageLoader = Coil.imageLoader(imgProfile.context)
                    val request = ImageRequest.Builder(imgProfile.context)
                        .data(file)
                        .target(imgProfile)
                        .error(R.drawable.ic_mascot)
                        .build()
                    loader.enqueue(request)
                }
            }
        }
    }

    private fun profileImage(userId: String): String {
        // The returned string embeds userId and the current time in milliseconds, so each call
        // gives a different string.
        return "https://api.vending.example/api/profile/$userId/picture?timestamp=${System.currentTimeMillis()}&type=large&device_app_id=YOUR_APP_ID"
    }
}
