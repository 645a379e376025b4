/*
 * A compound button whose layout, inflated in init, supplies a label child (tvChild) and a
 * background child (btnChild). Each public method fits one screen situation, such as check-in,
 * challenge, follow, vote, filter or password, and sets some mix of label text, text color and
 * background drawable from StateButtonExplore entries. changeStateButton is the central map from a
 * state id to a background, and several methods go through it. Every child access uses a safe
 * call, so if a child is missing, that update does nothing.
 */
package app.deli.com.snapble.ui.main.explore.custom

import android.content.Context
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.explore.StatusExplore
import app.deli.com.snapble.ui.custom.CustomNumberFormat
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.ui.custom.explore_all_list.TypeFilterButton
import app.deli.com.snapble.ui.main.explore.data.ObjectTypeExploreData
import kotlinx.android.synthetic.main.custom_explore_button.view.*

class CustomButtonExplore @JvmOverloads constructor(context: Context, attrs : AttributeSet) : CustomView(context, attrs) {

    // The layout must be inflated first, because changeStateButton and setText below write to its
    // children. Without it, the safe calls would find no children and change nothing.
    init {
        inflate(context, R.layout.custom_explore_button, this)

        // Passing 0 for both defStyleAttr and defStyleRes means only the XML attributes and the
        // theme supply values.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.CustomButtonExplore, 0, 0)
        // Index 2: initial button state, index 1: button title
        val state = typedArray.getInteger(2, 0)
        // getString returns null when no title is set; setText accepts null, which leaves the
        // label empty.
        val text = typedArray.getString(1)

        // A missing state attribute yields 0, which goes through the same id lookup as any other
        // state.
        changeStateButton(state)
        setText(text)

        // Values are read before this point, because a recycled TypedArray must not be used again.
        typedArray.recycle()
    }


    // Maps three state ids to a label, color and background: send, cancel or record-audio. Any
    // other id leaves the button as it was.
    fun refreshStateRecordAudio(type : Int){
        if(type == StateButtonExplore.ROUND_CORNER_CIRCLE.stateId){
            tvChild?.text = resources.getString(R.string.lb_send)
            tvChild?.setTextColor(ContextCompat.getColor(context, R.color.cl2))
            btnChild?.setBackgroundResource(StateButtonExplore.ROUND_CORNER_CIRCLE.state)
        } else if(type == StateButtonExplore.ROUND_CORNER_CIRCLE_SELECTED.stateId){
            tvChild?.text = resources.getString(R.string.lb_cancel)
            tvChild?.setTextColor(ContextCompat.getColor(context, R.color.cl42))
            btnChild?.setBackgroundResource(StateButtonExplore.ROUND_CORNER_CIRCLE_SELECTED.state)
        } else if(type == StateButtonExplore.ROUND_CORNER_CIRCLE_ERROR.stateId){
            tvChild?.text = resources.getString(R.string.lb_record_audio)
            tvChild?.setTextColor(ContextCompat.getColor(context, R.color.cl2))
            btnChild?.setBackgroundResource(StateButtonExplore.ROUND_CORNER_CIRCLE_ERROR.state)
        }
    }

    // AlwaysOpening and Opening share the check-in look. Any status other than Upcoming or Closed
    // falls to the cannot-check-in label with the CLOSED background.
    fun changeStateCanCheckinEvent(type: StatusExplore){
        if(type == StatusExplore.AlwaysOpening || type == StatusExplore.Opening){
            tvChild?.text = resources.getString(R.string.lb_title_checkin)
            tvChild?.setTextColor(ContextCompat.getColor(context, R.color.cl2))
            btnChild?.setBackgroundResource(StateButtonExplore.DEFAULT.state)
        } else if(type == StatusExplore.Upcoming){
            tvChild?.text = resources.getString(R.string.explore_up_coming)
            tvChild?.setTextColor(ContextCompat.getColor(context, R.color.cl43))
            btnChild?.setBackgroundResource(StateButtonExplore.ROUND_CORNER_DOING.state)
        } else if(type == StatusExplore.Closed){
            tvChild?.text = resources.getString(R.string.explore_closed)
            tvChild?.setTextColor(ContextCompat.getColor(context, R.color.cl2))
            btnChild?.setBackgroundResource(StateButtonExplore.CLOSED.state)
        } else {
            tvChild?.text = resources.getString(R.string.lb_cannot_checkin_event)
            tvChild?.setTextColor(ContextCompat.getColor(context, R.color.cl2))
            btnChild?.setBackgroundResource(StateButtonExplore.CLOSED.state)
        }
    }

