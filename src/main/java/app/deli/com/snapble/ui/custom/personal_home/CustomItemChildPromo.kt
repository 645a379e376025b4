/*
 * Builds a promo feed item whose content layout sits in a ViewStub inside a loading-background
 * layout and is inflated at construction. getUserData fills the poster's avatar and name.
 * setPreviewImage swaps the video view for a rounded preview image, and showShare reveals the
 * share icon. All of them reach the stub's views through nullable synthetic properties, so a view
 * that is not found is skipped rather than failing.
 */
package app.deli.com.snapble.ui.custom.personal_home

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewStub

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.TypeImageSize
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.ui.custom.TypeCustomShimmerImage
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

import kotlinx.android.synthetic.main.custom_item_child_promo_personal_home.view.*

@SuppressLint("ViewConstructor")
class CustomItemChildPromo(context: Context, attrs: AttributeSet?) :
    CustomView(context, attrs) {

    override fun hideAllViews() {

    }

    init {
        inflate(context, R.layout.layout_loading_background, this)

            // The stub must get its layoutResource before inflate is called, since a ViewStub
            // inflates whatever layout it holds at that moment. After inflation the stub leaves
            // the hierarchy, so this lookup can return null and is guarded.
            findViewById<ViewStub?>(R.id.fragmentViewStub)?.apply {
                layoutResource = R.layout.custom_item_child_promo_personal_home
            }
            Log.d("CustomView", "CustomItemChildText init hasInflated= $hasInflated" )
            // hasInflated comes from CustomView. Only when it is false is the stub inflated and
            // afterViewStubInflated called with this view.
            if (!hasInflated) {
                findViewById<ViewStub?>(R.id.fragmentViewStub)?.inflate()
                afterViewStubInflated(this)
            }

    }


    fun getUserData(data: PersonalHomeData,
                    listener: ((view: View, data: CallBackData, event: ActionClick) -> Unit)?){
        // Without an owner the avatar and name keep their previous contents.
        data.owner?.let { user ->
            imvChildPromoAvatar?.loadAvatarThumb(user.getRawStringImage(user.avatar ?: ""))
            tvChildPromoUser?.text = user.name

        }
    }

    // Hides the video view and shows a rounded preview at size Value240.
    fun setPreviewImage(url: String) {
        imvPromoVideo?.toGone()
        imvPromoImage?.changeTypeImage(url,
            TypeCustomShimmerImage.TypeRoundImageShape.shape, null,TypeImageSize.Value240.size
        )
        imvPromoImage?.toVisible()
    }

    fun showShare(){
        imgPostShare?.toVisible()
    }
}
