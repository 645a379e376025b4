/*
 * Shows a contact list broken up by section headers in a RecyclerView and serves a fast-scroll
 * index through SectionIndexer. Each ElementList row is either a header, bound to a SectionHolder
 * showing its name, or a contact, bound to a DataObjectHolder that draws an avatar, name, phone
 * and selection check. Taps toggle ContactInfo.isSelected in place on the shared row object and
 * report the result through the listener lambda. The caller supplies mSections and mMapIndex, and
 * they must stay in step with the rows.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SectionIndexer

import androidx.recyclerview.widget.RecyclerView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.ContactInfo
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomListContactView
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.TypeBackgroundChat
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.TypeIconChat
import app.deli.com.snapble.ui.main_chat.chat_manager.data.ElementList
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import app.deli.com.snapble.util.loadImage

import kotlinx.android.synthetic.main.indexed_item_list_view.view.*
import kotlinx.android.synthetic.main.indexed_item_list_view_header.view.*

import java.util.HashMap

/**
 * dataSet is kept and mutated directly, so the list passed in is the same one refreshData later
 * clears and refills.
 */
class IndexedAdapter(
    private val dataSet: MutableList<ElementList>,
    var mSections: Array<String>,
    var mMapIndex: HashMap<String, Int>,
    private val listener: (View, CallBackData?, ActionClick?) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), SectionIndexer {

    override fun getSections(): Array<String> {
        return mSections
    }

    /**
     * Returns the adapter position stored for the section's label; every label in mSections must
     * be a key in mMapIndex, or the !! throws.
     */
    override fun getPositionForSection(i: Int): Int {
        return mMapIndex[mSections[i]]!!
    }

    override fun getSectionForPosition(i: Int): Int {
        return 0
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        i: Int
    ): RecyclerView.ViewHolder {
        val subItemView: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.indexed_item_list_view, parent, false)
        val viewHeader: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.indexed_item_list_view_header, parent, false)

        // Any view type other than ITEM gets a header holder.
        return when (i) {
            ITEM -> DataObjectHolder(subItemView)
            SECTION -> SectionHolder(viewHeader)
            else -> SectionHolder(viewHeader)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when (holder.itemViewType) {
            // The values 1 and 2 match ITEM and SECTION as returned by getItemViewType; the
            // listener and position go to the holder so a tap can report which row changed.
            1 -> (holder as DataObjectHolder).bindData(dataSet[position].data,listener,position)
            2 -> (holder as SectionHolder).bindData(dataSet[position].data.name ?: "")
        }
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    /**
     * Replaces every row and redraws the whole list; because clear runs first, passing the
     * adapter's own list here would leave it empty.
     */
    fun refreshData(dataset: List<ElementList>) {
        this.dataSet.clear()
        this.dataSet.addAll(dataset)
        notifyDataSetChanged()
    }

    override fun getItemViewType(i: Int): Int {
        return if (this.dataSet[i].isSection) 2 else 1
    }

    class DataObjectHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!),
        View.OnClickListener {
        fun bindData(
            data: ContactInfo,
            listener: (View, CallBackData?, ActionClick?) -> Unit,
            pos: Int
        ) {
            // The check icon is reset on every bind because holders are reused for contacts with
            // different selection states.
            refreshSelectedContact(data,itemView)
            itemView.tvNameContact?.text = data.name
            itemView.tvPhone?.text = data.phone
            itemView.setOnClickListener { requestSendContact(data,listener,this,pos,itemView) }
            itemView.icCheck?.setOnClickListener { requestSendContact(data,listener,this,pos,itemView) }

            var alphabet = ""
            // Without a photo, the image view is cleared so a reused holder drops the previous
            // contact's picture, and initials are shown instead.
            if (data.photoUri.isNullOrBlank()) {
                itemView.tvAlphabetAvatar?.toVisible()
                itemView.ivThumbContact?.setImageDrawable(null)
                itemView.ivThumbContact?.setImageURI(null)

                data.name?.let {key ->
                    if (key.isNotBlank()) {
                        // Initials take the first character of each of the first two
                        // space-separated words, so "ab cd" gives "ac"; a single word gives its
                        // first two characters, "abc" giving "ab" and "a" giving "a". With a
                        // double space the second piece is empty, so "ab  cd" gives only "a".
                        val splits = key.split(" ")
                        if (splits.size > 1) {
                            val splitFirst = if (splits[0].isNotEmpty()) splits[0].subSequence(0, 1)
                                .toString() else ""
                            if (splits[1].isNotEmpty()) {
                                alphabet = splits[1].subSequence(0, 1).toString()
                            }
                            itemView.tvAlphabetAvatar?.text = "$splitFirst$alphabet"
                        } else {
                            if (key.length > 1) {
                                itemView.tvAlphabetAvatar?.text = key.subSequence(0, 2)
                            } else {
                                itemView.tvAlphabetAvatar?.text = key.subSequence(0, 1)
                            }
                        }
                    }
                }

            } else {
                itemView.tvAlphabetAvatar?.toGone()
                data.photoUri?.let { uri ->
                    if (uri.startsWith("http")) {
                        itemView.ivThumbContact?.loadImage(data.photoUri ?: "") { }
                    } else {
                        itemView.ivThumbContact?.setImageDrawable(null)
                        itemView.ivThumbContact?.setImageURI(null)
                        itemView.ivThumbContact?.setImageURI(Uri.parse(uri))
                    }
                }

            }

        }

        /**
         * Selected contacts get the active icon on a deep blue background; others get icon type 0
         * on the corner deep blue background.
         */
        private fun refreshSelectedContact(info: ContactInfo,view: View) {
            if (info.isSelected) {
                view.icCheck?.changeTypeIcon(TypeIconChat.IcActived.typeId)
                view.icCheck?.setBackgroundIcon(TypeBackgroundChat.TypeDeepBlue.typeId)
            } else {
                view.icCheck?.changeTypeIcon(0)
                view.icCheck?.setBackgroundIcon(TypeBackgroundChat.TypeCornerDeepBlue.typeId)
            }
        }

        /**
         * Deselecting is always allowed, while selecting is checked against the shared
         * CustomListContactView.selectedList rather than against this adapter's rows.
         */
        private fun requestSendContact(getData: ContactInfo,listener: (View, CallBackData?, ActionClick?) -> Unit,view:DataObjectHolder,pos: Int,viewClick:View) {
            // A new contact can only be selected while fewer than 10 are selected
            if (!getData.isSelected) {
                if (CustomListContactView.selectedList.size < 10) {
                    getData.isSelected = !getData.isSelected
                    refreshSelectedContact(getData,viewClick)
                }
            } else {
                getData.isSelected = !getData.isSelected
                refreshSelectedContact(getData,viewClick)
            }

            // The callback fires on every tap, even when the cap blocked the change; with 10
            // already selected, a tap on an unselected contact reports its id, condition false and
            // its position.
            listener.invoke(view.itemView, CallBackData(getData.id.toString(), condition = getData.isSelected, position = pos), ActionClick.REQUEST_SELECT_CONTACT)
        }



        override fun onClick(v: View) {

        }
    }

    class SectionHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
        fun bindData(name: String) {
            itemView.tvTitleHeader?.text = name
        }
    }


    companion object {
        const val ITEM = 1
        const val SECTION = 2
    }
}
