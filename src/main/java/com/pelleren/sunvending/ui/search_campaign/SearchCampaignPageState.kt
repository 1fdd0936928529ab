/*
 * The three states of the search screen: loading, no results, or results.
 */
package com.pelleren.sunvending.ui.search_campaign

sealed class SearchCampaignPageState {
    object Loading: SearchCampaignPageState()
    object Empty : SearchCampaignPageState()
    object Data : SearchCampaignPageState()
}
