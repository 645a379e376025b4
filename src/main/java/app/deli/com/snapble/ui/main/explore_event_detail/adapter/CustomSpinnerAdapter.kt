/*
 * Spinner adapter that shows each VotingGroup's name in item_spinner_club_container, using the
 * same row for the closed spinner and for its drop-down list.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.explore_event_detail.VotingGroup

/**
 * Resource id 0 is passed because both view methods are overridden and inflate their own layout.
 */
class CustomSpinnerAdapter(
    context: Context,
    data: List<VotingGroup?>
) : ArrayAdapter<VotingGroup?>(context, 0, data) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return initView(position, convertView, parent)
    }

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        return initView(position, convertView, parent)
    }

    private fun initView(position: Int, convertView: View?, parent: ViewGroup): View {
        val club = getItem(position)
        val nameClub = club?.name
        // A recycled convertView is reused and only its text is updated; a null VotingGroup leaves
        // nameClub null, which clears the text.
        val view = convertView ?: LayoutInflater.from(context)
            .inflate(R.layout.item_spinner_club_container, parent, false)
        view.findViewById<AppCompatTextView>(R.id.tvTitleClub)?.apply {
            text = nameClub
        }
        return view
    }
}
