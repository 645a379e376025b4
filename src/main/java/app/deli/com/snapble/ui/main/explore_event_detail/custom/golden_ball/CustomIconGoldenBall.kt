/*
 * Renders one ball slot with a medal tier, a size and a selection stage, all by toggling views
 * inflated from one layout. The constructor applies the choose stage, then the tier and size from
 * XML attributes. After that the caller drives the view through the public setters. The tier
 * setter picks leaf and ball art and text color, the size setter resizes the container, leaf and
 * ball, and the two stage setters switch the label, player photo, remove icon and clickability.
 * The stage is recorded in two places: changeStateChooseBall writes the shared companion map,
 * while changeStateChooseGoldenBall writes the state field through currentState.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.custom.golden_ball

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.explore_event_detail.VotingData
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomIconChat
import app.deli.com.snapble.util.loadImage
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toInvisible
import app.deli.com.snapble.util.toVisible

import de.hdodenhof.circleimageview.CircleImageView

class CustomIconGoldenBall(context: Context, attributeSet: AttributeSet) :
    CustomView(context, attributeSet) {
    /**
     * Backing field for currentState, written only by changeStateChooseGoldenBall; null until that
     * method first runs.
     */
    var state: Int? = null

    /**
     * Last value passed to setVoteData, kept even when null.
     */
    var vote: VotingData? = null

    private fun getState(key: String): Any? {
        return mapState[key]
    }

    /**
     * Null data is ignored, so a key keeps its previous value rather than being cleared.
     */
    private fun updateState(key: String, data: Any?) {
        if (data != null)
            mapState[key] = data
    }

    init {
        // Inflation must come first, because every later findViewById call looks up children of
        // this layout.
        View.inflate(context, R.layout.custom_item_golden_ball, this)

        val typedArray = context.theme.obtainStyledAttributes(
            attributeSet,
            R.styleable.CustomIconGoldenBall, 0, 0
        )
        // Styleable index 1 holds the ball state, index 0 the ball size
        val stateGoldenBall = typedArray.getInteger(1, 0)
        val sizeGoldenBall =
            typedArray.getInteger(0, 0)
        // The stage is applied before tier and size, so a newly inflated ball always starts with
        // the choose label visible and the container clickable. Both attributes default to 0 when
        // not set in XML.
        changeStateChooseBall(StateChooseBall.Choose.state)
        changeStateGoldenBall(stateGoldenBall)
        changeSizeGoldenBall(sizeGoldenBall)

        typedArray.recycle()
    }

    /**
     * An unmatched state value leaves the drawables, color and leaf visibility unchanged. Bronze
     * hides the leaf, while gold and silver make it visible again after it was hidden.
     */
    fun changeStateGoldenBall(state: Int) {
        if (state == StateGoldenBall.Gold.state) {
            findViewById<AppCompatImageView>(R.id.imgLeaf)?.setImageResource(R.drawable.ic_yellow_leaf)
            findViewById<AppCompatImageView>(R.id.imgBall)?.setImageResource(R.drawable.ic_gold_ball)
            findViewById<AppCompatTextView>(R.id.tvChoosePlayer)?.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.cl_gold
                )
            )
            findViewById<AppCompatImageView>(R.id.imgLeaf)?.toVisible()
        } else if (state == StateGoldenBall.Silver.state) {
            findViewById<AppCompatImageView>(R.id.imgLeaf)?.setImageResource(R.drawable.ic_silver_leaf)
            findViewById<AppCompatImageView>(R.id.imgBall)?.setImageResource(R.drawable.ic_silver_ball)
            findViewById<AppCompatTextView>(R.id.tvChoosePlayer)?.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.cl_silver
                )
            )
            findViewById<AppCompatImageView>(R.id.imgLeaf)?.toVisible()
        } else if (state == StateGoldenBall.Bronze.state) {
            findViewById<AppCompatImageView>(R.id.imgBall)?.setImageResource(R.drawable.ic_bronze_ball)
            findViewById<AppCompatTextView>(R.id.tvChoosePlayer)?.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.cl_bronze
                )
            )
            findViewById<AppCompatImageView>(R.id.imgLeaf)?.toGone()
        }
    }

    /**
     * Each branch sizes the container and leaf to the same width, makes the leaf a little over
     * half as tall, and makes the ball a square about two thirds that width. For example, Big
     * gives a 90sdp container, a 90x45 leaf and a 60x60 ball. getDimension returns pixels as a
     * float, and toInt truncates them.
     */
    fun changeSizeGoldenBall(size: Int) {
        if (size == SizeGoldenBall.Default.size) {
            findViewById<ConstraintLayout>(R.id.clGoldenBall)?.layoutParams?.width =
                resources.getDimension(R.dimen._60sdp).toInt()

            findViewById<AppCompatImageView>(R.id.imgLeaf)?.layoutParams?.width =
                resources.getDimension(R.dimen._60sdp).toInt()
            findViewById<AppCompatImageView>(R.id.imgLeaf)?.layoutParams?.height =
                resources.getDimension(R.dimen._30sdp).toInt()

            findViewById<AppCompatImageView>(R.id.imgBall)?.layoutParams?.width =
                resources.getDimension(R.dimen._40sdp).toInt()
            findViewById<AppCompatImageView>(R.id.imgBall)?.layoutParams?.height =
                resources.getDimension(R.dimen._40sdp).toInt()
        } else if (size == SizeGoldenBall.Big.size) {
            findViewById<ConstraintLayout>(R.id.clGoldenBall)?.layoutParams?.width =
                resources.getDimension(R.dimen._90sdp).toInt()

            findViewById<AppCompatImageView>(R.id.imgLeaf)?.layoutParams?.width =
                resources.getDimension(R.dimen._90sdp).toInt()
            findViewById<AppCompatImageView>(R.id.imgLeaf)?.layoutParams?.height =
                resources.getDimension(R.dimen._45sdp).toInt()

            findViewById<AppCompatImageView>(R.id.imgBall)?.layoutParams?.width =
                resources.getDimension(R.dimen._60sdp).toInt()
            findViewById<AppCompatImageView>(R.id.imgBall)?.layoutParams?.height =
                resources.getDimension(R.dimen._60sdp).toInt()
        } else if (size == SizeGoldenBall.Large.size) {
            findViewById<ConstraintLayout>(R.id.clGoldenBall)?.layoutParams?.width =
                resources.getDimension(R.dimen._120sdp).toInt()

            findViewById<AppCompatImageView>(R.id.imgLeaf)?.layoutParams?.width =
                resources.getDimension(R.dimen._120sdp).toInt()
            findViewById<AppCompatImageView>(R.id.imgLeaf)?.layoutParams?.height =
                resources.getDimension(R.dimen._65sdp).toInt()

            findViewById<AppCompatImageView>(R.id.imgBall)?.layoutParams?.width =
                resources.getDimension(R.dimen._80sdp).toInt()
            findViewById<AppCompatImageView>(R.id.imgBall)?.layoutParams?.height =
                resources.getDimension(R.dimen._80sdp).toInt()
        }
        // The layoutParams objects are changed in place, which does not trigger a new layout pass,
        // so each resized view is asked to lay out again. This runs even when no size matched.
        findViewById<AppCompatImageView>(R.id.imgLeaf)?.requestLayout()
        findViewById<ConstraintLayout>(R.id.clGoldenBall)?.requestLayout()
        findViewById<AppCompatImageView>(R.id.imgBall)?.requestLayout()
        invalidate()
    }

    /**
     * Only Finish makes the container unclickable. AfterChoosing swaps the label for the player
     * photo and remove icon. An unmatched state is still stored in the map but changes no views.
     */
    fun changeStateChooseBall(state: Int) {
        // mapState lives in the companion object, so every instance writes this same key and the
        // last call from any ball wins.
        updateState(KEY_CURRENT_STATE, state)
        if (state == StateChooseBall.Choose.state) {
            findViewById<ConstraintLayout>(R.id.clGoldenBall)?.isClickable = true
            findViewById<AppCompatTextView>(R.id.tvChoosePlayer)?.text =
                resources.getString(R.string.lb_text_choose)
            findViewById<AppCompatTextView>(R.id.tvChoosePlayer)?.toVisible()
            findViewById<CircleImageView>(R.id.imgFootballPlayer)?.toGone()
            findViewById<CustomIconChat>(R.id.icRemove)?.toGone()
        } else if (state == StateChooseBall.Choosing.state) {
            findViewById<ConstraintLayout>(R.id.clGoldenBall)?.isClickable = true
            findViewById<AppCompatTextView>(R.id.tvChoosePlayer)?.text =
                resources.getString(R.string.lb_text_choosing)
            findViewById<AppCompatTextView>(R.id.tvChoosePlayer)?.toVisible()
            findViewById<CircleImageView>(R.id.imgFootballPlayer)?.toGone()
            findViewById<CustomIconChat>(R.id.icRemove)?.toGone()
        } else if (state == StateChooseBall.AfterChoosing.state) {
            findViewById<ConstraintLayout>(R.id.clGoldenBall)?.isClickable = true
            findViewById<AppCompatTextView>(R.id.tvChoosePlayer)?.toGone()
            findViewById<CircleImageView>(R.id.imgFootballPlayer)?.toVisible()
            findViewById<CustomIconChat>(R.id.icRemove)?.toVisible()
        } else if (state == StateChooseBall.Finish.state) {
            findViewById<ConstraintLayout>(R.id.clGoldenBall)?.isClickable = false
            findViewById<AppCompatTextView>(R.id.tvChoosePlayer)?.toGone()
            findViewById<CircleImageView>(R.id.imgFootballPlayer)?.toVisible()
            findViewById<CustomIconChat>(R.id.icRemove)?.toGone()
        }
    }

    /**
     * When stateGoldenBall is omitted, null is passed, which lands in the fallback branches:
     * bronze art in Choose, and a hidden leaf in Lock.
     */
    fun changeStateChooseGoldenBall(state: Int, stateGoldenBall: Int? = null) {
        currentState = state
        if (state == StateChooseBall.Choose.state) {
            enableChoose()
            findViewById<AppCompatTextView>(R.id.tvChoosePlayer)?.text =
                resources.getString(R.string.lb_text_choose)
            findViewById<AppCompatTextView>(R.id.tvChoosePlayer)?.toVisible()
            findViewById<CircleImageView>(R.id.imgFootballPlayer)?.toGone()
            findViewById<CustomIconChat>(R.id.icRemove)?.toGone()
            // Gold and silver change the leaf drawable but do not change its visibility, so a leaf
            // hidden by an earlier call stays hidden.
            if (stateGoldenBall != null && stateGoldenBall == StateGoldenBall.Gold.state) {
                findViewById<AppCompatImageView>(R.id.imgLeaf)?.setImageResource(R.drawable.ic_yellow_leaf)
                findViewById<AppCompatImageView>(R.id.imgBall)?.setImageResource(R.drawable.ic_gold_ball)
            } else if (stateGoldenBall != null && stateGoldenBall == StateGoldenBall.Silver.state) {
                findViewById<AppCompatImageView>(R.id.imgLeaf)?.setImageResource(R.drawable.ic_silver_leaf)
                findViewById<AppCompatImageView>(R.id.imgBall)?.setImageResource(R.drawable.ic_silver_ball)
            } else {
                findViewById<AppCompatImageView>(R.id.imgLeaf)?.toGone()
                findViewById<AppCompatImageView>(R.id.imgBall)?.setImageResource(R.drawable.ic_bronze_ball)
            }
        } else if (state == StateChooseBall.Choosing.state) {
            // Here the container becomes unclickable while the label reads "choosing", unlike
            // changeStateChooseBall, which keeps it clickable in this stage.
            findViewById<ConstraintLayout>(R.id.clGoldenBall).isClickable = false
            findViewById<AppCompatTextView>(R.id.tvChoosePlayer)?.text =
                resources.getString(R.string.lb_text_choosing)
            findViewById<AppCompatTextView>(R.id.tvChoosePlayer)?.toVisible()
            findViewById<CircleImageView>(R.id.imgFootballPlayer)?.toGone()
            findViewById<CustomIconChat>(R.id.icRemove)?.toGone()
        } else if (state == StateChooseBall.AfterChoosing.state) {
            enableChoose()
            findViewById<CircleImageView>(R.id.imgFootballPlayer)?.toVisible()
            findViewById<CustomIconChat>(R.id.icRemove)?.toVisible()
            findViewById<AppCompatTextView>(R.id.tvChoosePlayer)?.toGone()
        } else if (state == StateChooseBall.Lock.state) {
            disableChoose()
            findViewById<AppCompatImageView>(R.id.imgBall)?.setImageResource(R.drawable.ic_disable_ball)
            findViewById<AppCompatTextView>(R.id.tvChoosePlayer)?.toInvisible()
            findViewById<CustomIconChat>(R.id.icRemove)?.toGone()
            if (stateGoldenBall != null && stateGoldenBall == StateGoldenBall.Gold.state) {
                findViewById<AppCompatImageView>(R.id.imgLeaf)?.setImageResource(R.drawable.ic_yellow_disable_ball)
            } else if (stateGoldenBall != null && stateGoldenBall == StateGoldenBall.Silver.state) {
                findViewById<AppCompatImageView>(R.id.imgLeaf)?.setImageResource(R.drawable.ic_silver_disable_ball)
            } else {
                findViewById<AppCompatImageView>(R.id.imgLeaf)?.toGone()
            }
        } else if (state == StateChooseBall.Finish.state) {
            disableChoose()
            findViewById<CircleImageView>(R.id.imgFootballPlayer)?.toVisible()
            findViewById<AppCompatTextView>(R.id.tvChoosePlayer)?.toGone()
            findViewById<CustomIconChat>(R.id.icRemove)?.toGone()
        }
    }

    /**
     * A null link does nothing. Otherwise the photo border is removed before the image loads.
     * Neither path changes the photo's visibility.
     */
    fun updatePlayerImage(link: String?) {
        if (link != null) {
            findViewById<CircleImageView>(R.id.imgFootballPlayer)?.setBorderWidth(0)
            findViewById<CircleImageView>(R.id.imgFootballPlayer)?.loadImage(link) {}
        }
    }

    /**
     * A non-null vote only loads the image and does not show the photo, because visibility comes
     * from the stage setters. A null vote hides the photo.
     */
    fun setVoteData(vote: VotingData?) {
        this.vote = vote
        if (vote != null) {
            findViewById<CircleImageView>(R.id.imgFootballPlayer)?.loadImage(this.vote?.image?.imageUrl) {}
        } else findViewById<CircleImageView>(R.id.imgFootballPlayer)?.toGone()
    }

    fun enableChoose() {
        findViewById<ConstraintLayout>(R.id.clGoldenBall)?.isClickable = true
    }

    fun disableChoose() {
        findViewById<ConstraintLayout>(R.id.clGoldenBall)?.isClickable = false
    }

    /**
     * The container and the remove icon both get the same callback, so the caller cannot tell
     * which one was tapped. Each call replaces the previous listeners. On Android,
     * setOnClickListener also marks a view clickable, so calling this after disableChoose or a
     * locked stage makes the container respond to taps again.
     */
    fun onClick(callBack: () -> Unit) {
        findViewById<ConstraintLayout>(R.id.clGoldenBall)?.setOnClickListener {
            callBack()
        }
        findViewById<CustomIconChat>(R.id.icRemove)?.setOnClickListener{
            callBack()
        }
    }

    /**
     * Thin alias over state, with no other side effects.
     */
    var currentState: Int?
        get() = state
        set(value) {
            state = value
        }

    /**
     * Implemented as a no-op for this view.
     */
    override fun hideAllViews() {
    }

    companion object {
        /**
         * Shared by every instance in the process, not per view, and it holds only non-null values
         * because of updateState.
         */
        private val mapState = mutableMapOf<String, Any>()
        private const val KEY_CURRENT_STATE = "KEY_CURRENT_STATE"
    }
}
