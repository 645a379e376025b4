/*
 * Shows a text post on a colored card. The constructor inflates the layout, and setTextPost then
 * writes the post text and picks the card color from the post's randomColor index, which selects
 * one of five color resources.
 */
package app.deli.com.snapble.ui.custom.post_detail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData

import kotlinx.android.synthetic.main.layout_child_text_post.view.*

class CustomChildTextPost : CustomView {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        FrameLayout.inflate(context, R.layout.layout_child_text_post, this)
    }

    override fun hideAllViews() {

    }

    // Maps an index from 0 to 4 onto a color resource. Any other value matches no branch, so the
    // card keeps whatever background it already had, including one left over from an earlier bind.
    private fun randomBackground(rand: Int) {
        when (rand) {
            0 -> {
                ctlChildTextPost?.setCardBackgroundColor(ContextCompat.getColor(context, R.color.cl38))
            }
            1 -> {
                ctlChildTextPost?.setCardBackgroundColor(ContextCompat.getColor(context, R.color.cl39))
            }
            2 -> {
                ctlChildTextPost?.setCardBackgroundColor(ContextCompat.getColor(context, R.color.cl40))
            }
            3 -> {
                ctlChildTextPost?.setCardBackgroundColor(ContextCompat.getColor(context, R.color.cl41))
            }
            4 -> {
                ctlChildTextPost?.setCardBackgroundColor(ContextCompat.getColor(context, R.color.cl42))
            }
        }
    }

    fun setTextPost(
            data: PersonalHomeData,
            isExpand: Boolean,
            listener: ((View, CallBackData?, ActionClick) -> Unit?)?) {
        tvContentPost?.text = data.content
        // The color follows the data, so a post gets the same card color on every bind; for
        // example, randomColor 2 gives cl40.
        randomBackground(data.randomColor)
    }
}
