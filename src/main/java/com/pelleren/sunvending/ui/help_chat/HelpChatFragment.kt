/*
 * Shows the user's help threads in a pull-to-refresh list backed by HelpChatViewModel, whose
 * helpCode and threads LiveData drive the header text, list contents and empty label. The create
 * button opens CreateHelpThreadDialogFragment, which calls back through the Listener methods here;
 * each edit and the final submit is forwarded to the view model. Tapping a thread's link opens its
 * comments screen on the parent fragment manager's back stack.
 */
package com.pelleren.sunvending.ui.help_chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.pelleren.api_client.entity.request_help.RequestHelp
import com.pelleren.base.view_model.help_chat.HelpChatViewModel
import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.FragmentHelpChatBinding
import com.pelleren.sunvending.databinding.ViewHolderThreadItemBinding
import com.pelleren.sunvending.ui.base.BaseFragment
import com.pelleren.sunvending.ui.base.SimpleRecyclerAdapter
import com.pelleren.sunvending.ui.interfaces.OnItemAdapterClickListener
import com.pelleren.sunvending.ui.view_holder.ThreadItemViewHolder
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

class HelpChatFragment : BaseFragment<FragmentHelpChatBinding>(), CreateHelpThreadDialogFragment.Listener, OnItemAdapterClickListener  {

    private val viewModel by viewModel<HelpChatViewModel>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentHelpChatBinding.inflate(layoutInflater)

    // The adapter's first constructor parameter keeps its default value
    val adapter = SimpleRecyclerAdapter<RequestHelp>(creator = {inflater: LayoutInflater, parent: ViewGroup, viewType: Int ->
        ThreadItemViewHolder(ViewHolderThreadItemBinding.inflate(inflater, parent, false))
    } , binder = { item: RequestHelp, holder: RecyclerView.ViewHolder ->
        (holder as ThreadItemViewHolder).onBind(item)
    })

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.adapter = adapter
        adapter.onItemAdapterClickListener = this
        binding.btnCreate.setOnClickListener {
            // The dialog is seeded from the view model's tmpPostText and tmpPostImage, so draft
            // values held there outlast the dialog.
            val dialog = CreateHelpThreadDialogFragment.newInstance(
                viewModel.tmpPostText,
                viewModel.tmpPostImage
            )
            dialog.show(childFragmentManager, "CREATE")
        }
        binding.toolbar.setNavigationOnClickListener {
            // Back navigation closes the whole hosting activity instead of popping a fragment.
            requireActivity().finish()
        }

        binding.swipeRefresh.setOnRefreshListener {
            viewModel.loadData()
        }

        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are not stacked when it is recreated.
        viewModel.helpCode.observe(viewLifecycleOwner, Observer {
            binding.tvHelpId.text = "Your Help ID : $it"
        })

        viewModel.threads.observe(viewLifecycleOwner, Observer {
            binding.swipeRefresh.isRefreshing = false
            adapter.items = it
            // For example, zero threads makes tvEmpty VISIBLE.
            binding.tvEmpty.visibility = if(it.isNotEmpty()) View.GONE else View.VISIBLE
        })
        viewModel.loadData()
    }

    override fun setPostText(text: String) {
        viewModel.setPostText(text)
    }

    override fun setPostImage(image: File) {
        viewModel.setPostImage(image)
    }

    override fun removeImage() {
        viewModel.removeImage()
    }

    override fun submit() {
        viewModel.postThread()
    }

    /**
     * Only clicks with resId link_thread_item act; other ids are ignored.
     */
    override fun clickItem(view: View?, resId: Int, position: Int, item: Any?) {
        when (resId) {
            R.id.link_thread_item -> {
                // The comments screen is added over this fragment, not in place of it, and the
                // back stack entry lets Back remove it again.
                val tr = parentFragmentManager.beginTransaction()
                tr.add(R.id.container, HelpChatCommentsFragment.newInstance("${(item as RequestHelp).buzzKey}"))
                tr.addToBackStack("MAIN")
                tr.commit()
            }
        }
    }
}
