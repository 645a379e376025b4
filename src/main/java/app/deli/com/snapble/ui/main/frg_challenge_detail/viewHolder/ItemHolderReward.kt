/*
 * Binds one challenge reward into two text views: one shows the reward's own title, the other a
 * label built from its type and amount. Points and vouchers format the amount with
 * CustomNumberFormat.formatLongNumber plus a localized word. Money uses the default locale's digit
 * grouping with a fixed "đ" suffix, and any other type becomes a rank-up text. In testing mode the
 * amount and title are overwritten before display.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.viewHolder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.challenges.StepChallengeData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.custom.CustomNumberFormat
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.constants.ConstantsValue
import java.text.NumberFormat
import java.util.Locale

class ItemHolderReward(v: View) : CoreAdapter.CoreViewHolder(v) {

    fun onBindData(reward: StepChallengeData?) {

        reward?.apply {

            AppConstants.testingMode {
                num = AppConstants.TESTING_MODE_BIG_INT_VALUE
            }

            // This local `title` shadows the reward's `title` property, which the code reaches as
            // `this.title`.
            val title =
                when (type) {
                    ConstantsValue.ChallengeReward.POINT.type -> {
                        "${CustomNumberFormat.formatLongNumber(num)} ${itemView.resources.getString(R.string.lb_points_profile)}"
                    }
                    ConstantsValue.ChallengeReward.MONEY.type -> {
                        "${NumberFormat.getNumberInstance(Locale.getDefault()).format(num)} đ"
                    }
                    ConstantsValue.ChallengeReward.PROMOTION.type -> {
                        "${CustomNumberFormat.formatLongNumber(num)} ${itemView.context.getString(R.string.lb_voucher)}"
                    }
                    else -> {
                        // An amount of 1 or less, including 0 and negatives, gives the plain
                        // rank-up text; an amount of 3 puts "3" into the rank-up title format.
                        if (num <= 1) itemView.context.getString(R.string.lb_rank_up)
                        else String.format(
                            Locale.getDefault(),
                            itemView.resources.getString(R.string.lb_rank_up_title),
                            num.toString()
                        )
                    }
                }

            // This runs after the label is built and changes only the property, so in testing mode
            // only the name view differs.
            AppConstants.testingMode {
                this.title = itemView.resources.getString(R.string.lb_guide_des5)
            }

            itemView.findViewById<AppCompatTextView>(R.id.tvFrgChalDetRewardName)?.text = this.title
            itemView.findViewById<AppCompatTextView>(R.id.tvFrgChalDetRewardTitle)?.text = title
        }
    }
}
