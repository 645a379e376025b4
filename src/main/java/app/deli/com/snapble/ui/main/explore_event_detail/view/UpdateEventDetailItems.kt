/*
 * Fills the typed rows of the fragment's listEvent in place from fragment state: description,
 * contact, category, recently-joined count and location count. It then stores the received detail
 * via updateCurrentData and returns the list. Each row type is looked up with find, so only the
 * first row of each type is filled, and a type with no row is skipped.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import android.util.Log

import app.deli.com.snapble.data.network.response.explore_event_detail.EventDetail
import app.deli.com.snapble.ui.main.explore_event_detail.data.BindingContactData
import app.deli.com.snapble.ui.main.explore_event_detail.data.ItemListEventContainerData

import java.util.concurrent.CopyOnWriteArrayList

internal suspend fun ExploreEventFragment.updateEventDetailItems(detail: EventDetail): CopyOnWriteArrayList<ItemListEventContainerData> {
    val items = listEvent
    //Fill description
    items.find { it is ItemListEventContainerData.ItemDescription }?.apply item@{
        // The description and contact rows read eventData, not the detail argument. When eventData
        // is null, both rows keep their previous data.
        eventData?.apply {
            (this@item as ItemListEventContainerData.ItemDescription).data = this
        }
    }

    //Fill contact
    items.find { it is ItemListEventContainerData.ItemContact }?.apply item@{
        eventData?.apply {
            (this@item as ItemListEventContainerData.ItemContact).data =
                BindingContactData(
                    phone = phone,
                    email = email,
                    website = webSite,
                    facebook = facebook,
                    youtube = youtube,
                    instagram = instagram,
                    linkedin = linkedin,
                    twitter = twitter
                )
        }
    }

    //Fill category
    items.find { it is ItemListEventContainerData.ItemCategory }?.apply item@{
        // A null category list leaves the row untouched. Otherwise the row gets a new mutable copy
        // of the list.
        eventData?.category?.apply {
            (this@item as ItemListEventContainerData.ItemCategory).category = this.toMutableList()
        }
    }

    //Fill recently join
    items.find { it is ItemListEventContainerData.ItemRecentlyJoin }?.apply {
        (this as ItemListEventContainerData.ItemRecentlyJoin).numUserJoined = mNumJoined
    }

    //Fill location
    items.find { it is ItemListEventContainerData.ItemLocation }?.apply {
        (this as ItemListEventContainerData.ItemLocation).numLocation = mNumLocation
    }
    //Update
    updateCurrentData(detailEventKey, detail)
    // This "start" log pairs with the "end" log written by notifyEventDetailEnd.
    Log.d("FLOW_COROUTINE", "vGetEventDetailSuccess start")
    return items
}