    // The title is always applied first. Only DEFAULT and CLOSED ids get their own look; any other
    // id, including DOING, gets cl42 text on the ROUND_CORNER_DOING background.
    fun changeStateActionChallenge(type: Int, title: String){
        tvChild?.text = title
        if(type == StateButtonExplore.DEFAULT.stateId){
            tvChild?.setTextColor(ContextCompat.getColor(context, R.color.cl2))
            btnChild?.setBackgroundResource(StateButtonExplore.DEFAULT.state)
        } else if(type == StateButtonExplore.CLOSED.stateId){
            tvChild?.setTextColor(ContextCompat.getColor(context, R.color.cl2))
            btnChild?.setBackgroundResource(StateButtonExplore.CLOSED.state)
        } else {
            tvChild?.setTextColor(ContextCompat.getColor(context, R.color.cl42))
            btnChild?.setBackgroundResource(StateButtonExplore.ROUND_CORNER_DOING.state)
        }
    }


    // Changes only the background, never text or color. An id that matches no entry falls back to
    // DEFAULT, so an unknown state still replaces the previous background.
    fun changeStateButton(type: Int){
        if (type == StateButtonExplore.DEFAULT.stateId){
            btnChild?.setBackgroundResource(StateButtonExplore.DEFAULT.state)
        } else if (type == StateButtonExplore.DOING.stateId){
            btnChild?.setBackgroundResource(StateButtonExplore.DOING.state)
        } else if (type == StateButtonExplore.CLOSED.stateId){
            btnChild?.setBackgroundResource(StateButtonExplore.CLOSED.state)
        } else if (type == StateButtonExplore.CORNER.stateId){
            btnChild?.setBackgroundResource(StateButtonExplore.CORNER.state)
        } else if (type == StateButtonExplore.ROUND_CORNER_DOING.stateId){
            btnChild?.setBackgroundResource(StateButtonExplore.ROUND_CORNER_DOING.state)
        } else if (type == StateButtonExplore.ROUND_CORNER_CIRCLE.stateId){
            btnChild?.setBackgroundResource(StateButtonExplore.ROUND_CORNER_CIRCLE.state)
        } else if (type == StateButtonExplore.ROUND_CORNER_CIRCLE_CLOSED.stateId){
            btnChild?.setBackgroundResource(StateButtonExplore.ROUND_CORNER_CIRCLE_CLOSED.state)
        } else if (type == StateButtonExplore.ROUND_CORNER_CIRCLE_SELECTED.stateId){
            btnChild?.setBackgroundResource(StateButtonExplore.ROUND_CORNER_CIRCLE_SELECTED.state)
        } else if (type == StateButtonExplore.ROUND_CORNER_CIRCLE_RESET.stateId){
            btnChild?.setBackgroundResource(StateButtonExplore.ROUND_CORNER_CIRCLE_RESET.state)
        } else if (type == StateButtonExplore.ROUND_CORNER_CIRCLE_ERROR.stateId){
            btnChild?.setBackgroundResource(StateButtonExplore.ROUND_CORNER_CIRCLE_ERROR.state)
        } else {
            btnChild?.setBackgroundResource(StateButtonExplore.DEFAULT.state)
        }
    }

