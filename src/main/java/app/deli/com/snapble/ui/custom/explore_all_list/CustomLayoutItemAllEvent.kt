/*
 * Binds one explore list item into a single shared layout from event, promotion or challenge data.
 * Each binder loads the image and sets the place and title. The event and promotion binders also
 * set the category and hand the state and place views to the data object's setColorStateEvent. The
 * challenge binder does not touch the category or state views, so they keep whatever they held
 * before. setonClickListener forwards taps on the root container to a plain callback.
 */
package app.deli.com.snapble.ui.custom.explore_all_list

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.explore.ChildExploreChallengeData
import app.deli.com.snapble.data.network.response.explore.ChildExploreEventData
import app.deli.com.snapble.data.network.response.explore.ChildExplorePromotionData
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.util.loadImage
import com.makeramen.roundedimageview.RoundedImageView

class CustomLayoutItemAllEvent(context: Context, attrs: AttributeSet) : CustomView(context, attrs) {

    init {
        inflate(context, R.layout.layout_list_all_explore, this)
    }

    override fun hideAllViews() {
    }

    fun bindingView(data: ChildExploreEventData) {
        findViewById<RoundedImageView>(R.id.rivItem)?.loadImage(data.image,
            callback = {

            })
        findViewById<AppCompatTextView>(R.id.tvCategory)?.text = data.category?.name
        // The let ignores its argument. A null or blank address shows the online event label
        // instead, so an address of "  " displays that label.
        findViewById<AppCompatTextView>(R.id.tvPlaceEvent)?.text = data.address.let {
            if (data.address.isNullOrBlank()) {
                this.resources.getString(R.string.lb_online_event)
            } else {
                data.address
            }
        }
        findViewById<AppCompatTextView>(R.id.tvTitleEvent)?.text = data.name
        // Runs after the place text is set, so the data object receives the place view with its
        // final text.
        data.setColorStateEvent(findViewById<AppCompatTextView>(R.id.tvStateEvent), findViewById<AppCompatTextView>(R.id.tvPlaceEvent), context)
    }

    fun bindingViewPromotion(data: ChildExplorePromotionData) {
        findViewById<RoundedImageView>(R.id.rivItem)?.loadImage(data.image,
            callback = {})
        // Only the first category is shown. If the list is null or empty, the category text is
        // cleared.
        if(!data.category.isNullOrEmpty()){
            findViewById<AppCompatTextView>(R.id.tvCategory)?.text = data.category?.get(0)?.name
        } else {
            findViewById<AppCompatTextView>(R.id.tvCategory)?.text = null
        }
        findViewById<AppCompatTextView>(R.id.tvPlaceEvent)?.text = data.address.let {
            // Same fallback as for events, but a null or blank address shows the online promotion
            // label.
            if (data.address.isNullOrBlank()) {
                this.resources.getString(R.string.lb_online_promotion)
            } else {
                data.address
            }
        }
        findViewById<AppCompatTextView>(R.id.tvTitleEvent)?.text = data.name
        data.setColorStateEvent(findViewById<AppCompatTextView>(R.id.tvStateEvent), findViewById<AppCompatTextView>(R.id.tvPlaceEvent), context)
    }

    fun bindingViewChallenge(data: ChildExploreChallengeData) {
        findViewById<RoundedImageView>(R.id.rivItem)?.loadImage(data.image,
            callback = {

            })
        // The address is shown as it is, with no online fallback, so a null address leaves the
        // place empty.
        findViewById<AppCompatTextView>(R.id.tvPlaceEvent)?.text = data.address
        findViewById<AppCompatTextView>(R.id.tvTitleEvent)?.text = data.name
    }

    fun setonClickListener(callback: () -> Unit) {
        // Has no safe call, so clContainer must exist in the inflated layout. Each call replaces
        // the previous click listener.
        findViewById<ConstraintLayout>(R.id.clContainer).setOnClickListener {
            callback.invoke()
        }
    }

}
