package com.pelleren.sunvending.ui.view_holder

import com.pelleren.sunvending.databinding.ViewHolderEmptyBinding
import com.pelleren.sunvending.ui.base.BaseRecyclerHolderBinding

/**
 * A row for view types an adapter does not know. It binds nothing.
 */
class EmptyViewHolder(val binding: ViewHolderEmptyBinding) : BaseRecyclerHolderBinding(binding.root)
