/*
 * Shows mission menu models in a RecyclerView, one MissionMenuItemViewHolder row per entry.
 * Replacing data redraws every row. Each bind also hands the row the adapter's click listener as
 * it stands at that moment, so a listener set before binding reaches all rows.
 */
package com.pelleren.sunvending.ui.mission_list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelleren.sunvending.databinding.ViewHolderMissionMenuItemBinding
import com.pelleren.sunvending.ui.base.BaseRecyclerAdapter
import com.pelleren.sunvending.ui.mission_list.model.AppMissionMenuModel
import com.pelleren.sunvending.ui.mission_list.view_holder.MissionMenuItemViewHolder

class MissionAdapter : BaseRecyclerAdapter() {

    var data: List<AppMissionMenuModel> = emptyList()
        set(value) {
            field = value
            // Full refresh with no diffing, so every visible row is rebound even when only one
            // entry changed.
            notifyDataSetChanged()
        }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            ViewHolderMissionMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MissionMenuItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with((holder as MissionMenuItemViewHolder)) {
            onBind(data[position])
            onItemAdapterClickListener = this@MissionAdapter.onItemAdapterClickListener
        }
    }

    override fun getItemCount(): Int = data.size
}
