/*
 * Fills a profile search result row from PersonalHomeData: a rounded image from the owner's
 * avatar, the post content as title, the owner name and the object type. On each bind, exactly one
 * of the owner-present and owner-absent branches runs. The type text and the click that reports
 * the post uuid are set in both cases.
 */
package app.deli.com.snapble.ui.main.my_profile_search.view_holder

import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData

import com.skydoves.transformationlayout.TransformationLayout

class ItemProfileSearchViewHolder(view: View) : BaseProfileSearchViewHolder(view) {
    override fun bindSearchData(
        data: PersonalHomeData,
        listener: (View, CallBackData, ActionClick) -> Unit
    ) {
        itemView.apply {
            // The radius is set on every bind, before either branch loads an image into the same
            // view.
            findViewById<CustomShimmerImage>(R.id.csiPost)?.apply {
                setCornerRadius(itemView.resources.getDimension(R.dimen._8sdp))
            }

            // Image, title and name are set when an owner exists. A missing owner or avatar resets
            // them, so a recycled row keeps nothing of the post it showed before.
            data.owner?.let { owner ->
                val avatar = owner.avatar
                if(avatar != null){
                    findViewById<CustomShimmerImage>(R.id.csiPost)?.apply {
                        loadAvatarThumb(owner.getRawStringImage(avatar))
                    }
                } else {
                    findViewById<CustomShimmerImage>(R.id.csiPost)?.apply {
                        loadAvatarThumb(null)
                    }
                }

                findViewById<AppCompatTextView>(R.id.tvPostTitle)?.apply {
                    text = data.content
                }

                findViewById<AppCompatTextView>(R.id.tvPostName)?.apply {
                    text = owner.name
                }
            }
            // let runs only for a non-null owner, so this separate check covers the remaining case
            // and still sets the title from the content.
            if (data.owner == null) {
                findViewById<CustomShimmerImage>(R.id.csiPost)?.apply {
                    loadAvatarThumb(null)
                }

                findViewById<AppCompatTextView>(R.id.tvPostTitle)?.apply {
                    text = data.content
                }

                findViewById<AppCompatTextView>(R.id.tvPostName)?.apply {
                    text = null
                }
            }

            findViewById<AppCompatTextView>(R.id.tvTypePost)?.apply {
                text = data.objectType
            }

            // Inside the click lambda, this is itemView, the apply receiver. The
            // TransformationLayout is therefore looked up at tap time and is null if the layout
            // lacks that id. It is sent in CallBackData's view together with the post uuid.
            setOnClickListener {
                listener(
                    itemView,
                    CallBackData(
                        value1 = data.uuid,
                        view = this.findViewById<TransformationLayout>(R.id.itemImageTransformationLayout)
                    ),
                    ActionClick.REQUEST_ITEM_PERSONAL_POST_DETAIL
                )
            }
        }
    }
}
