/*
 * A reusable button made of an image button (btnChild) and a label (tvChild), restyled by
 * whichever refresh method the caller uses. refreshVoteStatus and updateVoteStatus map a 0/1 flag
 * to a StateButtonChild value and go through changeStateButton. That method sets the label and
 * uses the value's state as the background resource, together with a matching text color.
 * refreshStateFollow and refreshStateSubmitPlayer compare an int against StateButtonFollow and
 * StateSubmitPlayer values and go through changeTypeButton, which sets color, text and background
 * directly. Assigning currentStateButton runs the submit-player refresh. Each method looks its
 * child views up by id on every call and holds no references to them.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.custom

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.ui.main.my_profile_notification.custom.StateButtonFollow
import java.util.Locale

class CustomButtonChild(context: Context, attrs: AttributeSet) : CustomView(context, attrs) {

    /**
     * Backing value for currentStateButton; writing it directly stores the number but does not
     * restyle the button.
     */
    var state: Int? = null

    /**
     * The setter both stores the value and restyles the button through refreshStateSubmitPlayer.
     */
    var currentStateButton: Int?
        get() = state
        set(value) {
            state = value
            // A null assignment clears the stored state but leaves the button's current look
            // unchanged.
            value?.let { refreshStateSubmitPlayer(it) }
        }

    /**
     * Java-style entry point that goes through the property setter, so it restyles the button as
     * well.
     */
    fun setCurrentStateButton(state: Int) {
        currentStateButton = state
    }

    init {
        inflate(context, R.layout.custom_explore_button_child, this)
    }

    override fun hideAllViews() {}

    /**
     * Only 1 counts as voted; any other value, such as 0 or -1, shows the unselected style.
     * SELECTED has no case of its own in changeStateButton and is handled by its else branch.
     */
    fun refreshVoteStatus(state: Int) {
        if (state == 1) {
            changeStateButton(
                StateButtonChild.SELECTED, resources.getString(R.string.lb_voted)
            )
        } else {
            changeStateButton(
                StateButtonChild.UN_SELECTED, resources.getString(R.string.lb_vote)
            )
        }
    }

    /**
     * Uses the VOTE and VOTED styles instead of SELECTED and UN_SELECTED. capitalize upper-cases
     * the first character of the string using the default locale.
     */
    fun updateVoteStatus(state: Int) {
        if (state == 1) {
            changeStateButton(
                StateButtonChild.VOTED,
                resources.getString(R.string.lb_voted)
                    .capitalize(Locale.getDefault())
            )
        } else {
            changeStateButton(
                StateButtonChild.VOTE,
                resources.getString(R.string.lb_vote)
                    .capitalize(Locale.getDefault())
            )
        }
    }

    /**
     * The label text is set first for every type. Then each branch sets the background from that
     * enum value's state and a text color: UN_SELECTED uses cl2, VOTED uses cl42, and VOTE, SHARE,
     * REMOVE and CIRCLE use cl45.
     */
    fun changeStateButton(type: StateButtonChild, text: String) {
        findViewById<AppCompatTextView>(R.id.tvChild)?.apply {
            this.text = text
        }

        when (type) {
            StateButtonChild.UN_SELECTED -> {
                findViewById<ImageButton>(R.id.btnChild)?.apply {
                    this.setBackgroundResource(StateButtonChild.UN_SELECTED.state)
                }
                findViewById<AppCompatTextView>(R.id.tvChild)?.apply {
                    this.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.cl2
                        )
                    )
                }
            }
            StateButtonChild.VOTE -> {
                findViewById<ImageButton>(R.id.btnChild)?.apply {
                    this.setBackgroundResource(StateButtonChild.VOTE.state)
                }
                findViewById<AppCompatTextView>(R.id.tvChild)?.apply {
                    this.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.cl45
                        )
                    )
                }
            }
            StateButtonChild.VOTED -> {
                findViewById<ImageButton>(R.id.btnChild)?.apply {
                    this.setBackgroundResource(StateButtonChild.VOTED.state)
                }
                findViewById<AppCompatTextView>(R.id.tvChild)?.apply {
                    this.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.cl42
                        )
                    )
                }
            }
            StateButtonChild.SHARE -> {
                findViewById<ImageButton>(R.id.btnChild)?.apply {
                    this.setBackgroundResource(StateButtonChild.SHARE.state)
                }
                findViewById<AppCompatTextView>(R.id.tvChild)?.apply {
                    this.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.cl45
                        )
                    )
                }
            }
            StateButtonChild.REMOVE -> {
                findViewById<ImageButton>(R.id.btnChild)?.apply {
                    this.setBackgroundResource(StateButtonChild.REMOVE.state)
                }
                findViewById<AppCompatTextView>(R.id.tvChild)?.apply {
                    this.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.cl45
                        )
                    )
                }
            }
            StateButtonChild.CIRCLE -> {
                findViewById<ImageButton>(R.id.btnChild)?.apply {
                    this.setBackgroundResource(StateButtonChild.CIRCLE.state)
                }
                findViewById<AppCompatTextView>(R.id.tvChild)?.apply {
                    this.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.cl45
                        )
                    )
                }
            }
            else -> {
                // Reached by SELECTED and by any StateButtonChild value not listed above; the
                // passed type is ignored and the SELECTED background with the branding color is
                // applied.
                findViewById<ImageButton>(R.id.btnChild)?.apply {
                    this.setBackgroundResource(StateButtonChild.SELECTED.state)
                }
                findViewById<AppCompatTextView>(R.id.tvChild)?.apply {
                    this.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.branding_2_color
                        )
                    )
                }
            }
        }
    }


    /**
     * size is a dimension resource id; getDimension already returns pixels, so the text size is
     * set in PX units to avoid scaling it a second time.
     */
    fun changeTextSize(size: Int) {
        findViewById<AppCompatTextView>(R.id.tvChild)?.apply {
            this.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, resources.getDimension(size)
            )
        }
    }

    //type button
    fun changeTypeButton(color: Int, title: String, background: Int) {
        // color must be a color resource id, because it is resolved through ContextCompat, and
        // background must be a drawable resource id.
        findViewById<AppCompatTextView>(R.id.tvChild)?.apply {
            setTextColor(ContextCompat.getColor(context, color))
        }
        findViewById<AppCompatTextView>(R.id.tvChild)?.apply {
            text = title
        }
        findViewById<ImageButton>(R.id.btnChild)?.apply {
            this.setBackgroundResource(background)
        }
    }

    /**
     * Compares state against the StateButtonFollow values; a value that matches none of the three
     * leaves the button exactly as it was.
     */
    fun refreshStateFollow(state: Int) {
        if (state == StateButtonFollow.Follow.state) { //follow
            changeTypeButton(R.color.cl45,
                resources.getString(R.string.lb_title_un_follow_profile_follow),
                R.drawable.background_button_child_circle_corner
            )
        } else if (state == StateButtonFollow.Requested.state) { //requested
            changeTypeButton(
                R.color.cl42,
                resources.getString(R.string.lb_requested),
                R.drawable.background_button_child_voted
            )
        } else if (state == StateButtonFollow.Following.state) { //following
            changeTypeButton(
                R.color.cl50,
                resources.getString(R.string.lb_view_main_explore_merchant_following),
                R.drawable.background_button_child_following
            )
        }
    }

    /**
     * Disable and Submit both show the submit label in cl45 and differ only in background and
     * clickability; Cancel switches to the cancel label and the voted background. An unmatched
     * value changes nothing, including clickability.
     */
    fun refreshStateSubmitPlayer(state: Int) {
        if (state == StateSubmitPlayer.Disable.state) { //disable
            changeTypeButton(R.color.cl45,
                resources.getString(R.string.lb_submit),
                R.drawable.background_button_child_circle_corner_invalid
            )
            // Only the inner btnChild is made non-clickable. A later call to setOnClickListener on
            // it makes it clickable again, because View.setOnClickListener marks the view
            // clickable, so the order of these calls matters.
            findViewById<ImageButton>(R.id.btnChild)?.apply {
                this.isClickable = false
            }
        } else if (state == StateSubmitPlayer.Cancel.state) { //cancel
            changeTypeButton(
                R.color.cl42,
                resources.getString(R.string.lb_cancel),
                R.drawable.background_button_child_voted
            )
            findViewById<ImageButton>(R.id.btnChild)?.apply {
                this.isClickable = true
            }
        } else if (state == StateSubmitPlayer.Submit.state) { //submit
            changeTypeButton(
                R.color.cl45,
                resources.getString(R.string.lb_submit),
                R.drawable.background_button_child_circle_corner
            )
            findViewById<ImageButton>(R.id.btnChild)?.apply {
                this.isClickable = true
            }
        }
    }

    /**
     * The callback goes on the inner btnChild, not on this container view, so taps on the label
     * area outside btnChild do not trigger it.
     */
    fun setOnClickListener(callback: () -> Unit) {
        // Unlike the other lookups, this one is not null-guarded, so the inflated layout must
        // contain btnChild or this call throws.
        findViewById<ImageButton>(R.id.btnChild).setOnClickListener {
            callback()
        }
    }
}
