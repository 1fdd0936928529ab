/*
 * Shows an auto-advancing carousel of campaign items on a grey background, with a dots indicator
 * under it. The init block connects one DashboardAdapter to the ViewPager2 and stacks page
 * transformers that shrink the side pages and pull them inward. onBind fills that adapter and
 * starts the timer. rotateRunnable moves one page forward, and every page selection, manual or
 * automatic, cancels and reposts it, so at most one advance is pending.
 */
package com.pelleren.sunvending.ui.view_holder

import android.view.View
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.ViewHolderCampaignRotateMediumBinding
import com.pelleren.sunvending.ui.DashboardAdapter
import com.pelleren.sunvending.ui.base.BaseRecyclerHolderBinding
import com.pelleren.sunvending.ui.reward.AppCampaignRotateMedium
import com.pelleren.utils.utils.dp2px
import kotlin.math.abs

class CampaignRotateMediumViewHolder(private val binding: ViewHolderCampaignRotateMediumBinding): BaseRecyclerHolderBinding(binding.root) {

    private val adapter: DashboardAdapter = DashboardAdapter()
    /**
     * Wraps from the last page back to 0: with 4 items, page 3 goes to 0 and page 1 goes to 2.
     */
    private val rotateRunnable = Runnable {
        val nextItem = if (binding.viewPager.currentItem == adapter.itemCount - 1)
            0 else binding.viewPager.currentItem + 1
        binding.viewPager.currentItem = nextItem
    }
    /**
     * The page-change callback in init uses this per-instance value, not the top-level constant of
     * the same name.
     */
    private val ROTATION_DELAY_MILLIS: Long = 5000 // 5 seconds

    init {
        val viewPage = binding.viewPager
        viewPage.adapter = adapter
        // Keeps three pages on each side attached, so neighbours are laid out and visible beside
        // the current page.
        viewPage.offscreenPageLimit = 3
        viewPage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewPage.removeCallbacks(rotateRunnable)
                viewPage.postDelayed(rotateRunnable, ROTATION_DELAY_MILLIS)
            }
        })
        val transformer = CompositePageTransformer()
        val marginPx: Int = viewPage.context.dp2px(0f)
        transformer.addTransformer(MarginPageTransformer(marginPx))

        // Adjust scale for side items, ensuring differences are visible
        transformer.addTransformer { page, position ->
            // More pronounced scale for items further from the center
            // This makes the side views smaller
            val scale = 0.85f + (1 - abs(position)) * 0.15f
            // Only height changes: position 0 keeps 1.0, position ±1 gives 0.85 and position ±2
            // gives 0.70.
            page.scaleY = scale
        }

        // Shift pages toward the center in proportion to their distance from it
        transformer.addTransformer { page, position ->
            val translation = -viewPage.context.dp2px(10f) * 2f
            // Take d as 10 dp in pixels: a page at position 1 moves left by 2d and one at -1 moves
            // right by 2d, which narrows the gaps.
            page.translationX = position * translation
        }
        viewPage.setPageTransformer(transformer)
    }

    fun onBind(data: AppCampaignRotateMedium) {
        this.adapter.items = data.items
        this.adapter.onItemAdapterClickListener = this.onItemAdapterClickListener
        this.binding.root.setBackgroundColor(getColor(R.color.grey_rotate_bg))
        this.binding.dotsIndicator.visibility = if (data.items.isEmpty()) View.GONE else View.VISIBLE
        this.binding.viewPager?.visibility = View.VISIBLE
        this.binding.img?.visibility = View.GONE
        this.binding.dotsIndicator.setViewPager2(binding.viewPager)
        binding.viewPager?.also {
            it.removeCallbacks(rotateRunnable)
            // The first advance comes after 2 s, while later pages wait the 5 s delay set in
            // onPageSelected.
            it.postDelayed(rotateRunnable, 2000)
        }
    }
}
