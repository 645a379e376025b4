/*
 * Holds the state of one reaction bar: an active flag, a reaction count, a position, the child
 * reactions shown, and per-item reaction counts.
 */
package app.deli.com.snapble.data.network.response.comment

import app.deli.com.snapble.ui.main.personal_home.data.PersonalReactionPost
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.ChildReactionData

/**
 * Both lists start as new empty mutable lists and can never be null.
 */
data class ReactionBarData(var isActive: Boolean?= null, val numReact: Int? = null, var position: Int? = null, val listReact: MutableList<ChildReactionData> = mutableListOf(), val numReactPerItem: MutableList<PersonalReactionPost> = mutableListOf())
