/*
 * Binds one EditImageOption to a dust-option row: it shows the option's icon, or a no-dust icon
 * when none is set, and marks selection with a check view and the row's alpha.
 */
package app.deli.com.snapble.ui.main.frg_edit_image.view_holder

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_edit_image.data.EditImageOption
import app.deli.com.snapble.util.loadImage
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

class ItemHolderEditImageDustOption(v: View) : CoreAdapter.CoreViewHolder(v) {
    fun onBindView(option: EditImageOption){
        with(itemView){
            // -1 is EditImageOption's default drwableId, so an option built without an icon falls
            // back to ic_no_dust.
            if(option.drwableId == -1){
                findViewById<AppCompatImageView>(R.id.imEditFilterCropOption)?.loadImage(R.drawable.ic_no_dust) { }
            }else{
                findViewById<AppCompatImageView>(R.id.imEditFilterCropOption)?.loadImage(option.drwableId) { }
            }

            if(option.isSelect){
                findViewById<AppCompatImageView>(R.id.imEditFilterCropOptionCheck)?.toVisible()
                // Alpha applies to the whole row, so unselected rows dim to half opacity.
                alpha = 1f
            }else{
                findViewById<AppCompatImageView>(R.id.imEditFilterCropOptionCheck)?.toGone()
                alpha = 0.5f
            }
        }
    }
}
