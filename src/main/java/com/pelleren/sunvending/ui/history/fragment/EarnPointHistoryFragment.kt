/*
 * Shows a paged history of earned points filtered by month and year. Setup binds the list adapter,
 * observes the view model's campaigns and page state, then starts the first load; scrolling to the
 * end asks for more rows after the last row's key. Tapping the month or year field opens a popup
 * of months or Buddhist-era years, and a pick updates the label and the view model's filter, then
 * reloads. Tapping a row's status view opens a code dialog for that item.
 */
package com.pelleren.sunvending.ui.history.fragment

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.FragmentEarnPointHistoryBinding
import com.pelleren.sunvending.databinding.LayoutSelecterBinding
import com.pelleren.sunvending.model.AppPurchase
import com.pelleren.sunvending.ui.base.BaseFragment
import com.pelleren.sunvending.ui.history.HistoryEarnPageState
import com.pelleren.sunvending.ui.history.HistoryEarnViewModel
import com.pelleren.sunvending.ui.history.adapter.HistoryEarnAdapter
import com.pelleren.sunvending.ui.history.adapter.SelectMonthAdapter
import com.pelleren.sunvending.ui.interfaces.OnItemAdapterClickListener
import com.pelleren.sunvending.ui.reward.AppShowCodeDialog
import com.pelleren.sunvending.utils.format2LenStr
import com.pelleren.sunvending.utils.getCurrentMonth
import com.pelleren.sunvending.utils.getMonths
import com.pelleren.sunvending.utils.getYear
import com.pelleren.utils.utils.quantity
import com.pelleren.utils.utils.value

import org.koin.androidx.viewmodel.ext.android.viewModel

class EarnPointHistoryFragment : BaseFragment<FragmentEarnPointHistoryBinding>(), OnItemAdapterClickListener {

    private val viewModel: HistoryEarnViewModel by viewModel()
    private val adapter = HistoryEarnAdapter()
    private val adapterMonth = SelectMonthAdapter()
    /**
     * Built once; positions 0 to 11 stand for months 1 to 12, both when seeding the label (a
     * current month of 3 reads months[2]) and when a picked position becomes a month number.
     */
    private val months: ArrayList<String> = getMonths(true)
    private var years: ArrayList<String> = arrayListOf()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentEarnPointHistoryBinding = FragmentEarnPointHistoryBinding.inflate(inflater, container, false)

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            recyclerView.adapter = adapter
            adapter.onItemAdapterClickListener = this@EarnPointHistoryFragment
            tvMonth.text = months[getCurrentMonth().toInt() - 1]
            // Year shown in the Buddhist era
            tvYear.text = (getYear() + 543).value()
            // Year choices come from the view model already in the Buddhist era, since picking one
            // subtracts 543.
            years = viewModel.buddhistYears()


            // Paging uses the last loaded row's rowKey as the cursor, so it needs at least one
            // row: last() throws on an empty list.
            adapter.setOnLoadMoreListener(recyclerView) {
                viewModel.loadMore(adapter.data.last().rowKey.value())
            }
            llMonth.setOnClickListener {
                selectedMonth(it)
            }
            // Same popup as the month field; false switches it to the year list.
            llYear.setOnClickListener {
                selectedMonth(it, false)
            }


            viewModel.campaigns.observe(viewLifecycleOwner) {
                adapter.data = it
            }

            viewModel.pageState.observe(viewLifecycleOwner) { state ->
                when (state) {
                    is HistoryEarnPageState.Data -> {
                        loadingView.root.visibility = View.GONE
                        layoutNoData.root.visibility = View.GONE
                    }

                    is HistoryEarnPageState.Loading -> {
                        loadingView.root.visibility = View.VISIBLE
                        layoutNoData.root.visibility = View.GONE
                    }

                    is HistoryEarnPageState.Empty -> {
                        loadingView.root.visibility = View.GONE
                        // Show Empty UI
                        layoutNoData.root.visibility = View.VISIBLE
                    }
                }
            }

            viewModel.loadData()
        }
    }

    /**
     * Builds a new popup per tap but reuses one SelectMonthAdapter, refilling it with months or
     * years for this call.
     */
    private fun selectedMonth(view: View, isMonth: Boolean = true) {
        val layoutSelecter = LayoutSelecterBinding.inflate(LayoutInflater.from(requireContext()))
        val layout = layoutSelecter.root
        val window = PopupWindow(requireContext())
        window.contentView = layout
        window.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // The popup matches the tapped field's measured width.
        window.width = view.measuredWidth
        window.isOutsideTouchable = true
        window.isFocusable = true

        layoutSelecter.recyclerView.adapter = adapterMonth
        adapterMonth.data  = if(isMonth) months else years

        // Replaced on every open so the callback captures this call's isMonth flag and window.
        adapterMonth.onItemAdapterClickListener = object : OnItemAdapterClickListener{
            override fun clickItem(view: View?, resId: Int, position: Int, item: Any?) {
                val month = item as? String
                if(month!=null){
                    if(isMonth){
                        binding.tvMonth.text = month
                        // Position 2 gives month 3, passed through format2LenStr before the view
                        // model stores it.
                        viewModel.month = format2LenStr(position+1).value()
                    }else{
                        binding.tvYear.text = month
                        // Convert the Buddhist-era year back to the Gregorian year
                        viewModel.year = (month.toInt() - 543).value()
                    }
                    // Each pick refetches with the new filter before closing; a null item leaves
                    // the popup open.
                    viewModel.loadData()
                    window.dismiss()
                }
            }
        }

        window.setBackgroundDrawable(BitmapDrawable())
        window.showAsDropDown(view, 0, 8)
    }


    override fun clickItem(view: View?, resId: Int, position: Int, item: Any?) {
        // Only taps on the status view react; other ids are ignored.
        if (resId == R.id.tv_status) {
            item as AppPurchase
            // Absent expiry and redeem date fall back to 0L; a null pointPerUnit stays null.
            AppShowCodeDialog(
                item.name.value(),
                item.pointPerUnit?.quantity(),
                null,
                item.serial.value(),
                item.expireIn?.toLong() ?: 0L,
                item.redeemDate ?: 0L,
                item.barcode,
                requireContext()
            ).onBind().show()
        }
    }
}
