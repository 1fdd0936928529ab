/*
 * Shows a list of AppMissionEarnModel rows in a RecyclerView, with one MissionEarnItemViewHolder
 * per item. Setting data redraws the whole list, and each bind hands the row's model and the
 * adapter's click listener to the holder.
 */
package com.pelleren.sunvending.ui.mission_earn.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelleren.sunvending.databinding.ViewHolderMissionEarnItemBinding
import com.pelleren.sunvending.ui.base.BaseRecyclerAdapter
import com.pelleren.sunvending.ui.mission_earn.model.AppMissionEarnModel
import com.pelleren.sunvending.ui.mission_earn.view_holder.MissionEarnItemViewHolder

class MissionEarnAdapter : BaseRecyclerAdapter() {

    var data: List<AppMissionEarnModel> = emptyList()
        set(value) {
            field = value
            // Every row is redrawn because no diff is computed, so even assigning an equal list
            // rebinds all rows.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MissionEarnItemViewHolder(
            ViewHolderMissionEarnItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates MissionEarnItemViewHolder, so this cast holds for
        // every holder this adapter receives.
        holder as MissionEarnItemViewHolder
        holder.onBind(data[position])
        // The listener is set on every bind, so recycled holders always carry the adapter's
        // current listener.
        holder.onItemAdapterClickListener = onItemAdapterClickListener
    }

    override fun getItemCount(): Int {
        return data.size
    }

}
