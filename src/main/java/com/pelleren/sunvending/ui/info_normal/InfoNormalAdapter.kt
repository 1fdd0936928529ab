/*
 * Shows a list of NormalItem rows, each bound through a NormalItemViewHolder. The owner replaces
 * the whole list through data and sets onItemAdapterClickListener, which every bound holder
 * receives.
 */
package com.pelleren.sunvending.ui.info_normal

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelleren.sunvending.databinding.ViewHolderNormalItemBinding
import com.pelleren.sunvending.model.NormalItem
import com.pelleren.sunvending.ui.base.BaseRecyclerAdapter
import com.pelleren.sunvending.ui.view_holder.NormalItemViewHolder

class InfoNormalAdapter : BaseRecyclerAdapter() {

    /**
     * Only assigning a new list refreshes the rows; changing the current list in place does not
     * notify the RecyclerView.
     */
    var data: ArrayList<NormalItem> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ViewHolderNormalItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NormalItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder builds a NormalItemViewHolder for every
        // viewType.
        val holder = holder as NormalItemViewHolder
        holder.onBind(data[position])
        // Set on each bind, so holders also get a listener assigned after the adapter was
        // attached.
        holder.onItemAdapterClickListener = onItemAdapterClickListener
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
