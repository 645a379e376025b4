/*
 * Provides a screen header whose title is set either from XML attributes during inflation or later
 * through the setTitle overloads. It also exposes a back-click hook and a way to hide the whole
 * header. At creation, a non-empty string attribute is used as the title directly. Otherwise the
 * integer type attribute chooses a prefixed title with nothing after the colon.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.util.toGone

class CustomExploreDetailHeader(context: Context, attrs: AttributeSet) :
    CustomView(context, attrs) {

    init {
        inflate(context, R.layout.custom_explore_detail_header, this)
        context.theme.obtainStyledAttributes(attrs, R.styleable.CustomExploreDetailHeader, 0, 0)
            .apply {
                // Styleable index 1 is read as the header type, defaulting to 0, and index 0 as
                // the title text.
                getInteger(1, 0).let { type ->
                    val title = getString(0)
                    if (title.isNullOrEmpty()) {
                        setTitle(type, "")
                    } else {
                        setTitle(title)
                    }
                }

            }
    }
    fun setTitle(title: String) {
        findViewById<AppCompatTextView>(R.id.tvTitle)?.text = title
    }

    fun setTitle(header: Int, title: String) {
        val tvTitle = findViewById<AppCompatTextView>(R.id.tvTitle)
        // Each known type puts its string resource and ": " in front of title, and any other value
        // falls back to the event prefix. For example, TypePartner.type with "Cafe" gives the
        // partner text followed by ": Cafe".
        when (header) {
            TypeHeader.TypeChallenge.type ->
                tvTitle?.text = "${resources.getText(R.string.title_challenge)}: $title"
            TypeHeader.TypePromotion.type ->
                tvTitle?.text = "${resources.getText(R.string.title_promotion)}: $title"
            TypeHeader.TypeNearby.type ->
                tvTitle?.text = "${resources.getText(R.string.title_nearby)}: $title"
            TypeHeader.TypePartner.type ->
                tvTitle?.text = "${resources.getText(R.string.title_partner)}: $title"
            else ->
                tvTitle?.text = "${resources.getText(R.string.title_event)}: $title"
        }
    }

    fun onBackPress(callback: () -> Unit) {
        // Each call replaces the earlier click listener on vClick, so only the most recent
        // callback runs.
        findViewById<View>(R.id.vClick)?.setOnClickListener {
            callback.invoke()
        }
    }

    override fun hideAllViews() {
        // Only the outer container is hidden.
        findViewById<ConstraintLayout>(R.id.clHeaderContainer)?.toGone()
    }
}
