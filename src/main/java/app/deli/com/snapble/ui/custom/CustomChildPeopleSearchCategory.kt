/*
 * Binds one person search result into an inflated row, using userName for the name, and drives its
 * follow button through a listener supplied by the caller. setPeopleData fills the avatar,
 * follower count and type label. It then chooses following, follow or requested from followed and
 * sent_request, each with its own click handler. Last, it hides the button when is_blocked_me is
 * 1. Every view is looked up by id on each call, missing ones are skipped, and nothing is kept
 * between binds.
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
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

class CustomChildPeopleSearchCategory(
    context: Context,
    attrs: AttributeSet
) : CustomView(context, attrs) {

    init {
        inflate(context, R.layout.custom_item_child_people_search_category, this)

    }

    override fun hideAllViews() {

    }

    /**
     * The follow states match the merchant row, except that CallBackData carries 1 instead of 2
     * alongside the uuid.
     */
    fun setPeopleData(
        data: CategoryData,
        listener: ((View, CallBackData, ActionClick) -> Unit)
    ) {
        findViewById<CustomShimmerImage>(R.id.csiPeopleAvatar)?.loadAvatarThumb(data.imageCategory)
        findViewById<AppCompatTextView>(R.id.tvPeopleName)?.text = data.userName

        // A count of 0 or 1 is shown as is, and any other value goes through formatLongNumber.
        // Both branches use lb_profile_followers, e.g. num 1 yields "1 " followed by that string.
        when(data.num) {
            0, 1 -> {
                findViewById<AppCompatTextView>(R.id.tvPeopleFollow)?.text = "${data.num} ${resources.getString(R.string.lb_profile_followers)}"
            } else -> {
                findViewById<AppCompatTextView>(R.id.tvPeopleFollow)?.text = "${data.num?.let {
                    CustomNumberFormat.formatLongNumber(it.toLong())
                }} ${resources.getString(R.string.lb_profile_followers)}"
            }
        }

        // Only TYPE_PEOPLE sets tvTypePeople; any other type leaves its text untouched.
        when (data.type) {
            TypeCategory.TYPE_PEOPLE -> {
                findViewById<AppCompatTextView>(R.id.tvTypePeople)?.text =
                    resources.getString(TypeCategory.TYPE_PEOPLE.resourceId)
            }

            else -> {

            }
        }

        // Only followed == 1 counts as following. A 0, null or any other value falls through to
        // the sent_request check.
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
                // Tapping reports the uuid with ACTION_UNFOLLOW_USER. The View argument is fetched
                // again at click time with a non-null assertion.
                findViewById<AppCompatTextView>(R.id.tvFollower)?.setOnClickListener {
                    listener(
                        findViewById<AppCompatTextView>(R.id.tvFollower)!!,
                        CallBackData(
                            data.uuid,
                            1
                        ),
                        ActionClick.ACTION_UNFOLLOW_USER
                    )
                }
            }

            else -> {
                // A null sent_request shows follow in cl50. Any non-null value shows requested in
                // cl43.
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
                            // The text switches to requested at once, before the listener runs.
                            // Colour and handler stay those of the follow state until
                            // setPeopleData is called again.
                            findViewById<AppCompatTextView>(R.id.tvFollower)?.text = resources.getText(R.string.lb_text_requested)
                            listener(
                                findViewById<AppCompatTextView>(R.id.tvFollower)!!,
                                CallBackData(
                                    data.uuid,
                                    1
                                ),
                                ActionClick.ACTION_FOLLOW_USER
                            )
                        }

                    }

                    else -> {
                        findViewById<AppCompatTextView>(R.id.tvFollower)?.text =
                            resources.getText(R.string.lb_text_requested)
                        findViewById<AppCompatTextView>(R.id.tvFollower)?.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.cl43
                            )
                        )
                        // Tapping a requested button sends ACTION_CANCEL_REQUEST_FOLLOW for this
                        // uuid.
                        findViewById<AppCompatTextView>(R.id.tvFollower)?.setOnClickListener {
                            listener(
                                findViewById<AppCompatTextView>(R.id.tvFollower)!!,
                                CallBackData(
                                    data.uuid,
                                    1
                                ),
                                ActionClick.ACTION_CANCEL_REQUEST_FOLLOW
                            )
                        }
                    }
                }
            }
        }
        
        // Both branches set visibility on every bind, so a button hidden for is_blocked_me 1 shows
        // again when the view gets other data. This runs after the follow setup, whose handler
        // stays attached while the button is hidden.
        when(data.is_blocked_me) {
            1 -> {
                findViewById<AppCompatTextView>(R.id.tvFollower)?.toGone()
            } else -> {
                findViewById<AppCompatTextView>(R.id.tvFollower)?.toVisible()
            }
        }
        
    }
}
