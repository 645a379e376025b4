/*
 * Builds the fixed lists of filter tabs shown for events, merchants and chats. Each function wraps
 * one FilterEventData per TypeFilterEvent entry in an ItemFilter, using that entry's typeId and
 * type as the id and title, and returns the tabs in display order. Exactly one item per list
 * starts active: About for events, Events for merchants and Unread for chats. Every call creates a
 * new list with new data objects, so a caller can flip isActive without touching lists returned
 * elsewhere.
 */
@file:JvmName("CustomItemBotEventKt")

package app.deli.com.snapble.ui.main.explore_event_detail.custom

import app.deli.com.snapble.ui.main.explore_event_detail.data.ItemListFilterEventData

/**
 * Event tabs appear in this order: Discussions, Blog, CheckInPost, Ranking, Detail and About, with
 * the last one preselected.
 */
fun getListFilterEvent(): List<ItemListFilterEventData> {
    val list = ArrayList<ItemListFilterEventData>()
    list.add(
        ItemListFilterEventData.ItemFilter(
            FilterEventData(
                TypeFilterEvent.Discussions.typeId,
                TypeFilterEvent.Discussions.type,
                false
            )
        )
    )

    list.add(
        ItemListFilterEventData.ItemFilter(
            FilterEventData(
                TypeFilterEvent.Blog.typeId,
                TypeFilterEvent.Blog.type,
                false
            )
        )
    )

    list.add(
        ItemListFilterEventData.ItemFilter(
            FilterEventData(
                TypeFilterEvent.CheckInPost.typeId,
                TypeFilterEvent.CheckInPost.type,
                false
            )
        )
    )

    list.add(
        ItemListFilterEventData.ItemFilter(
            FilterEventData(
                TypeFilterEvent.Ranking.typeId,
                TypeFilterEvent.Ranking.type,
                false
            )
        )
    )

    list.add(
        ItemListFilterEventData.ItemFilter(
            FilterEventData(
                TypeFilterEvent.Detail.typeId,
                TypeFilterEvent.Detail.type,
                false
            )
        )
    )

    // About is the only event tab created active.
    list.add(
        ItemListFilterEventData.ItemFilter(
            FilterEventData(
                TypeFilterEvent.About.typeId,
                TypeFilterEvent.About.type,
                true
            )
        )
    )

    // The ArrayList is handed out through the read-only List type.
    return list
}

/**
 * Merchant tabs are Ratings, Blog, Deals, Challenges and Events, with Events preselected. Blog has
 * the same id and title here as in the event list.
 */
fun getListFilterMerchant(): List<ItemListFilterEventData> {
    val list = ArrayList<ItemListFilterEventData>()
    list.add(
        ItemListFilterEventData.ItemFilter(
            FilterEventData(
                TypeFilterEvent.Ratings.typeId,
                TypeFilterEvent.Ratings.type,
                false
            )
        )
    )

    list.add(
        ItemListFilterEventData.ItemFilter(
            FilterEventData(
                TypeFilterEvent.Blog.typeId,
                TypeFilterEvent.Blog.type,
                false
            )
        )
    )
    list.add(
        ItemListFilterEventData.ItemFilter(
            FilterEventData(
                TypeFilterEvent.Deals.typeId,
                TypeFilterEvent.Deals.type,
                false
            )
        )
    )
    list.add(
        ItemListFilterEventData.ItemFilter(
            FilterEventData(
                TypeFilterEvent.Challenges.typeId,
                TypeFilterEvent.Challenges.type,
                false
            )
        )
    )
    list.add(
        ItemListFilterEventData.ItemFilter(
            FilterEventData(
                TypeFilterEvent.Events.typeId,
                TypeFilterEvent.Events.type,
                true
            )
        )
    )

    return list
}

/**
 * Chat tabs are Unread, LastestChat and Merchant. Here the first tab, Unread, is the one created
 * active.
 */
fun getListFilterChat(): List<ItemListFilterEventData> {
    val list = ArrayList<ItemListFilterEventData>()
    list.add(
        ItemListFilterEventData.ItemFilter(
            FilterEventData(
                TypeFilterEvent.Unread.typeId,
                TypeFilterEvent.Unread.type,
                true
            )
        )
    )

    list.add(
        ItemListFilterEventData.ItemFilter(
            FilterEventData(
                TypeFilterEvent.LastestChat.typeId,
                TypeFilterEvent.LastestChat.type,
                false
            )
        )
    )
    list.add(
        ItemListFilterEventData.ItemFilter(
            FilterEventData(
                TypeFilterEvent.Merchant.typeId,
                TypeFilterEvent.Merchant.type,
                false
            )
        )
    )

    return list
}
