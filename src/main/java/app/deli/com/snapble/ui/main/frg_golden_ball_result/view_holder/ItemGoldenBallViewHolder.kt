/*
 * Shows one golden ball entry as a row with the player's avatar, name and shortened vote count. It
 * reads all three from the GoldenBall passed to bindGoldenBallData.
 */
package app.deli.com.snapble.ui.main.frg_golden_ball_result.view_holder

import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.explore_event_detail.GoldenBall
import app.deli.com.snapble.ui.custom.CustomShimmerImage

import java.text.DecimalFormat

class ItemGoldenBallViewHolder (view: View) : BaseGoldenBallResultContainerViewHolder(view) {


    /**
     * Views are looked up by id on every bind. The avatar receives the original image reference,
     * which may be null when the image is missing.
     */
    override fun bindGoldenBallData(data: GoldenBall){
        with(itemView){
            findViewById<CustomShimmerImage>(R.id.csiAvatar).loadAvatarThumb(data.image?.original)
            findViewById<AppCompatTextView>(R.id.tvNamePlayer).text = data.name
            findViewById<AppCompatTextView>(R.id.tvVotedNumber).text = formatVote(data.numVoted)
        }
    }

    /**
     * Shortens a vote count for display: null gives "0", 0..999 is shown as is, then K up to
     * 999499, then M. For example 1000 gives "1K", 1500 gives "1.5K", 123456 gives "123K" and
     * 2500000 gives "2.5M".
     */
    private fun formatVote(vote:Int?):String{
        // With "###.#" at most one decimal is shown and a trailing zero is dropped, so 1.0 prints
        // as "1". Both formats use the default locale's symbols, so the decimal point may print as
        // a comma.
        val df = DecimalFormat("###.#")
        val df2 = DecimalFormat("###")
        if(vote == null) return "0"
        when(vote){
            in 0..999 ->
                return vote.toString()
            in 1000..999499 ->{
                // Values whose scaled result rounds up across a boundary print as the larger
                // figure. For example 99999 gives k = 99.999, which is below 100 but formats as
                // "100K".
                val k = vote * 1.0 / 1000
                return if(k < 100.0) df.format(k) + "K" else df2.format(k)+"K"
            }
            else ->{
                val m = vote * 1.0 / 1000000
                return if(m < 100.0) df.format(m) + "M" else df2.format(m)+"M"
            }
        }
    }
}
