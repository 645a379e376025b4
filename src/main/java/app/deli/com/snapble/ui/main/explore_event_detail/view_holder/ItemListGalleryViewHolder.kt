/*
 * Binds one event gallery image as a rounded shimmer image with a 12sdp corner radius. A tap sends
 * the image path to the listener, with a fixed endpoint name in value2, to request the full slide
 * show.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view_holder

import android.view.View

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.explore_event_detail.EventGalleryData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.custom.TypeCustomShimmerImage

class ItemListGalleryViewHolder(view: View) : BasePopUpViewHolder(view) {

    override fun bindGalleryData(
        data: EventGalleryData,
        listener: (View, CallBackData, ActionClick) -> Unit,
    ) {

        val itemView = this.itemView

        // Unlike the click line below, this call has no safe call, so a layout without csiGallery
        // throws NullPointerException here.
        itemView.findViewById<CustomShimmerImage>(R.id.csiGallery).changeTypeImage(
            data.path,
            TypeCustomShimmerImage.TypeRoundImageShape.shape,
            itemView.resources.getDimension(R.dimen._12sdp)
        )


        itemView.findViewById<CustomShimmerImage>(R.id.csiGallery)?.setOnClickListener {
            listener.invoke(
                itemView,
                CallBackData(
                    data.path,
                    value2 = "ENDPOINT_SERVER_GET_LIST_EVENT_GALLERY"
                ),
                ActionClick.REQUEST_FULL_SLIDE_SHOW
            )
        }

    }

}
