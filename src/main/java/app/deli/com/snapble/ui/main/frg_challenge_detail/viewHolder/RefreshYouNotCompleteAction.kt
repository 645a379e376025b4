/*
 * A no-argument function object that, when invoked, finds the accept button in the winner holder's
 * item view and passes it to the click callback with an empty CallBackData and the "no do it now"
 * action.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.viewHolder

import android.view.View
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.frg_challenge_detail.custom.CustomButtonChallenge

/**
 * Refresh you not complete action.
 *
 */
internal class RefreshYouNotCompleteAction(private val onClick: (View, CallBackData, ActionClick) -> Unit,
                                           private val winner: ItemHolderWinner) : () -> Unit{

    override fun invoke() {

        // The non-null assertion throws if the item view has no view with this id.
        val button = winner.itemView.findViewById<CustomButtonChallenge>(R.id.btnFrgChalDetAccept)!!
        onClick(button, CallBackData(), ActionClick.ACTION_CHALLENGE_NO_DO_IT_NOW)
    }

}
