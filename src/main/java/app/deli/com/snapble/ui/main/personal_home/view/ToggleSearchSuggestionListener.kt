/*
 * Finishes showing or hiding the search suggestion view when its transition ends: a show of true
 * displays the keyword suggestions, and false removes the view. Every other transition callback is
 * empty, so a cancelled transition triggers neither action.
 */
package app.deli.com.snapble.ui.main.personal_home.view

import androidx.transition.Transition

class ToggleSearchSuggestionListener(private val show: Boolean, private val fragment: PersonalHomeFragment) :
    Transition.TransitionListener {
    override fun onTransitionEnd(transition: Transition) {
        if (!show) {
            fragment.removeSearchSuggestionView()
        } else {
            fragment.displaySuggestionKeyword()
        }
    }

    override fun onTransitionResume(transition: Transition) {

    }

    override fun onTransitionPause(transition: Transition) {

    }

    override fun onTransitionCancel(transition: Transition) {

    }

    override fun onTransitionStart(transition: Transition) {
    }
}
