/*
 * Assembles the event detail screen in the shared listEvent as an ordered run of sections:
 * description, optional gallery, optional recently joined users, contact links, optional location,
 * categories and optional suggestions.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import app.deli.com.snapble.ui.main.explore_event_detail.data.BindingContactData
import app.deli.com.snapble.ui.main.explore_event_detail.data.ItemListEventContainerData

import java.util.concurrent.CopyOnWriteArrayList

fun ExploreEventFragment.buildEventList(): CopyOnWriteArrayList<ItemListEventContainerData> {
    // When eventData is null the list is not cleared, so it comes back holding whatever an earlier
    // build left in it.
    eventData?.let {
        with(listEvent) {
            listEvent.clear()
            listEvent.add(ItemListEventContainerData.ItemDescription(it))
            eventGalleryList?.let { link ->
                listEvent.add(ItemListEventContainerData.ItemGallery(link))
            }
            // The joined count comes from the event itself, not from the size of userJoinList.
            eventJoinedData?.let { userJoinList ->
                val userJoin = ItemListEventContainerData.ItemRecentlyJoin(numUserJoined = it.numUserJoined, data = userJoinList)
                listEvent.add(userJoin)
            }
            listEvent.add(
                ItemListEventContainerData.ItemContact(
                    BindingContactData(
                        phone = it.phone,
                        email = it.email,
                        website = it.webSite,
                        facebook = it.facebook,
                        youtube = it.youtube,
                        instagram = it.instagram,
                        linkedin = it.linkedin,
                        twitter = it.twitter
                    )
                )
            )
            eventLocationData?.let { eventLocation ->
                listEvent.add(ItemListEventContainerData.ItemLocation(mNumLocation, eventLocation))
            }
            // The category is copied into a new mutable list, so later edits to the item leave the
            // event's own collection unchanged.
            listEvent.add(ItemListEventContainerData.ItemCategory(it.category.toMutableList()))

            eventSuggestionsData?.list?.let { lst ->
                listEvent.add(ItemListEventContainerData.ItemSuggestions(lst))
            }

            return this
        }
    }
    return listEvent
}