    // Chooses the label by object type; an unmatched type leaves the text unchanged. For promotion
    // and nearby, the value is shown as points.
    fun changeStateUpcoming(objectType: String,  value : Int?){
        if(objectType == ObjectTypeExploreData.EVENT.objectType){
            tvChild?.text = resources.getString(R.string.explore_check_in)
        } else if(objectType == ObjectTypeExploreData.CHALLENGE.objectType){
            tvChild?.text = resources.getString(R.string.explore_accept_challenge)
        } else if(objectType == ObjectTypeExploreData.PROMOTION.objectType){
            // A null value passes the != 0 check and is formatted as 0 through the elvis. An exact
            // 0 skips the formatter and shows a literal "0" before the point label.
            tvChild?.text = if(value != 0) "${CustomNumberFormat.formatLongNumber(value ?: 0)} ${resources.getString(R.string.explore_point)}"
            else "0 ${resources.getString(R.string.explore_point)}"
        } else if(objectType == ObjectTypeExploreData.NEARBY.objectType){
            tvChild?.text = if (value != 0) "${CustomNumberFormat.formatLongNumber(value ?: 0)} ${resources.getString(R.string.explore_point)}"
            else "0 ${resources.getString(R.string.explore_point)}"
        }
    }

    // For the same inputs this sets the same labels as changeStateUpcoming, so label changes need
    // to be made in both.
    fun changeStateOngoing(objectType: String,  value : Int?){
        if(objectType == ObjectTypeExploreData.EVENT.objectType){
            tvChild?.text = resources.getString(R.string.explore_check_in)
        } else if(objectType == ObjectTypeExploreData.CHALLENGE.objectType){
            tvChild?.text = resources.getString(R.string.explore_accept_challenge)
        } else if(objectType == ObjectTypeExploreData.PROMOTION.objectType){
            tvChild?.text = if(value != 0)  "${CustomNumberFormat.formatLongNumber(value ?: 0)} ${resources.getString(R.string.explore_point)}"
                else "0 ${resources.getString(R.string.explore_point)}"
        } else if(objectType == ObjectTypeExploreData.NEARBY.objectType){
            tvChild?.text = if (value != 0) "${CustomNumberFormat.formatLongNumber(value ?: 0)} ${resources.getString(R.string.explore_point)}"
                else "0 ${resources.getString(R.string.explore_point)}"
        }
    }

    // Only the label changes; the color and background keep whatever an earlier call set.
    fun changeStateJoinedChallenge(){
        tvChild?.text = resources.getString(R.string.explore_accepted)
    }

    // 1 means following and 0 means not following. Any other value leaves the button untouched.
    fun checkFollow(is_followed: Int){
        if(is_followed == 1) {
            tvChild?.text = context.resources.getText(R.string.lb_view_main_explore_merchant_following)
            tvChild?.setTextColor(ContextCompat.getColor(context, R.color.cl37))
            btnChild?.setBackgroundResource(StateButtonExplore.ROUND_CORNER_DOING.state)
        } else if(is_followed == 0) {
            tvChild?.text = context.resources.getText(R.string.lb_view_main_explore_merchant_follow)
            tvChild?.setTextColor(ContextCompat.getColor(context, R.color.cl2))
            btnChild?.setBackgroundResource(StateButtonExplore.DEFAULT.state)
        }
    }

    // Unlike checkFollow, the background stays CORNER in both cases, and only the text and color
    // differ.
    fun checkCornerFollow(is_followed: Int){
        if(is_followed == 1) {
            tvChild?.text = context.resources.getText(R.string.lb_view_main_explore_merchant_following)
            tvChild?.setTextColor(ContextCompat.getColor(context, R.color.cl37))
            btnChild?.setBackgroundResource(StateButtonExplore.CORNER.state)
        } else if(is_followed == 0) {
            tvChild?.text = context.resources.getText(R.string.lb_view_main_explore_merchant_follow)
            tvChild?.setTextColor(ContextCompat.getColor(context, R.color.cl2))
            btnChild?.setBackgroundResource(StateButtonExplore.CORNER.state)
        }
    }

