/*
 * Binds one merchant search result into an inflated row and wires its follow button to a listener
 * supplied by the caller. setMerchantData fills the avatar, name, follower count and type label.
 * It then picks one of three follow states from followed and sent_request. Each state sets the
 * button's text and colour and a click handler that reports the row's uuid and an ActionClick to
 * the listener. Nothing is stored between calls, so every bind must pass the listener again.
 */
package app.deli.com.snapble.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.personal_home.data.CategoryData
import app.deli.com.snapble.ui.main.personal_home.data.TypeCategory

class CustomChildMerchantSearchCategory(
    context: Context,
    attrs: AttributeSet
) : CustomView(context, attrs) {

    init {
        inflate(context, R.layout.custom_item_child_merchant_search_category, this)

    }

    override fun hideAllViews() {

    }

    /**
     * Each call replaces the button's click handler through setOnClickListener, so taps always act
     * on the data from the latest bind.
     */
    fun setMerchantData(
        data: CategoryData,
        listener: ((View, CallBackData, ActionClick) -> Unit)
    ) {
        findViewById<CustomShimmerImage>(R.id.csiMerchantAvatar)?.loadAvatarThumb(data.imageCategory)
        findViewById<AppCompatTextView>(R.id.tvMerchantName)?.text =data.postName
        // A count of 0 or 1 is printed as is with lb_follower, e.g. num 1 gives "1 " plus that
        // string. Any other value goes through formatLongNumber and is followed by
        // lb_followers_search.
        when(data.num) {
            0, 1 -> {
                findViewById<AppCompatTextView>(R.id.tvMerchantFollow)?.text = "${data.num} ${context.getString(R.string.lb_follower)}"
            } else -> {
                findViewById<AppCompatTextView>(R.id.tvMerchantFollow)?.text = "${data.num?.let {
                    CustomNumberFormat.formatLongNumber(it.toLong())
                }} ${resources.getString(R.string.lb_followers_search)}"
            }
        }

        when (data.type) {
            TypeCategory.TYPE_MERCHANT -> {
                findViewById<AppCompatTextView>(R.id.tvTypeMerchant)?.text =
                    resources.getString(TypeCategory.TYPE_MERCHANT.resourceId)
            }

            else -> {

            }
        }

        // Only followed == 1 is the following state. Any other value, null included, falls through
        // to sent_request, which chooses between follow and requested.
        when (data.followed) {
            1 -> {
                findViewById<AppCompatTextView>(R.id.tvFollower)?.text =
                    resources.getText(R.string.lb_text_following)
                findViewById<AppCompatTextView>(R.id.tvFollower)?.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.cl43
                    )
                )
                // The View handed to the listener is looked up again at click time. CallBackData
                // carries the uuid with 2, where people rows send 1.
                findViewById<AppCompatTextView>(R.id.tvFollower)?.setOnClickListener {
                    listener(
                        findViewById<AppCompatTextView>(R.id.tvFollower)!!,
                        CallBackData(
                            data.uuid,
                            2
                        ),
                        ActionClick.ACTION_UNFOLLOW_USER
                    )
                }
            }

            else -> {
                // A null sent_request gives the follow state. Any non-null value, whatever it
                // holds, gives the requested state.
                when (data.sent_request) {
                    null -> {
                        findViewById<AppCompatTextView>(R.id.tvFollower)?.text =
                            resources.getText(R.string.lb_text_follow)
                        findViewById<AppCompatTextView>(R.id.tvFollower)?.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.cl50
                            )
                        )
                        findViewById<AppCompatTextView>(R.id.tvFollower)?.setOnClickListener {
                            // Only the text changes here, before the listener runs. Colour and
                            // click handler keep the follow state until setMerchantData is called
                            // again.
                            findViewById<AppCompatTextView>(R.id.tvFollower)?.text = resources.getText(R.string.lb_text_requested)
                            listener(
                                findViewById<AppCompatTextView>(R.id.tvFollower)!!,
                                CallBackData(
                                    data.uuid,
                                    2
                                ),
                                ActionClick.ACTION_FOLLOW_USER
                            )
                        }

                    }

                    else -> {
                        // Requested uses the same cl43 colour as following, and tapping it sends
                        // ACTION_CANCEL_REQUEST_FOLLOW.
                        findViewById<AppCompatTextView>(R.id.tvFollower)?.text =
                            resources.getText(R.string.lb_text_requested)
                        findViewById<AppCompatTextView>(R.id.tvFollower)?.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.cl43
                            )
                        )
                        findViewById<AppCompatTextView>(R.id.tvFollower)?.setOnClickListener {
                            listener(
                                findViewById<AppCompatTextView>(R.id.tvFollower)!!,
                                CallBackData(
                                    data.uuid,
                                    2
                                ),
                                ActionClick.ACTION_CANCEL_REQUEST_FOLLOW
                            )
                        }
                    }
                }
            }
        }
    }
}
