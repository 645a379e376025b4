/*
 * Fills an event's contact panel from BindingContactData for eight channels: phone, email,
 * website, Facebook, Instagram, Twitter, YouTube and LinkedIn. Each channel gets its text set, its
 * row group shown only when the value is non-empty, and a click handler that passes the value to
 * the caller's listener with an ActionClick naming the kind of action. The panel title is hidden
 * when all eight values are empty. Views are looked up by id on itemView in one pass, so each bind
 * overwrites the text, visibility and listeners left by the previous one.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view_holder

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.explore_event_detail.data.BindingContactData
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

class ItemContactViewHolder(view: View) : BaseEventContainerViewHolder(view) {

    override fun bindContactData(
        data: BindingContactData?,
        listener: (View, CallBackData, ActionClick) -> Unit) {
        with(itemView) {
            // The title text is set before the null check, so a null data argument still updates
            // it. With null data nothing else is touched, and the rows keep whatever an earlier
            // bind left on them.
            findViewById<AppCompatTextView>(R.id.tvContact)?.text =
                resources.getString(R.string.lb_title1_panel_contact)
            data?.let { bindingData ->
                findViewById<AppCompatTextView>(R.id.tvPhoneNum)?.text = bindingData.phone
                findViewById<AppCompatTextView>(R.id.tvMail)?.text = bindingData.email
                findViewById<AppCompatTextView>(R.id.tvLink)?.text = bindingData.website
                findViewById<AppCompatTextView>(R.id.tvFacebook)?.text = bindingData.facebook
                findViewById<AppCompatTextView>(R.id.tvInstagram)?.text = bindingData.instagram
                findViewById<AppCompatTextView>(R.id.tvTwitter)?.text = bindingData.twitter
                findViewById<AppCompatTextView>(R.id.tvYoutube)?.text = bindingData.youtube
                findViewById<AppCompatTextView>(R.id.tvLinkedln)?.text = bindingData.linkedin

                // isNullOrEmpty counts only null and "" as missing, so a value of " " counts as
                // present and keeps the title visible. For example, all values null except twitter
                // = "x" keeps the title shown.
                if (bindingData.phone.isNullOrEmpty() && bindingData.email.isNullOrEmpty() &&
                    bindingData.website.isNullOrEmpty() && bindingData.facebook.isNullOrEmpty() &&
                    bindingData.instagram.isNullOrEmpty() && bindingData.twitter.isNullOrEmpty() &&
                    bindingData.youtube.isNullOrEmpty() && bindingData.linkedin.isNullOrEmpty()
                ) {
                    findViewById<AppCompatTextView>(R.id.tvContact)?.toGone()
                } else {
                    findViewById<AppCompatTextView>(R.id.tvContact)?.toVisible()
                }

                // Visibility is switched on each row's Group, so every view in that group hides or
                // shows together. Both branches run on every bind, so a row shown by an earlier
                // bind is hidden again when its value is now empty.
                if (bindingData.phone.isNullOrEmpty()) {
                    findViewById<Group>(R.id.groupPhone)?.toGone()
                } else {
                    findViewById<Group>(R.id.groupPhone)?.toVisible()
                }

                if (bindingData.email.isNullOrEmpty()) {
                    findViewById<Group>(R.id.groupEmail)?.toGone()
                } else {
                    findViewById<Group>(R.id.groupEmail)?.toVisible()
                }

                if (bindingData.website.isNullOrEmpty()) {
                    findViewById<Group>(R.id.groupLink)?.toGone()
                } else {
                    findViewById<Group>(R.id.groupLink)?.toVisible()
                }

                if (bindingData.facebook.isNullOrEmpty()) {
                    findViewById<Group>(R.id.groupFacebook)?.toGone()
                } else {
                    findViewById<Group>(R.id.groupFacebook)?.toVisible()
                }

                if (bindingData.instagram.isNullOrEmpty()) {
                    findViewById<Group>(R.id.groupInstagram)?.toGone()
                } else {
                    findViewById<Group>(R.id.groupInstagram)?.toVisible()
                }

                if (bindingData.twitter.isNullOrEmpty()) {
                    findViewById<Group>(R.id.groupTwitter)?.toGone()
                } else {
                    findViewById<Group>(R.id.groupTwitter)?.toVisible()
                }

                if (bindingData.youtube.isNullOrEmpty()) {
                    findViewById<Group>(R.id.groupYoutube)?.toGone()
                } else {
                    findViewById<Group>(R.id.groupYoutube)?.toVisible()
                }

                if (bindingData.linkedin.isNullOrEmpty()) {
                    findViewById<Group>(R.id.groupLinkedln)?.toGone()
                } else {
                    findViewById<Group>(R.id.groupLinkedln)?.toVisible()
                }

                // Listeners are attached even to hidden rows and capture this bind's bindingData.
                // Here `this` is itemView, the receiver of with, not the tapped text view, so the
                // callback receives the whole item.
                findViewById<AppCompatTextView>(R.id.tvMail)?.setOnClickListener {
                    listener.invoke(
                        this,
                        CallBackData(bindingData.email),
                        ActionClick.DETAIL_OPEN_EMAIL
                    )
                }

                // The website and all four social links share ACTION_OPEN_WEB, so the listener can
                // tell them apart only by the string in CallBackData.
                findViewById<AppCompatTextView>(R.id.tvLink)?.setOnClickListener {
                    listener.invoke(
                        this,
                        CallBackData(bindingData.website),
                        ActionClick.ACTION_OPEN_WEB
                    )
                }

                findViewById<AppCompatTextView>(R.id.tvFacebook)?.setOnClickListener {
                    listener.invoke(
                        this,
                        CallBackData(bindingData.facebook),
                        ActionClick.ACTION_OPEN_WEB
                    )
                }

                findViewById<AppCompatTextView>(R.id.tvInstagram)?.setOnClickListener {
                    listener.invoke(
                        this,
                        CallBackData(bindingData.instagram),
                        ActionClick.ACTION_OPEN_WEB
                    )
                }

                findViewById<AppCompatTextView>(R.id.tvTwitter)?.setOnClickListener {
                    listener.invoke(
                        this,
                        CallBackData(bindingData.twitter),
                        ActionClick.ACTION_OPEN_WEB
                    )
                }

                findViewById<AppCompatTextView>(R.id.tvYoutube)?.setOnClickListener {
                    listener.invoke(
                        this,
                        CallBackData(bindingData.youtube),
                        ActionClick.ACTION_OPEN_WEB
                    )
                }

                findViewById<AppCompatTextView>(R.id.tvLinkedln)?.setOnClickListener {
                    listener.invoke(
                        this,
                        CallBackData(bindingData.linkedin),
                        ActionClick.ACTION_OPEN_WEB
                    )
                }

                // The phone string is passed on exactly as bound, under ACTION_CALL_PHONE.
                findViewById<AppCompatTextView>(R.id.tvPhoneNum)?.setOnClickListener {
                    listener.invoke(
                        this,
                        CallBackData(bindingData.phone),
                        ActionClick.ACTION_CALL_PHONE
                    )
                }
            }
        }
    }
}
