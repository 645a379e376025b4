/*
 * Binds a text-only post in the personal home feed. CustomItemChildText renders the post body and
 * receives the same click callback. The share icon is shown or hidden through
 * checkPostShareAnotherPost, and a click on the whole row requests the post detail screen. The
 * click payload carries the adapter position, the post data and the row's TransformationLayout,
 * which the receiver can use as a transition view.
 */
package app.deli.com.snapble.ui.main.personal_home.viewholder

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.personal_home.CustomItemChildText
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData
import app.deli.com.snapble.util.toVisible
import com.skydoves.transformationlayout.TransformationLayout

class ItemTextPersonalHomeViewHolder(
    view: View
) : BasePersonalHomeViewHolder(view) {

    override fun bindTextData(
        data: PersonalHomeData,
        onClick: (View, CallBackData, ActionClick) -> Unit,
        pos: Int
    ) {
        with(itemView) {
            findViewById<CustomItemChildText>(R.id.customTextPersonalHome)?.setTextData(data, onClick)
            // Of the two lambdas passed here, one shows imgPostShare and the other sets it to
            // GONE. Both set the visibility outright, so a recycled row does not keep the icon
            // state of an earlier post.
            checkPostShareAnotherPost(data, {
                findViewById<AppCompatImageView>(R.id.imgPostShare)?.toVisible()
            },{
                findViewById<AppCompatImageView>(R.id.imgPostShare)?.visibility = View.GONE
            })
            setOnClickListener {
                // The transformation layout is looked up when the click happens, not at bind time,
                // and goes into CallBackData as view.
                val transitionItemImage = findViewById<TransformationLayout>(R.id.itemImageTransformationLayout)
                onClick.invoke(
                    itemView,
                    CallBackData(
                        position = pos,
                        dataPersonalHome = data,
                        view = transitionItemImage
                    ),
                    ActionClick.REQUEST_ITEM_PERSONAL_POST_DETAIL)
            }
        }
    }
}
