/*
 * Binds a personal home post shown as an image. CustomItemChildImage draws the post, a share
 * marker is shown or hidden, and a tap on the row asks for the post detail.
 */
package app.deli.com.snapble.ui.main.personal_home.viewholder

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.personal_home.CustomItemChildImage
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import com.github.dhl.linkablelog.Log
import com.skydoves.transformationlayout.TransformationLayout

class ItemImagePersonalHomeViewHolder(view: View) :
    BasePersonalHomeViewHolder(view) {

    @SuppressLint("CheckResult")
    override fun bindImageData(
        data: PersonalHomeData,
        onItemClick: (View, CallBackData, ActionClick) -> Unit,
        pos : Int
    ) {
        Log.d("ItemImagePersonalHomeViewHolder" , "bindImageData")
        val view = itemView
        view.findViewById<CustomItemChildImage>(R.id.customImagePersonalHome)?.apply {
            setImageData(data, onItemClick)
        }

        // The first callback shows imgPostShare and the second hides it. Both states are set
        // because a recycled row may still carry the marker from an earlier post.
        checkPostShareAnotherPost(data , {
            view.findViewById<AppCompatImageView>(R.id.imgPostShare)?.apply {
                toVisible()
            }
        },{
            view.findViewById<AppCompatImageView>(R.id.imgPostShare)?.apply {
                toGone()
            }
        })

        // pos is captured at bind time, so the callback gets the position this row had when it was
        // bound. The TransformationLayout and the data go with it.
        view.setOnClickListener {
            onItemClick(
                view,
                CallBackData(
                    view = view.findViewById<TransformationLayout>(R.id.itemImageTransformationLayout),
                    position = pos,
                    dataPersonalHome = data,
                ),
                ActionClick.REQUEST_ITEM_PERSONAL_POST_DETAIL
            )
        }
    }


}
