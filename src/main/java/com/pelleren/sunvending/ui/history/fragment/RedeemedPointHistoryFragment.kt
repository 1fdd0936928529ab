/*
 * Shows the user's redeemed purchases as a paged list and handles taps on each row. A
 * fragment-scoped HistoryRedeemedViewModel supplies the loading flag and the list. Taps go to an
 * AppHistoryViewModel scoped to the host activity, which may emit events back here. Those events
 * either open a web page or show a code dialog. Observers are attached before the first refresh is
 * requested.
 */
package com.pelleren.sunvending.ui.history.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.pelleren.base.fullImage
import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.FragmentRedeemedPointHistoryBinding
import com.pelleren.sunvending.model.AppPurchase
import com.pelleren.sunvending.ui.base.BaseFragment
import com.pelleren.sunvending.ui.detail.CampaignType
import com.pelleren.sunvending.ui.history.AppHistoryViewModel
import com.pelleren.sunvending.ui.history.HistoryEarnViewModelEvent
import com.pelleren.sunvending.ui.history.HistoryRedeemedViewModel
import com.pelleren.sunvending.ui.history.HistoryUseViewModelEvent
import com.pelleren.sunvending.ui.history.adapter.HistoryAdapter
import com.pelleren.sunvending.ui.interfaces.OnItemAdapterClickListener
import com.pelleren.sunvending.ui.reward.AppShowCodeDialog
import com.pelleren.sunvending.ui.webview.WebViewActivity
import com.pelleren.sunvending.utils.copyToClipBoard
import com.pelleren.utils.event.EventObserver
import com.pelleren.utils.utils.quantity
import com.pelleren.utils.utils.value
import org.koin.androidx.viewmodel.ext.android.viewModel

class RedeemedPointHistoryFragment : BaseFragment<FragmentRedeemedPointHistoryBinding>(), OnItemAdapterClickListener {
  /**
   * Taken from the activity's ViewModelProvider, so it is the same instance as any other user of
   * that activity's AppHistoryViewModel; assigned only when the fragment has an activity.
   */
  private lateinit var mainViewModel: AppHistoryViewModel
  /**
   * Created by Koin and scoped to this fragment, unlike mainViewModel.
   */
  private val viewModel by viewModel<HistoryRedeemedViewModel>()
  /**
   * Kept as a field, so it is reattached to the RecyclerView each time afterViewCreated runs.
   */
  private val adapter = HistoryAdapter()

  override fun createBinding(
    inflater: LayoutInflater,
    container: ViewGroup?
  ) = FragmentRedeemedPointHistoryBinding.inflate(inflater, container, false)

  override fun afterViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    activity?.let {
      mainViewModel = ViewModelProvider(it).get(AppHistoryViewModel::class.java)
    }

    /**
     * RecyclerView
     */
    binding.recyclerView.adapter = adapter
    adapter.onItemAdapterClickListener = this
    // Scrolling near the end asks the view model for the next page.
    adapter.setOnLoadMoreListener(binding.recyclerView) { viewModel.loadMore() }

    /**
     * View Model
     */
    viewModel.loadingState.observe(
      viewLifecycleOwner,
      EventObserver { value ->
        binding.loadingView.root.visibility = if (value) View.VISIBLE else View.GONE
      }
    )
    viewModel.purchaseList.observe(
      viewLifecycleOwner,
      {
        // A null list and an empty list both show the no-data layout.
        binding.layoutNoData.root.visibility = if (it == null || it.isEmpty()) View.VISIBLE else View.GONE
        // Null becomes an empty list, so old rows are cleared.
        adapter.data = it ?: ArrayList()
      }
    )

    // Only openWebsite is acted on; other earn events are ignored.
    mainViewModel.earnEvent.observe(
      viewLifecycleOwner,
      EventObserver { event ->
        when (event) {
          is HistoryEarnViewModelEvent.openWebsite -> startActivity(WebViewActivity.newIntent(requireActivity(), event.url))
        }
      }
    )

    mainViewModel.useEvent.observe(
      viewLifecycleOwner,
      EventObserver { event ->
        when (event) {
          is HistoryUseViewModelEvent.UseSuccess -> {
            val appPurchase = event.purchase
            // A missing expireIn or redeemDate is passed to the dialog as 0.
            AppShowCodeDialog(
              name = appPurchase.name.value(),
              points = appPurchase.pointPerUnit?.quantity(),
              imgUrl = appPurchase.fullImageUrl.value().fullImage(),
              code = appPurchase.serial.value(),
              expireIn = appPurchase.expireIn?.toLong() ?: 0,
              redeemDate = appPurchase.redeemDate ?: 0,
              initialCodeType = appPurchase.barcode,
              context = requireContext()
            ).onBind().show()
          }
          is HistoryUseViewModelEvent.Failure -> {
          }
        }
      }
    )

    // The first load is requested only after every observer above is attached.
    viewModel.refresh()
  }

  override fun clickItem(
    view: View?,
    resId: Int,
    position: Int,
    item: Any?
  ) {
    // resId names the view inside the row that was tapped; each branch casts item to AppPurchase.
    when (resId) {
      R.id.content -> {
        mainViewModel.openInterfaceWebsite(item as AppPurchase)
      }
      R.id.tv_status -> {
        item as AppPurchase
        // INTERFACE items go through openInterfaceWebsite rather than use, matching a tap on the row content.
        if (item.type == CampaignType.INTERFACE.value()) {
          mainViewModel.openInterfaceWebsite(item)
        } else {
          mainViewModel.use(item)
        }
      }
      R.id.iv_copy_parcel_no -> {
        val purchase = item as AppPurchase
        // Copies only when the fragment still has a context.
        context?.let { purchase.parcelNo.value().copyToClipBoard(it) }
      }
    }
  }
}
