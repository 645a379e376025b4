/*
 * Maps each button look to a drawable resource held in layoutId. changeStateButton applies that
 * drawable to btnChild and picks the label colour from the type.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.custom

import app.deli.com.snapble.R

sealed class TypeButtonChallenge(val layoutId: Int) {
    object TypeUnselected : TypeButtonChallenge(R.drawable.background_button_child_corner)

    object TypeExpired : TypeButtonChallenge(R.drawable.background_button_child_corner_closed)

    object TypeSelected : TypeButtonChallenge(R.drawable.background_button_child_doing)
}
