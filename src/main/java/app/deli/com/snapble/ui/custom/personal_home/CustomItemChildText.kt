/*
 * Builds a text-only feed item whose content layout is inflated from a ViewStub at construction.
 * setTextData colors the card from the item's randomColor, shows the owner's name and avatar, and
 * sets the body text. Tapping the avatar or the name invokes the listener with the owner's uuid
 * and DETAIL_OPEN_PROFILE_OTHER.
 */
package app.deli.com.snapble.ui.custom.personal_home

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub

import androidx.core.content.ContextCompat

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData

import com.github.dhl.linkablelog.Log

import kotlinx.android.synthetic.main.custom_item_child_text_personal_home.view.*

@SuppressLint("ViewConstructor")
class CustomItemChildText(context: Context, attrs: AttributeSet?) :
    CustomView(context, attrs) {

    override fun hideAllViews() {
    }

    init {
        inflate(context, R.layout.layout_loading_background, this)

            // layoutResource is set before inflate so the stub expands into the text layout rather
            // than whatever it declared.
            findViewById<ViewStub?>(R.id.fragmentViewStub)?.apply {
                layoutResource = R.layout.custom_item_child_text_personal_home
            }
            Log.d("CustomView", "CustomItemChildText init hasInflated= $hasInflated" )
            if (!hasInflated) {
                findViewById<ViewStub?>(R.id.fragmentViewStub)?.inflate()
                afterViewStubInflated(this)
            }

    }

    // Maps indices 0 to 4 onto colors cl38 through cl42, so randomColor 3 gives cl41. Any other
    // value, such as 5 or -1, leaves the card's current background unchanged.
    private fun randomBackground(randomColor: Int) {
        if (randomColor == 0) {
            clChildText?.setCardBackgroundColor(ContextCompat.getColor(context, R.color.cl38))
        } else if (randomColor == 1) {
            clChildText?.setCardBackgroundColor(ContextCompat.getColor(context, R.color.cl39))
        } else if (randomColor == 2) {
            clChildText?.setCardBackgroundColor(ContextCompat.getColor(context, R.color.cl40))
        } else if (randomColor == 3) {
            clChildText?.setCardBackgroundColor(ContextCompat.getColor(context, R.color.cl41))
        } else if (randomColor == 4) {
            clChildText?.setCardBackgroundColor(ContextCompat.getColor(context, R.color.cl42))
        }
    }

    fun setTextData(data: PersonalHomeData,
                    listener: ((view: View, data: CallBackData, event: ActionClick) -> Unit)?) {
        randomBackground(data.randomColor)
        // With no owner, the name, avatar and click handlers keep whatever the view held before.
        data.owner?.let { user ->
            tvChildTextUser?.text = user.name
            imvChildTextAvatar?.loadAvatarThumb(user.getRawStringImage(user.avatar ?: ""))
            imvChildTextAvatar?.setOnClickListener { view ->
                listener?.invoke(
                    view,
                    CallBackData(user.uuid),
                    ActionClick.DETAIL_OPEN_PROFILE_OTHER
                )
            }
            tvChildTextUser?.setOnClickListener { view ->
                listener?.invoke(
                    view,
                    CallBackData(user.uuid),
                    ActionClick.DETAIL_OPEN_PROFILE_OTHER
                )
            }
        }
        // A shared post's content takes precedence whenever an attached post exists. This holds
        // even when that content is null, in which case the text view is cleared instead of
        // falling back to the item's own content.
        if(data.attachmentData?.post != null){
            data.attachmentData?.post?.let {
                tvChildText?.text = it.content
            }
        }else
        tvChildText?.text = data.content

    }
}
