/*
 * Renders a shared post that embeds a challenge, partner or promotion record, as either a single
 * status message or a media card with an image, two titles and tap handling. defineData picks one
 * of three display routines by the subtype of TypeCustomView, and each routine reads view_status
 * from its record. Values 0 and 1 show a fixed string through viewStatusMode; any other value
 * calls viewMediaMode and then fills the card and wires its taps. Taps report back through the
 * caller's callback with the record's uuid and an action that depends on the record kind. This
 * class keeps no fields of its own, so what it shows lives in the inflated views, which are looked
 * up by id on every call.
 */
package app.deli.com.snapble.ui.custom

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.PartnerData
import app.deli.com.snapble.data.network.response.PromotionData
import app.deli.com.snapble.data.network.response.challenges.ChallengeData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.util.loadImage
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

class CustomSharePostMedia(context: Context, attributeSet: AttributeSet) :
    CustomView(context, attributeSet) {

    init {
        // Attaches the layout's views as children of this view, so every findViewById below
        // searches that hierarchy; because of the safe calls, an id missing from the layout is
        // skipped instead of throwing.
        FrameLayout.inflate(context, R.layout.layout_custom_share_post_media, this)
    }

    override fun defineData(
        type: TypeCustomView,
        callback: (View, CallBackData, ActionClick) -> Unit
    ) {
        // Any other TypeCustomView subtype matches no branch and leaves the views as they were;
        // the smart cast in each branch gives typed access to data.
        when {
            type is TypeCustomView.SharePostMediaChallengeView -> {
                displaySharePostChallengeView(type.data, callback)
            }
            type is TypeCustomView.SharePostMediaPartnerView -> {
                displaySharePostPartnerView(type.data, callback)
            }
            type is TypeCustomView.SharePostMediaPromotionView -> {
                displaySharePostPromotionView(type.data, callback)
            }
        }
    }

    private fun displaySharePostChallengeView(
        data: ChallengeData?,
        callback: (View, CallBackData, ActionClick) -> Unit
    ) {
        // A null record leaves the views untouched. Inside apply, this is the record, so name,
        // desc, image and uuid are read from it.
        data?.apply {
            // Statuses 0 and 1 each show only a challenge-specific message string; any other
            // value, for example 2 or -1, builds the full media card.
            when (this.view_status) {
                0 -> {
                    findViewById<AppCompatTextView>(R.id.tvNotificationPromotion)?.text =
                        resources.getString(R.string.lb_custom_item_sub_challenger_status_value_0)
                    viewStatusMode()
                }
                1 -> {
                    findViewById<AppCompatTextView>(R.id.tvNotificationPromotion)?.text =
                        resources.getString(R.string.lb_custom_item_sub_challenger_status_value_1)
                    viewStatusMode()
                }
                else -> {
                    // Must run before the shimmer image is hidden on the next line, because
                    // viewMediaMode makes csiThumbCustom visible again; challenges show only
                    // ivThumbCustom.
                    viewMediaMode()

                    findViewById<CustomShimmerImage>(R.id.csiThumbCustom)?.toGone()
                    findViewById<ImageView>(R.id.ivThumbCustom)?.loadImage(
                        url = this.image
                    ) {

                    }
                    findViewById<AppCompatTextView>(R.id.tvTitleCustom1)?.text =
                        this.name
                    findViewById<AppCompatTextView>(R.id.tvTitleCustom2)?.text =
                        this.desc

                    // The three listeners behave the same way: whichever of the image, first title
                    // or second title is tapped, the callback receives ivThumbCustom as the view,
                    // this record's uuid as value1 and ACTION_OPEN_CHALLENGE_DETAIL.
                    // setOnClickListener replaces any earlier listener on the view, so binding a
                    // new record does not stack handlers.
                    findViewById<ImageView>(R.id.ivThumbCustom)?.setOnClickListener {
                        callback.invoke(
                            findViewById(R.id.ivThumbCustom),
                            CallBackData(
                                value1 = this.uuid
                            ),
                            ActionClick.ACTION_OPEN_CHALLENGE_DETAIL
                        )
                    }

                    findViewById<AppCompatTextView>(R.id.tvTitleCustom1)?.setOnClickListener {
                        callback.invoke(
                            findViewById(R.id.ivThumbCustom),
                            CallBackData(
                                value1 = this.uuid
                            ),
                            ActionClick.ACTION_OPEN_CHALLENGE_DETAIL
                        )
                    }

                    findViewById<AppCompatTextView>(R.id.tvTitleCustom2)?.setOnClickListener {
                        callback.invoke(
                            findViewById(R.id.ivThumbCustom),
                            CallBackData(
                                value1 = this.uuid
                            ),
                            ActionClick.ACTION_OPEN_CHALLENGE_DETAIL
                        )
                    }
                }
            }
        }
    }

    private fun displaySharePostPartnerView(
        data: PartnerData?,
        callback: (View, CallBackData, ActionClick) -> Unit
    ) {
        data?.apply {
            // Same status split as the challenge view, but with the post status strings.
            when (this.view_status) {
                0 -> {
                    findViewById<AppCompatTextView>(R.id.tvNotificationPromotion)?.text =
                        resources.getString(R.string.lb_custom_item_sub_post_status_value_0)
                    viewStatusMode()
                }
                1 -> {
                    findViewById<AppCompatTextView>(R.id.tvNotificationPromotion)?.text =
                        resources.getString(R.string.lb_custom_item_sub_post_status_value_1)
                    viewStatusMode()
                }
                else -> {
                    // Unlike the other two kinds, the shimmer image stays visible here: banner
                    // goes into ivThumbCustom and image into csiThumbCustom.
                    viewMediaMode()

                    findViewById<ImageView>(R.id.ivThumbCustom)?.loadImage(
                        url = this.banner
                    ) {

                    }

                    findViewById<CustomShimmerImage>(R.id.csiThumbCustom)?.loadImage(
                        url = this.image
                    )
                    findViewById<AppCompatTextView>(R.id.tvTitleCustom1)?.text =
                        this.name
                    // description is parsed as HTML, so its tags render as styling rather than
                    // literal text; the legacy flag keeps the older line breaking between block
                    // elements.
                    findViewById<AppCompatTextView>(R.id.tvTitleCustom2)?.text =
                        Html.fromHtml(
                            this.description,
                            Html.FROM_HTML_MODE_LEGACY
                        )

                    // All three taps send the partner uuid with CHAT_REQUEST_OPEN_DETAIL_PARTNER,
                    // and they always pass ivThumbCustom as the view, even when a title was
                    // tapped.
                    findViewById<ImageView>(R.id.ivThumbCustom)?.setOnClickListener {
                        callback.invoke(
                            findViewById(R.id.ivThumbCustom),
                            CallBackData(
                                value1 = this.uuid
                            ),
                            ActionClick.CHAT_REQUEST_OPEN_DETAIL_PARTNER
                        )
                    }

                    findViewById<AppCompatTextView>(R.id.tvTitleCustom1)?.setOnClickListener {
                        callback.invoke(
                            findViewById(R.id.ivThumbCustom),
                            CallBackData(
                                value1 = this.uuid
                            ),
                            ActionClick.CHAT_REQUEST_OPEN_DETAIL_PARTNER
                        )
                    }

                    findViewById<AppCompatTextView>(R.id.tvTitleCustom2)?.setOnClickListener {
                        callback.invoke(
                            findViewById(R.id.ivThumbCustom),
                            CallBackData(
                                value1 = this.uuid
                            ),
                            ActionClick.CHAT_REQUEST_OPEN_DETAIL_PARTNER
                        )
                    }
                }
            }
        }
    }

    private fun displaySharePostPromotionView(
        data: PromotionData?,
        callback: (View, CallBackData, ActionClick) -> Unit
    ) {
        data?.apply {

            // Uses the promotion status strings for 0 and 1; any other value shows the card.
            when (this.view_status) {
                0 -> {
                    findViewById<AppCompatTextView>(R.id.tvNotificationPromotion)?.text =
                        resources.getString(R.string.lb_custom_item_sub_promotion_status_value_0)
                    viewStatusMode()
                }
                1 -> {
                    findViewById<AppCompatTextView>(R.id.tvNotificationPromotion)?.text =
                        resources.getString(R.string.lb_custom_item_sub_promotion_status_value_1)
                    viewStatusMode()
                }
                else -> {
                    // Order matters as in the challenge view: csiThumbCustom is hidden only after
                    // viewMediaMode has shown it, leaving ivThumbCustom as the only image.
                    viewMediaMode()

                    findViewById<CustomShimmerImage>(R.id.csiThumbCustom)?.toGone()
                    findViewById<ImageView>(R.id.ivThumbCustom)?.loadImage(
                        url = this.image
                    ) {

                    }

                    findViewById<AppCompatTextView>(R.id.tvTitleCustom1)?.text =
                        this.name
                    // Same HTML parsing as the partner description, so markup in the promotion
                    // text is rendered rather than shown raw.
                    findViewById<AppCompatTextView>(R.id.tvTitleCustom2)?.text =
                        Html.fromHtml(
                            this.description,
                            Html.FROM_HTML_MODE_LEGACY
                        )

                    // Taps on the image or on either title request promotion detail for this
                    // record's uuid, again reporting ivThumbCustom as the source view.
                    findViewById<ImageView>(R.id.ivThumbCustom)?.setOnClickListener {
                        callback.invoke(
                            findViewById(R.id.ivThumbCustom),
                            CallBackData(
                                value1 = this.uuid
                            ),
                            ActionClick.ACTION_OPEN_PROMOTION_DETAIL
                        )
                    }

                    findViewById<AppCompatTextView>(R.id.tvTitleCustom1)?.setOnClickListener {
                        callback.invoke(
                            findViewById(R.id.ivThumbCustom),
                            CallBackData(
                                value1 = this.uuid
                            ),
                            ActionClick.ACTION_OPEN_PROMOTION_DETAIL
                        )
                    }

                    findViewById<AppCompatTextView>(R.id.tvTitleCustom2)?.setOnClickListener {
                        callback.invoke(
                            findViewById(R.id.ivThumbCustom),
                            CallBackData(
                                value1 = this.uuid
                            ),
                            ActionClick.ACTION_OPEN_PROMOTION_DETAIL
                        )
                    }
                }
            }
        }
    }

    private fun viewMode() {
        findViewById<AppCompatTextView>(R.id.tvNotificationPromotion)?.toVisible()
        findViewById<Barrier>(R.id.barrier1)?.toGone()

        findViewById<AppCompatTextView>(R.id.tvTitleCustom2)?.toGone()
        findViewById<AppCompatTextView>(R.id.tvTitleCustom1)?.toGone()
        findViewById<CustomShimmerImage>(R.id.csiThumbCustom)?.toGone()
        findViewById<ImageView>(R.id.ivThumbCustom)?.toGone()
    }

    /**
     * Only the like button is hidden; the status and media views keep whatever visibility the last
     * defineData call set.
     */
    override fun hideAllViews() {
        findViewById<ImageButton>(R.id.ivLikePost)?.toGone()
    }

    /**
     * Shows barrier1, both titles and both images, and hides tvNotificationPromotion.
     */
    private fun viewMediaMode() {
        // Each step mirrors viewStatusMode with the visibility reversed, so switching between the
        // two modes swaps the message and the whole card.
        findViewById<AppCompatTextView>(R.id.tvNotificationPromotion)?.toGone()
        findViewById<Barrier>(R.id.barrier1)?.toVisible()

        findViewById<AppCompatTextView>(R.id.tvTitleCustom2)?.toVisible()
        findViewById<AppCompatTextView>(R.id.tvTitleCustom1)?.toVisible()
        findViewById<CustomShimmerImage>(R.id.csiThumbCustom)?.toVisible()
        findViewById<ImageView>(R.id.ivThumbCustom)?.toVisible()
    }

    /**
     * Shows only the status message and hides barrier1 together with both titles and both images;
     * text and images set by an earlier media binding are hidden, not cleared.
     */
    private fun viewStatusMode() {
        findViewById<AppCompatTextView>(R.id.tvNotificationPromotion)?.toVisible()
        findViewById<Barrier>(R.id.barrier1)?.toGone()

        findViewById<AppCompatTextView>(R.id.tvTitleCustom2)?.toGone()
        findViewById<AppCompatTextView>(R.id.tvTitleCustom1)?.toGone()
        findViewById<CustomShimmerImage>(R.id.csiThumbCustom)?.toGone()
        findViewById<ImageView>(R.id.ivThumbCustom)?.toGone()
    }
}
