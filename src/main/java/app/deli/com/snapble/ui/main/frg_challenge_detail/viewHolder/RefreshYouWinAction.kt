/*
 * A no-argument function object that, when invoked, finds the accept button under the given view
 * and passes it to the click callback with an empty CallBackData and the claim-reward action.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.viewHolder

import android.view.View
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.frg_challenge_detail.custom.CustomButtonChallenge

/**
 * Refresh you win action.
 *
 */
internal class RefreshYouWinAction(private val onClick: (View, CallBackData, ActionClick) -> Unit,
                                   private val thisWith: View) : () -> Unit{

    override fun invoke() {

        // The search covers thisWith and its descendants, and the assertion throws if no view
        // there has this id.
        val button = thisWith.findViewById<CustomButtonChallenge>(R.id.btnFrgChalDetAccept)!!
        onClick(button, CallBackData(), ActionClick.ACTION_CHALLENGE_OPEN_CHALLENGE_CLAIM_REWARD)
    }
}
