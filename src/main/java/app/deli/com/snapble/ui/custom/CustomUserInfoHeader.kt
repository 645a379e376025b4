/*
 * Shows a post author's header (avatar, name and a remaining-time label) and routes taps on the
 * name or avatar to a caller's callback. The callback receives a flag and a uuid: the flag is true
 * when the tapped id differs from AppConstants.currentUserUUID. defineActionClickUserAvatar must
 * run before taps do anything. refreshUserHeaderInfoItemPost can be called at any time to fill the
 * views. The flag from the latest tap is kept in isOpenOtherProfile, which isOpenProfileOther
 * reads back.
 */
package app.deli.com.snapble.ui.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.TypeImageSize
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.util.CommonUtils
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import com.github.dhl.linkablelog.Log
import com.google.gson.Gson
import com.hardik.clickshrinkeffect.applyClickShrink

class CustomUserInfoHeader(context: Context, attrs: AttributeSet) : CustomView(context, attrs) {

    /**
     * Rewritten on every tap by processOpenProfileOther and stays false until the first tap.
     */
    private var isOpenOtherProfile = false

    init {
        inflate(context, R.layout.layout_item_header_user_info, this)

        findViewById<CustomShimmerImage?>(R.id.avatar)?.applyClickShrink()
    }

    /**
     * A null user changes nothing, not even the time label, so a recycled header keeps its old
     * values; the avatar URI is built for the Value240 size but loaded at the Value96 size.
     */
    fun refreshUserHeaderInfoItemPost(user: UserPost?, timeExpired: Long?) {
        user?.let {
            Log.v("TEST", "refreshUserHeaderInfoItemPost user= ${Gson().toJson(user)}")
            it.avatar?.let {
                val uri = user.getRawStringImage(it, TypeImageSize.Value240)
                findViewById<CustomShimmerImage?>(R.id.avatar)?.loadImage(
                    uri,
                    TypeImageSize.Value96.size
                )
            }

            findViewById<AppCompatTextView?>(R.id.lbUserPost)?.let { lbName ->
                lbName.text = user.name
            }

            refreshDisplayTimeExpired(timeExpired)
        }
    }

    override fun hideAllViews() {}

    /**
     * Example: if s equals the current uuid, the callback gets false and that uuid; if s is some
     * other id, it gets true and that id; a null s that differs from the current uuid gets true
     * and an empty string.
     */
    private fun processOpenProfileOther(
        header: CustomUserInfoHeader,
        s: String?, function: (Boolean, String) -> Unit?
    ) {
        header.isOpenOtherProfile = false
        var uuid = AppConstants.currentUserUUID
        if (s != AppConstants.currentUserUUID) {
            header.isOpenOtherProfile = true
            uuid = s ?: ""
        }
        function.invoke(header.isOpenOtherProfile, uuid)

    }

    /**
     * The name label and the avatar share one handler, and userId is captured at the time of this
     * call, so this method must be called again whenever the bound user changes.
     */
    fun defineActionClickUserAvatar(userId: String?, callback: (Boolean, String) -> Unit?) {
        findViewById<AppCompatTextView?>(R.id.lbUserPost)?.setOnClickListener {
            processOpenProfileOther(this, userId, callback)
        }

        findViewById<CustomShimmerImage?>(R.id.avatar)
            ?.defineSetOnClick {
                processOpenProfileOther(this, userId, callback)
            }
    }

    fun isOpenProfileOther(): Boolean {
        return isOpenOtherProfile
    }

    /**
     * timeExpired is in epoch seconds, so it is scaled to milliseconds before subtracting the
     * current time; a time one hour ahead gives about 3,600,000, and a past time gives a negative
     * value; null hides the label.
     */
    private fun refreshDisplayTimeExpired(timeExpired: Long?) {
        // Init time expired
        timeExpired?.let {
            findViewById<AppCompatTextView?>(R.id.lbTimePost)?.toVisible()
            val futureMillis = (it * 1000) - System.currentTimeMillis() // ms unit

            findViewById<AppCompatTextView?>(R.id.lbTimePost)?.text =
                CommonUtils.calculateFormattedTime(
                    futureMillis,
                    resources.getString(R.string.lb_days),
                    resources.getString(R.string.lb_hours),
                    resources.getString(R.string.lb_minutes),
                    resources.getString(R.string.lb_just_now),
                    resources.getString(R.string.lb_20_mins_ago)

                )
        } ?: kotlin.run {
            findViewById<AppCompatTextView?>(R.id.lbTimePost)?.toGone()
        }
    }
}
