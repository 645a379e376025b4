/*
 * Shows a searchable contact picker that groups contacts by first letter, and tracks which
 * contacts the user has ticked. displayView wires the controls and loads contacts through
 * initContactData. Only after that does it build the IndexedAdapter, because the adapter needs the
 * section array and key map that getDataSet fills. getDataSet puts a header row before each
 * first-letter group, and a search rebuilds those rows and puts them into the same filteredContact
 * list that the adapter holds. The selection lives in a companion list, so every instance shares
 * it until clearData empties it.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.ContactInfo
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.ui.main.my_profile_search.custom.CustomItemSearch
import app.deli.com.snapble.ui.main_chat.chat_manager.adapter.IndexedAdapter
import app.deli.com.snapble.ui.main_chat.chat_manager.data.ElementList
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.constants.LocalConstant

import com.github.dhl.linkablelog.Log
import com.github.tamir7.contacts.Contact

import `in`.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView

import java.util.ArrayList
import java.util.Locale

class CustomListContactView(context: Context, attrs: AttributeSet) :
    CustomView(context, attrs) {

    lateinit var contactList: List<ContactInfo>

    lateinit var indexedSections: Array<String>
    lateinit var indexedAlphaKey: HashMap<String, Int>

    /**
     * Holds header rows and contact rows. Once the adapter is built it keeps this exact list
     * object, so later updates change the list's contents instead of assigning a new list.
     */
    private var filteredContact: MutableList<ElementList> = mutableListOf()
    private lateinit var adapterContact: IndexedAdapter

    init {
        inflate(context, R.layout.fragment_contact_list, this)
    }

    companion object{
        /**
         * Shared by all instances and kept across displayView calls. It holds row objects, so a
         * search rebuild swaps them for the matching new rows by id.
         */
        var selectedList : MutableList<ElementList> = mutableListOf()
    }

    fun clearData(){
        selectedList.clear()
    }

    @Suppress("UNCHECKED_CAST")
    fun <Contact> getLocalContact() : List<Contact>{
        return LocalConstant.getCurrentLocalList("KEY_FETCH_LOCAL_CONTACTS")
    }

    override fun hideAllViews() {
    }

    fun displayView(listener: ((View, CallBackData, ActionClick) -> Unit)){
        findViewById<AppCompatTextView>(R.id.icBack)?.setOnClickListener {
            toGone()
        }

        findViewById<CustomItemSearch>(R.id.csSearch)?.onClearSearch {
            filterContactList("")
        }

        findViewById<CustomItemSearch>(R.id.csSearch)?.onFocusSearch {
            filterContactList(it)
        }

        findViewById<AppCompatTextView>(R.id.tvActionDone)?.setOnClickListener {
            listener(findViewById<IndexFastScrollRecyclerView>(R.id.rvData), CallBackData(), ActionClick.REQUEST_SEND_SELECTED_CONTACT)
        }

        initContactData()

        // Must come after initContactData, because indexedSections and indexedAlphaKey are
        // lateinit and are first set there.
        adapterContact = IndexedAdapter(
            filteredContact, indexedSections, indexedAlphaKey){v, any, clickAction ->
            if(any != null){

                // value1 carries the row id, and every row with that id is toggled. Two contacts
                // with the same name and first number therefore change together.
                any.value1?.let { id ->
                    filteredContact.forEach {
                        if(it.data?.id.toString() == id){
                            it.data?.isSelected = any.condition

                            if(any.condition){
                                // The contains check stops the same row from being added twice
                                // when it is selected again.
                                if(!selectedList.contains(it)) selectedList.add(it)
                            } else selectedList.remove(it)
                        }
                    }

                    adapterContact.notifyItemChanged(any.position)

                    findViewById<AppCompatTextView>(R.id.tvNumbContactList).text = "${selectedList.size}/10"

                    // Fires only on a deselect that still leaves ten or more rows selected.
                    if(!any.condition && selectedList.size >= 10)
                        listener(findViewById<IndexFastScrollRecyclerView>(R.id.rvData), CallBackData(), ActionClick.REQUEST_SELECT_CONTACT)
                }
            }
        }

        findViewById<IndexFastScrollRecyclerView>(R.id.rvData)?.let {
            it.setRecycledViewPool(it.recycledViewPool)
            it.isScrollbarFadingEnabled = true
            it.setHasFixedSize(true)

            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapterContact
            it.setIndexBarColor(R.color.cl2);
            it.setIndexBarTextColor(R.color.second_text_color)
            it.setIndexTextSize(15);
            it.setIndexbarWidth(30F)
        }
    }

    private fun filterContactList(pChar: String){
        val tempList: MutableList<ElementList> = arrayListOf()

        val defaultList = getDataSet()

        // Carries the current selection over to the rebuilt rows.
        val selectedIds = selectedList.mapNotNull { it.data?.id }.toSet()
        // getDataSet made new row objects, so the old entries are dropped and the new rows with a
        // selected id are marked and added back.
        selectedList.clear()
        defaultList.forEach { row ->
            if(row.data?.id?.let { it in selectedIds } == true){
                row.data?.isSelected = true
                selectedList.add(row)
            }
        }

        // Matches by case-insensitive name prefix. Header rows use their letter as their name, so
        // the query "a" keeps the A header while "an" drops it.
        if(pChar.isNotBlank()){
            defaultList.filter { it.data?.name?.lowercase(Locale.getDefault())
                ?.startsWith(pChar.lowercase(Locale.getDefault())) == true }.run {
                tempList.addAll(this)
            }
        } else{
            tempList.addAll(defaultList)
        }

        // Cleared and refilled in place because the adapter holds this list.
        filteredContact.clear()
        filteredContact.addAll(tempList)

        adapterContact.notifyDataSetChanged()
    }

    private fun initContactData(){
        val contactFilterList = getLocalContact<Contact>().filter {
            // Keeps only names of two or more characters, which also keeps the substring(0, 1)
            // calls below from failing on an empty name.
            it.displayName?.isNotBlank() == true && it.displayName?.length!! > 1
        }

        contactList = contactFilterList.map {
            val phone = if(it.phoneNumbers.isNullOrEmpty()) ""
            else it.phoneNumbers[0].number

            // The id is the name followed by the first number, so "Anna" with "12" gives "Anna12".
            // A contact with no number gets just its name.
            ContactInfo(it.displayName, phone, photoUri = it.photoUri,
                id = "${it.displayName}$phone")
        }

        filteredContact = getDataSet()
    }


    private fun getDataSet(): ArrayList<ElementList> {
        getListIndexed()
        val results = ArrayList<ElementList>()
        var iteratorSection = 0

        for (index in 0 until contactList.size) {
            val name = contactList[index].name ?: ""
            val key = name.substring(0, 1).uppercase(Locale.US)
            // Expects contactList to follow section order. A header goes in at index 0 and then
            // whenever the key equals the next expected section. For Anna, Ben, Bob, Cara with
            // sections A, B, C this gives A, Anna, B, Ben, Bob, C, Cara. With only one section,
            // only index 0 gets a header.
            if( index == 0 || (indexedSections.size > 1 && key == indexedSections[iteratorSection])){
                results.add(ElementList(ContactInfo(key, ""), true))
                // Replaces the value from getListIndexed with the first contact index of the
                // group, so B goes from 2 to 1. The value counts contacts, not adapter rows.
                indexedAlphaKey.put(key, index)

                iteratorSection = if(iteratorSection < indexedSections.size-1) iteratorSection + 1
                else 0
            }

            results.add(ElementList(
                ContactInfo(name,
                    contactList[index].phone,
                    photoUri = contactList[index].photoUri,
                    id = contactList[index].id), false
            ))
        }

        Log.d("CustomListContactView", "getDataSet results= ${results.size}")
        return results
    }

    private fun getListIndexed() {
        // Builds a new map on each call. Keys keep the order they were first seen in, and each
        // value ends as the last contact index with that letter.
        indexedAlphaKey = LinkedHashMap()
        for (index in 0 until contactList.size) {
            val key = (contactList[index].name ?: "").substring(0, 1).uppercase(Locale.US)
            indexedAlphaKey[key] = index
        }

        val sectionList: MutableList<String> = ArrayList(indexedAlphaKey.keys)
        // Sorts the sections alphabetically, whatever order the contacts are in.
        sectionList.sort()
        indexedSections = sectionList.toTypedArray()

        Log.d("CustomListContactView", "getListIndexed mSections= ${indexedSections.size}")
        Log.d("CustomListContactView", "getListIndexed mMapIndex= ${indexedAlphaKey.size}")
    }
}
