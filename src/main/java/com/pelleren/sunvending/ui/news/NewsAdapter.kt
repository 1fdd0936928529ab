/*
 * Feeds a list of AppCampaign items to a RecyclerView, one SearchNewsItemViewHolder per row. The
 * list is swapped as a whole, and each bind passes the adapter's click listener on to the holder.
 */
package com.pelleren.sunvending.ui.news

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelleren.sunvending.databinding.ViewHolderSearchNewsItemBinding
import com.pelleren.sunvending.model.AppCampaign
import com.pelleren.sunvending.ui.base.BaseRecyclerAdapter
import com.pelleren.sunvending.ui.view_holder.SearchNewsItemViewHolder

class NewsAdapter : BaseRecyclerAdapter() {

    var data: List<AppCampaign> = emptyList()
        set(value) {
            // Any assignment redraws every row, because the old and new lists are not compared.
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ViewHolderSearchNewsItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SearchNewsItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates SearchNewsItemViewHolder
        // instances; any other holder type would throw here.
        with(holder as SearchNewsItemViewHolder) {
            onBind(this@NewsAdapter.data[position])
            onItemAdapterClickListener = this@NewsAdapter.onItemAdapterClickListener
        }

    }

    override fun getItemCount(): Int {
        return data.size
    }
}
