/*
 * Auto-rotating ViewPager2 carousel for big campaign items, working like the medium variant but
 * without setting a background. A page-change callback cancels rotateRunnable and reposts it after
 * ROTATION_DELAY_MILLIS, so only one advance is pending. Transformers shrink the side pages and
 * pull them inward. onBind loads the items and starts the first advance.
 */
package com.pelleren.sunvending.ui.view_holder

import android.view.View
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.pelleren.sunvending.databinding.ViewHolderCampaignRotateBinding
import com.pelleren.sunvending.ui.DashboardAdapter
import com.pelleren.sunvending.ui.base.BaseRecyclerHolderBinding
import com.pelleren.sunvending.ui.reward.AppCampaignRotateBig
import com.pelleren.utils.utils.dp2px
import kotlin.math.abs

class CampaignRotateViewHolder(private val binding: ViewHolderCampaignRotateBinding): BaseRecyclerHolderBinding(binding.root) {

    private val adapter: DashboardAdapter = DashboardAdapter()
    /**
     * Advances one page and wraps from the last item to 0: with 3 items, page 2 goes to 0.
     */
    private val rotateRunnable = Runnable {
        val nextItem = if (binding.viewPager.currentItem == adapter.itemCount - 1)
            0 else binding.viewPager.currentItem + 1
        binding.viewPager.currentItem = nextItem
    }

    init {
        val viewPage = binding.viewPager
        viewPage.adapter = adapter
        viewPage.offscreenPageLimit = 3
        viewPage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewPage.removeCallbacks(rotateRunnable)
                // Uses the file-level 5000 ms constant, so every manual swipe restarts this
                // countdown.
                viewPage.postDelayed(rotateRunnable, ROTATION_DELAY_MILLIS)
            }
        })
        val transformer = CompositePageTransformer()
        val marginPx: Int = viewPage.context.dp2px(0f)
        transformer.addTransformer(MarginPageTransformer(marginPx))
        transformer.addTransformer { page, position ->
            val scale = 0.85f + (1 - abs(position)) * 0.15f
            // Height scale is 1.0 at the centre, 0.85 one page away and 0.70 two pages away.
            page.scaleY = scale
        }
        transformer.addTransformer { page, position ->
            val translation = -viewPage.context.dp2px(10f) * 2f
            // Pulls each page toward the centre by twice 10 dp, multiplied by its position.
            page.translationX = position * translation
        }
        viewPage.setPageTransformer(transformer)
    }

    fun onBind(data: AppCampaignRotateBig) {
        this.adapter.items = data.items
        this.adapter.onItemAdapterClickListener = this.onItemAdapterClickListener
        this.binding.dotsIndicator.visibility = if (data.items.isEmpty()) View.GONE else View.VISIBLE
        this.binding.viewPager?.visibility = View.VISIBLE
        this.binding.img?.visibility = View.GONE
        this.binding.dotsIndicator.setViewPager2(binding.viewPager)
        binding.viewPager?.also {
            it.removeCallbacks(rotateRunnable)
            // The first advance comes after 2 s, and later ones use the 5 s delay from
            // onPageSelected.
            it.postDelayed(rotateRunnable, 2000)
        }
    }
}
