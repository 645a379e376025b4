/*
 * Binds a personal home post shown as a link preview, with the same share-marker and row-tap
 * handling as the image row.
 */
package app.deli.com.snapble.ui.main.personal_home.viewholder

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.personal_home.CustomItemChildLink
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import com.skydoves.transformationlayout.TransformationLayout

class ItemLinkPersonalHomeViewHolder(view: View) :
    BasePersonalHomeViewHolder(view) {


    @SuppressLint("CheckResult")
    override fun bindLinkData(
        data: PersonalHomeData,
        onItemClick: (View, CallBackData, ActionClick) -> Unit,
        pos : Int
    ) {
        val view = itemView
        // The child view receives onItemClick as well as the data.
        view.findViewById<CustomItemChildLink>(R.id.customLinkPersonalHome)?.apply {
            setLinkData(data, onItemClick)
        }

        // The hiding branch matters here too: a recycled row must lose the marker when the second
        // callback runs.
        checkPostShareAnotherPost(data , {
            view.findViewById<AppCompatImageView>(R.id.imgPostShare)?.apply {
                toVisible()
            }
        },{
            view.findViewById<AppCompatImageView>(R.id.imgPostShare)?.apply {
                toGone()
            }
        })

        // The row looks up R.id.itemImageTransformationLayout, the same id the image row uses. If
        // this layout lacks that id, findViewById returns null and CallBackData.view is null.
        view.setOnClickListener {
            onItemClick(
                view,
                CallBackData(
                    view = view.findViewById<TransformationLayout>(R.id.itemImageTransformationLayout),
                    position = pos,
                    dataPersonalHome = data
                ),
                ActionClick.REQUEST_ITEM_PERSONAL_POST_DETAIL
            )
        }
    }
}
