/*
 * Binds one EditImageOption to a titled option row, loading drwableId as the icon as it is and
 * then styling the dot, title and icon by isSelect. Selected rows show the dot and tint the title
 * and icon with branding_2_color, while other rows hide the dot and use second_text_color.
 */
package app.deli.com.snapble.ui.main.frg_edit_image.view_holder

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_edit_image.data.EditImageOption
import app.deli.com.snapble.util.loadImage
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

class ItemHolderEditImageOption(v: View) : CoreAdapter.CoreViewHolder(v) {
    fun onBindView(option: EditImageOption){
        with(itemView){
            // Unlike the dust holder, there is no -1 fallback here, so the default drwableId is
            // passed straight to loadImage.
            findViewById<AppCompatImageView>(R.id.ivFrgEditImgOptionIcon)?.loadImage(option.drwableId) { }
            findViewById<AppCompatTextView>(R.id.tvFrgEditImgOptionTitle)?.text = option.title

            // Each branch sets the dot, the title color and the icon tint, so rebinding a view to
            // another option leaves none of the earlier styling behind.
            if(option.isSelect){
                findViewById<ImageView>(R.id.ivFrgEditImgOptionDot)?.toVisible()
                findViewById<AppCompatTextView>(R.id.tvFrgEditImgOptionTitle)?.setTextColor(ContextCompat.getColor(context, R.color.branding_2_color))
                findViewById<AppCompatImageView>(R.id.ivFrgEditImgOptionIcon)?.setColorFilter(ContextCompat.getColor(context, R.color.branding_2_color))
            }else{
                findViewById<ImageView>(R.id.ivFrgEditImgOptionDot)?.toGone()
                findViewById<AppCompatTextView>(R.id.tvFrgEditImgOptionTitle)?.setTextColor(ContextCompat.getColor(context, R.color.second_text_color))
                findViewById<AppCompatImageView>(R.id.ivFrgEditImgOptionIcon)?.setColorFilter(ContextCompat.getColor(context, R.color.second_text_color))
            }
        }
    }
}
