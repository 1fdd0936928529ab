/*
 * Draws the store markers and clusters on a GoogleMap for a ClusterManager of StoreClusterItem. A
 * group of two or more items is drawn as one bitmap icon: its item count is drawn over
 * clusterBackground. A single item keeps its own marker, and its icon is the like resource when
 * one is set. The icon generators and the image view are built once in the constructor and reused
 * for every marker.
 */
package com.pelleren.sunvending.ui.vm.map_widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView
import com.pelleren.utils.utils.px2dp
import com.pelleren.utils.utils.value
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.ui.IconGenerator

class StoreMarkerRenderer(
    val context: Context,
    googleMap: GoogleMap,
    mClusterManager: ClusterManager<StoreClusterItem>,
    private val clusterBackground: Drawable
) : DefaultClusterRenderer<StoreClusterItem>(context, googleMap, mClusterManager) {
    private val mIconGenerator = IconGenerator(context)
    /**
     * Cluster icons have their own generator, so setting the cluster background never changes the
     * single-item generator.
     */
    private val mClusterIconGenerator = IconGenerator(context)
    private val mImageView: ImageView
    private val mDimension: Int

    init {
        mImageView = ImageView(context)
        // The same size is used for both width and height, so the image view stays square.
        mDimension = context.px2dp(24F)
        mImageView.layoutParams = ViewGroup.LayoutParams(mDimension, mDimension)
        val padding = context.px2dp(2F)
        mImageView.setPadding(padding, padding, padding, padding)
        mIconGenerator.setContentView(mImageView)
    }

    override fun onBeforeClusterItemRendered(
        clusterItem: StoreClusterItem, markerOptions: MarkerOptions
    ) {
        mIconGenerator.setBackground(null)
        // "like" holds the drawable resource id of the marker icon
        clusterItem.like?.let {
            markerOptions.icon(BitmapDescriptorFactory.fromResource(it))
        }
    }

    override fun onBeforeClusterRendered(
        cluster: Cluster<StoreClusterItem>, markerOptions: MarkerOptions
    ) {
        mClusterIconGenerator.setBackground(clusterBackground)
        markerOptions.icon(
            BitmapDescriptorFactory.fromBitmap(
                mClusterIconGenerator.makeIcon(
                    cluster.size.value()
                )
            )
        )
    }

    override fun shouldRenderAsCluster(cluster: Cluster<StoreClusterItem>): Boolean {
        // This replaces the base renderer's own size threshold. For example, a cluster of 2 items
        // gets the count icon, and a cluster of 1 is drawn as that item's own marker.
        return cluster.size.value(0).toInt() > 1
    }
}