    // All four known object types get the closed label and the CLOSED background through
    // changeStateButton. Any other type changes nothing.
    fun changeStateClosed(objectType: String){
        if(objectType == ObjectTypeExploreData.EVENT.objectType){
            tvChild?.text = resources.getString(R.string.explore_closed)
            changeStateButton(StateButtonExplore.CLOSED.stateId)
        } else if(objectType == ObjectTypeExploreData.CHALLENGE.objectType){
            tvChild?.text = resources.getString(R.string.explore_closed)
            changeStateButton(StateButtonExplore.CLOSED.stateId)
        } else if(objectType == ObjectTypeExploreData.PROMOTION.objectType){
            tvChild?.text = resources.getString(R.string.explore_closed)
            changeStateButton(StateButtonExplore.CLOSED.stateId)
        }  else if(objectType == ObjectTypeExploreData.NEARBY.objectType){
            tvChild?.text = resources.getString(R.string.explore_closed)
            changeStateButton(StateButtonExplore.CLOSED.stateId)
        }
    }

    // Only the reset and apply filter types are handled; any other TypeFilterButton leaves the
    // button unchanged.
    fun changeStateFilterCategory(type: TypeFilterButton){
        if(type == TypeFilterButton.TypeResetFilterCategory){
            setText(resources.getString(R.string.lb_reset))
            setTextColor(ContextCompat.getColor(context, R.color.cl43))
            changeStateButton(StateButtonExplore.ROUND_CORNER_CIRCLE_RESET.stateId)
        } else if(type == TypeFilterButton.TypeApplyFilterCategory){
            setText(resources.getString(R.string.lb_title_apply))
            setTextColor(ContextCompat.getColor(context, R.color.cl45))
            changeStateButton(StateButtonExplore.ROUND_CORNER_CIRCLE.stateId)
        }
    }

    // Takes a resolved color int, as returned by ContextCompat.getColor, not a color resource id.
    fun setTextColor(color: Int){
        tvChild?.setTextColor(color)
    }

    // The @JvmName renames are needed because the property's default accessors would be getText():
    // String and setText(String). These clash on the JVM with the explicit getText() and
    // setText(String?) below.
    var text: String
        @JvmName("textValue") get() = getText()
        @JvmName("textValueSet") set(value) = setText(value)

    fun setText(text: String?){
        tvChild?.text = text
    }

    // If tvChild is null, the safe call yields null and toString() returns the text "null". The
    // result is therefore never a Kotlin null.
    fun getText(): String{
        return tvChild?.text.toString()
    }

    // Only btnChild is enabled or disabled, not the whole custom view.
    fun clickableState(enable: Boolean){
        btnChild?.isEnabled = enable
    }

    // The listener is registered on btnChild, so only taps on that child run the callback. The
    // wrapper discards the clicked View. Calling this again replaces the previous listener.
    fun setOnClickListener(callback: () -> Unit){
        btnChild?.setOnClickListener {
            callback.invoke()
        }
    }

    // Only 1 shows the voted look. Every other value, including 0 and negatives, shows the vote
    // prompt.
    fun refreshVoteStatus(state: Int){
        if(state == 1){
            changeStateButton(StateButtonExplore.ROUND_CORNER_CIRCLE_SELECTED.stateId)
            setText(resources.getString(R.string.lb_event_voted_button))
            setTextColor(ContextCompat.getColor(context, R.color.cl42))
        } else {
            changeStateButton(StateButtonExplore.ROUND_CORNER_CIRCLE.stateId)
            setText(resources.getString(R.string.lb_vote))
            setTextColor(ContextCompat.getColor(context, R.color.cl45))
        }
    }

    // The background and the enabled flag are changed together, so the button never looks active
    // while refusing taps, or the reverse.
    fun updatePassword(isUpdate: Boolean){
        if(isUpdate){
            changeStateButton(StateButtonExplore.ROUND_CORNER_CIRCLE.stateId)
            clickableState(true)
        } else {
            changeStateButton(StateButtonExplore.ROUND_CORNER_CIRCLE_CLOSED.stateId)
            clickableState(false)
        }
    }

    // The state goes through changeStateButton, so an unknown id still falls back to DEFAULT. The
    // color must be a resolved color int.
    fun customButton(state : Int, title : String,  color :Int){
        changeStateButton(state)
        setText(title)
        setTextColor(color)
    }

    // Overrides CustomView's hook with an empty body, so calling it on this view hides nothing.
    override fun hideAllViews() {
    }

}
