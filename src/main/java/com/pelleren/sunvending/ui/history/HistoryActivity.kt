/*
 * Hosts the earn and redeem history lists in a single container. The starting type comes from the
 * launching intent, and the two buttons switch it. Each switch asks AppHistoryViewModel to post an
 * OpenFragment event, which this activity answers by replacing the container's fragment.
 */
package com.pelleren.sunvending.ui.history

import android.content.Context
import android.content.Intent
import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.ActivityHistoryBinding
import com.pelleren.sunvending.ui.base.BaseActivity
import com.pelleren.utils.event.EventObserver
import org.koin.androidx.viewmodel.ext.android.viewModel

class HistoryActivity : BaseActivity<ActivityHistoryBinding>() {

    private var type: String = HistoryViewType.EARN_POINT

    private val viewModel by viewModel<AppHistoryViewModel>()

    override fun createBinding(): ActivityHistoryBinding {
        // Read here so the type is set before afterSetContent calls replaceByType. Missing extras
        // or a missing key both fall back to EARN_POINT.
        type = intent.extras?.getString("type", HistoryViewType.EARN_POINT) ?: HistoryViewType.EARN_POINT
        return ActivityHistoryBinding.inflate(layoutInflater)
    }

    override fun afterSetContent() {
        binding.toolbar.setOnNavigationClickListener {
            finish()
        }

        binding.btnEarn.setOnClickListener {
            type = HistoryViewType.EARN_POINT
            replaceByType()
        }

        binding.btnBurn.setOnClickListener {
            type = HistoryViewType.REDEEM_POINT
            replaceByType()
        }

        // The observer is registered before the first replaceByType call below, so the initial
        // OpenFragment event is handled here.
        viewModel.appEvent.observe(this, EventObserver { event ->
            when (event) {
                is AppHistoryViewModelEvent.OpenFragment -> {
                    supportFragmentManager.beginTransaction().apply {
                        replace(R.id.container, event.fragment, event.tag)
                    }.commit()
                }
                else -> Unit
            }
        })

        replaceByType()
    }

    fun replaceByType() {
        // For an unknown type neither button is selected, while selectTap still shows the earn
        // fragment.
        binding.btnEarn.isSelected = type == HistoryViewType.EARN_POINT
        binding.btnBurn.isSelected = type == HistoryViewType.REDEEM_POINT
        viewModel.selectTap(type)
    }

    companion object {
        fun newIntent(
            context: Context,
            viewType: String
        ) = Intent(context, HistoryActivity::class.java).apply {
            // This key must match the one read in createBinding, or every launch falls back to the
            // earn view.
            putExtra("type", viewType)
        }
    }
}
