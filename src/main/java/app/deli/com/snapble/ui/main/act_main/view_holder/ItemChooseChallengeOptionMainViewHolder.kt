/*
 * Fills a challenge share row from ChallengeData. The name and description go into the two labels,
 * and the image, when present, is loaded into the shimmer image.
 */
package app.deli.com.snapble.ui.main.act_main.view_holder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.challenges.ChallengeData
import app.deli.com.snapble.ui.custom.CustomShimmerImage

class ItemChooseChallengeOptionMainViewHolder(view: View) :
    BaseOptionMainViewHolder(view) {
    override fun bindData(data: ChallengeData?) {
        itemView.run {
            // Null data leaves every view as it was.
            data?.let { dataNotNull ->
                findViewById<AppCompatTextView>(R.id.lb_title_item_challenge_share)?.text = dataNotNull.name
                findViewById<AppCompatTextView>(R.id.lb_des_challenge_share)?.text = dataNotNull.desc
                // A null image skips loading, so the image view is left untouched.
                dataNotNull.image?.let { image ->
                    findViewById<CustomShimmerImage>(R.id.im_item_challenge_share)?.loadImage(image)
                }
            }
        }
    }
}
