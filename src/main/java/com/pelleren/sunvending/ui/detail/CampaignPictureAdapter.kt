/*
 * A RecyclerView adapter that shows a list of campaign pictures, creating one image view holder
 * per row and binding the picture at each position.
 */
package com.pelleren.sunvending.ui.detail

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelleren.api_client.entity.campaign.Picture
import com.pelleren.sunvending.databinding.ViewHolderCampaignImageBinding
import com.pelleren.sunvending.ui.base.BaseRecyclerAdapter
import com.pelleren.sunvending.ui.view_holder.CampaignImageViewHolder

class CampaignPictureAdapter : BaseRecyclerAdapter() {

    var items: List<Picture> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CampaignImageViewHolder(
                ViewHolderCampaignImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only this holder type.
        val campaignImageViewHolder = holder as CampaignImageViewHolder
        campaignImageViewHolder.onBind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
