/*
 * Shows up to three reaction icons for a post, chosen from its reaction counts.
 * bindingReactionBarPost drops zero counts and ranks the rest by count. For each of the top slots
 * it looks up the icon path in MainActivity.listReactFromServer by matching reactId to uuid, and
 * it hides slots that have no reaction. defineClick gives all three slots one shared callback and
 * only sets listeners, so it can be called before or after binding.
 */
package app.deli.com.snapble.ui.custom.post_detail

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main.personal_home.data.PersonalReactionPost
import app.deli.com.snapble.util.loadAvatarThumb
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

class CustomReactChilds(context: Context, attrs: AttributeSet) :
    CustomView(context, attrs) {

    init {
        inflate(context, R.layout.layout_custom_react_childs, this)
    }

    override fun hideAllViews() {
    }

    /**
     * One callback serves all three slots, so the caller cannot tell which icon was tapped.
     */
    fun defineClick(callback: () -> Unit) {
        findViewById<AppCompatImageView>(R.id.csiNumThird)?.setOnClickListener { callback() }
        findViewById<AppCompatImageView>(R.id.csiNumFirst)?.setOnClickListener { callback() }
        findViewById<AppCompatImageView>(R.id.csiNumSecond)?.setOnClickListener { callback() }
    }

    /**
     * Makes the slot visible when it exists; both outcomes of the count check make the same call.
     * This undoes a toGone left from an earlier bind when the view is reused.
     */
    private fun checkDisplayReact(uuidReact: String? = null, num: Int, view: AppCompatImageView?) {
        if (num > 1) {
            view?.toVisible()
        } else {
            view?.toVisible()
        }
    }

    fun bindingReactionBarPost(listReact: List<PersonalReactionPost>, myReact: String?) {
        if (listReact.isNotEmpty()) {
            // The sort is stable, so equal counts keep list order. For example, like 5, love 0,
            // haha 2, wow 2 becomes like 5, haha 2, wow 2, which fill the first, second and third
            // slots in that order.
            val reactionArgs = listReact.filter { it.num > 0 }
                .sortedByDescending { it.num }

            when {
                // Only the three highest counts are shown, and a fourth or later reaction is
                // ignored. No slot is hidden in this branch, since checkDisplayReact makes all
                // three visible.
                reactionArgs.size >= 3 -> {
                    val reacts = MainActivity.listReactFromServer

                    reactionArgs[0].apply {
                        // If no server reaction has this uuid, the slot keeps its previous image
                        // but is still shown by checkDisplayReact below.
                        reacts.filter { it.uuid == reactId }.apply {
                            if(this.isNotEmpty()) {
                                // Show the icon of the server reaction whose uuid matches this reaction
                                findViewById<AppCompatImageView>(R.id.csiNumFirst)?.loadAvatarThumb(
                                    url = this[0].path
                                )
                            }
                        }
                    }

                    reactionArgs[1].apply {
                        reacts.filter { it.uuid == reactId }.apply {
                            if(this.isNotEmpty()) {
                                findViewById<AppCompatImageView>(R.id.csiNumSecond)?.loadAvatarThumb(
                                    url = this[0].path
                                )
                            }
                        }
                    }

                    reactionArgs[2].apply {
                        reacts.filter { it.uuid == reactId }.apply {
                            if(this.isNotEmpty()) {
                                findViewById<AppCompatImageView>(R.id.csiNumThird)?.loadAvatarThumb(
                                    url = this[0].path
                                )
                            }
                        }
                    }


                    // Visibility is set after the images are loaded, so slots hidden by an earlier
                    // bind with fewer reactions appear again.
                    checkDisplayReact(
                        uuidReact = reactionArgs[0].reactId, num = reactionArgs[0].num,
                        view = findViewById<AppCompatImageView>(R.id.csiNumFirst)
                    )
                    checkDisplayReact(
                        uuidReact = reactionArgs[1].reactId, num = reactionArgs[1].num,
                        view = findViewById<AppCompatImageView>(R.id.csiNumSecond)
                    )
                    checkDisplayReact(
                        uuidReact = reactionArgs[2].reactId, num = reactionArgs[2].num,
                        view = findViewById<AppCompatImageView>(R.id.csiNumThird)
                    )
                }

                // The third slot is hidden first, and it stays gone because checkDisplayReact here
                // only touches the first two slots.
                reactionArgs.size == 2 -> {
                    val reacts = MainActivity.listReactFromServer
                    findViewById<AppCompatImageView>(R.id.csiNumThird)?.toGone()

                    reactionArgs[0].apply {
                        reacts.filter { it.uuid == reactId }.apply {
                            if(this.isNotEmpty()) {
                                findViewById<AppCompatImageView>(R.id.csiNumFirst)?.loadAvatarThumb(
                                    url = this[0].path
                                )
                            }
                        }
                    }

                    reactionArgs[1].apply {
                        reacts.filter { it.uuid == reactId }.apply {
                            if(this.isNotEmpty()) {
                                findViewById<AppCompatImageView>(R.id.csiNumSecond)?.loadAvatarThumb(
                                    url = this[0].path
                                )
                            }
                        }
                    }

                    checkDisplayReact(
                        uuidReact = reactionArgs[0].reactId, num = reactionArgs[0].num,
                        view = findViewById<AppCompatImageView>(R.id.csiNumFirst)
                    )
                    checkDisplayReact(
                        uuidReact = reactionArgs[1].reactId, num = reactionArgs[1].num,
                        view = findViewById<AppCompatImageView>(R.id.csiNumSecond)
                    )
                }

                // With one reaction, only the first slot is loaded and shown, while the other two
                // are hidden.
                reactionArgs.size == 1 -> {
                    val reacts = MainActivity.listReactFromServer
                    reactionArgs[0].apply {
                        reacts.filter { it.uuid == reactId }.apply {
                            if(this.isNotEmpty()) {
                                findViewById<AppCompatImageView>(R.id.csiNumFirst)?.loadAvatarThumb(
                                    url = this[0].path
                                )
                            }
                        }
                    }

                    findViewById<AppCompatImageView>(R.id.csiNumSecond)?.toGone()
                    findViewById<AppCompatImageView>(R.id.csiNumThird)?.toGone()

                    checkDisplayReact(
                        uuidReact = reactionArgs[0].reactId, num = reactionArgs[0].num,
                        view = findViewById<AppCompatImageView>(R.id.csiNumFirst)
                    )
                }

                else -> {
                    // Reached when every reaction has a count of zero or less, so the list is
                    // non-empty but nothing survives the filter.
                    findViewById<AppCompatImageView>(R.id.csiNumFirst)?.toGone()
                    findViewById<AppCompatImageView>(R.id.csiNumSecond)?.toGone()
                    findViewById<AppCompatImageView>(R.id.csiNumThird)?.toGone()

                }
            }
        } else {
            // An empty list hides all three slots, the same as the all-zero case above.
            findViewById<AppCompatImageView>(R.id.csiNumFirst)?.toGone()
            findViewById<AppCompatImageView>(R.id.csiNumSecond)?.toGone()
            findViewById<AppCompatImageView>(R.id.csiNumThird)?.toGone()
        }
    }
}
