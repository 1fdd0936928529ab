/*
 * Shows one help-chat thread and lets the user post to it. The fragment reads a thread id from its
 * arguments, gives it to the view model, loads the thread, and renders the view model's comments
 * in a recycler, with separate layouts for the user's own messages and for others. Typed text, a
 * picked image and image removal are pushed into the view model as they happen, so the send button
 * only asks the view model to post what it already holds. Results come back through observed
 * values: comments refill the list and stop the refresh spinner, and events clear the form on
 * success or show an alert on failure.
 */
package com.pelleren.sunvending.ui.help_chat

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.pelleren.base.model.CommentHolder
import com.pelleren.base.view_model.help_chat.HelpChatCommentsEvent
import com.pelleren.base.view_model.help_chat.HelpChatCommentsViewModel
import com.pelleren.sunvending.databinding.FragmentHelpChatCommentsBinding
import com.pelleren.sunvending.databinding.ViewHolderChatMessageOtherBinding
import com.pelleren.sunvending.databinding.ViewHolderChatMessageSelfBinding
import com.pelleren.sunvending.ui.base.BaseFragment
import com.pelleren.sunvending.ui.base.SimpleRecyclerAdapter
import com.pelleren.sunvending.ui.common.AppAlertDialog
import com.pelleren.sunvending.ui.common.AppBottomSheetPhotoDialog
import com.pelleren.sunvending.ui.view_holder.ChatItemOtherViewHolder
import com.pelleren.sunvending.ui.view_holder.ChatItemSelfViewHolder
import com.pelleren.utils.event.EventObserver
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel

class HelpChatCommentsFragment :
    BaseFragment<FragmentHelpChatCommentsBinding>() {

    companion object {
        /**
         * The id is stored under the "id" key, which afterViewCreated reads back; both keys must
         * match or the thread id becomes empty.
         */
        fun newInstance(id: String) = HelpChatCommentsFragment().apply {
            arguments = bundleOf("id" to id)
        }
    }

    val viewModel by viewModel<HelpChatCommentsViewModel>()

    // View type 1 is the user's own message, 2 is a message from the other side
    val adapter = SimpleRecyclerAdapter<CommentHolder>(
        { item, _ ->
            when {
                item.self -> 1
                else -> 2
            }
        },
        { inflater, parent, viewType ->
            when {
                // Only view type 1 gets the self layout; any other type falls through to the
                // other-side layout.
                viewType == 1 -> ChatItemSelfViewHolder(
                    ViewHolderChatMessageSelfBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                )
                else -> ChatItemOtherViewHolder(
                    ViewHolderChatMessageOtherBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )

                )
            }
        },
        { item, holder ->
            when (holder) {
                is ChatItemSelfViewHolder -> holder.onBind(item)
                is ChatItemOtherViewHolder -> holder.onBind(item)
            }
        }
    )

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHelpChatCommentsBinding =
        FragmentHelpChatCommentsBinding.inflate(inflater)

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            recyclerView.adapter = adapter
            toolbar.setNavigationOnClickListener {
                parentFragmentManager.popBackStack()
            }
            swipeRefresh.setOnRefreshListener {
                viewModel.loadData()
            }
            // Hides the preview and clears the image in the view model, so the next post goes
            // without it.
            btnRemoveImage.setOnClickListener {
                containerImg.isVisible = false
                viewModel.removeImage()
            }
            btnSend.setOnClickListener { viewModel.postComment() }
            btnAddImage.setOnClickListener {
                AppBottomSheetPhotoDialog.newInstanceNoCrop(1536, 1536).also {
                    // The callback receives a path or null, and a null result changes nothing.
                    it.setCallback { url ->
                        url?.let {
                            // The preview is shown only after a path arrives, and the same File is
                            // handed to the view model for the next post.
                            val file = File(it)
                            img.load(file)
                            containerImg.isVisible = true
                            viewModel.setPostImage(file)
                        }
                    }
                }.show(childFragmentManager, "PICKER")
            }
            edtContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    // Every change copies the full text into the view model, so postComment sends
                    // whatever the field holds at that moment.
                    viewModel.setPostText(text.toString())
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
        }
        viewModel.comments.observe(viewLifecycleOwner) {
            binding.apply {
                // The spinner is stopped on every emission, whether the load came from a
                // pull-to-refresh or from the initial call.
                swipeRefresh.isRefreshing = false
                // After the list is replaced, it scrolls to the last index to keep the newest
                // comment in view. For example, 12 comments scroll to index 11 with zero offset.
                adapter.items = it
                tvEmpty.isVisible = it.isEmpty()
                (recyclerView.layoutManager as LinearLayoutManager)
                    .scrollToPositionWithOffset(adapter.items.size - 1, 0)
            }
        }
        viewModel.helpCode.observe(viewLifecycleOwner){
            binding.tvHelpId.text = "Your Help ID : $it"
        }
        viewModel.event.observe(viewLifecycleOwner, EventObserver{
            when(it){
                is HelpChatCommentsEvent.PostCommentSuccess -> {
                    binding.apply {
                        // Setting empty text fires onTextChanged, which also resets the view
                        // model's post text to empty.
                        edtContent.setText("")
                        containerImg.isVisible = false
                    }
                }
                is HelpChatCommentsEvent.PostCommentFailure -> {
                    AppAlertDialog(requireActivity()).onBind(
                        content = it.message.resolve(requireContext())
                    ).show()
                }
                else -> Unit
            }
        })
        // A missing argument becomes an empty id. The id is set before loadData so the first load
        // targets this thread.
        viewModel.threadId = arguments?.getString("id") ?: ""
        viewModel.loadData()
    }
}
