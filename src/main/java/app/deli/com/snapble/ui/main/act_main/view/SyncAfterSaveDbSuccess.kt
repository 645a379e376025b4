/*
 * Applies one chat event, already saved locally, to ChatManagerFragment.dataSet, the shared
 * in-memory message list. The event's action_type chooses the change: "new" inserts a message at
 * the front, "react_message" adds or removes the acting user on a reaction of the message with the
 * same ref, and "edit" rewrites that message's text and inserts the edit entry at the front. A
 * matching entry already in the list makes the event a no-op. fetchingRefreshView is set to true
 * once the change is done.
 */
package app.deli.com.snapble.ui.main.act_main.view

import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.ChildReactionData
import app.deli.com.snapble.ui.main_chat.chat_manager.view.ChatManagerFragment

import com.github.dhl.linkablelog.Log
import com.google.gson.Gson

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * The block runs as an async child of the caller's scope and is awaited, so the flag below is set
 * only after the list change; if the block throws, await rethrows and the flag is not set.
 */
internal suspend fun CoroutineScope.syncAfterSaveDbSuccess(item: ChatData) = run {
    async {
        // An entry with the same ref and action_type means this event was already applied, so a
        // repeated event changes nothing. For an edit, the latest edit entry must also have the same text.
        val isExisted =
            ChatManagerFragment.dataSet.stream()
                .filter { x -> x.ref == item.ref && x.action_type == item.action_type }
                .findFirst().map { x -> item.action_type != "edit" || x.text == item.text }.orElse(false)

        if (!isExisted) {
            // Every event that passes the duplicate check gets state 2, reaction events included,
            // although those are never inserted into the list themselves.
            item.state = 2

            when (item.action_type) {
                "new" -> {
                    // This match ignores action_type, so a message is inserted only when no entry
                    // shares its ref; an earlier edit entry with the same ref blocks the insert.
                    val existedMessage =
                        ChatManagerFragment.dataSet.find { x -> x.ref == item.ref }
                    if (existedMessage == null) ChatManagerFragment.dataSet.add(0, item)

                }
                "react_message" -> {
                    Log.d(
                        "LOGIC_CHAT",
                        "processAfterSaveDbSuccess find ChatManagerFragment.dataSet=${
                            Gson().toJson(
                                ChatManagerFragment.dataSet
                            )
                        } item= ${Gson().toJson(item)}"
                    )
                    val existedMessage = ChatManagerFragment.dataSet.find { x -> x.ref == item.ref }
                    if (existedMessage != null) {
                        Log.d("LOGIC_CHAT", "processAfterSaveDbSuccess finded it")
                        // path falls back to an empty string when react_id is not in the server
                        // list, and it is only used for a newly created reaction entry.
                        val path = MainActivity.listReactFromServer.find { x -> x.uuid == item.react_id }?.path ?: ""
                        // A null react_id leaves the message unchanged; status 1 adds the acting
                        // user to the reaction, and any other status removes them.
                        item.react_id?.also {
                            if (item.status == 1) {
                                val existedReact = existedMessage.list_react.find { x -> x.uuid == it }
                                if (existedReact != null) {
                                    if (existedReact.usersReact.isNullOrEmpty()) {
                                        Log.d(
                                            "LOGIC_CHAT",
                                            "processAfterSaveDbSuccess reaction -> existedReact.usersReact.isNullOrEmpty()"
                                        )
                                        item.action_user?.let { it ->
                                            existedReact.usersReact = existedReact.usersReact + it
                                        }
                                    } else {
                                        Log.d(
                                            "LOGIC_CHAT",
                                            "processAfterSaveDbSuccess reaction -> check message has this react or not"
                                        )
                                        // Users match by uuid, so a repeated add from the same
                                        // user changes nothing.
                                        val findUserReacted =
                                            existedReact.usersReact.find { x -> item.action_user?.uuid == x.uuid }
                                        if (findUserReacted == null) {
                                            Log.d(
                                                "LOGIC_CHAT",
                                                "processAfterSaveDbSuccess reaction -> add this user to react"
                                            )
                                            item.action_user?.let { it1 ->
                                                existedReact.usersReact = existedReact.usersReact + it1
                                            }
                                        }
                                    }
                                } else {
                                    // this message didn't add this react
                                    val usersReact = ArrayList<UserPost>()
                                    item.action_user?.let { it ->
                                        usersReact.add(
                                            it
                                        )
                                    }
                                    // The + and - operators build new lists that are assigned back
                                    // instead of changing the old ones; with a null action_user
                                    // the new reaction starts with no users.
                                    existedMessage.list_react = existedMessage.list_react +
                                        ChildReactionData(
                                            uuid = it, path = path, usersReact = usersReact
                                        )
                                }
                            } else {
                                // find the react, if have -> remove it
                                val existedReact = existedMessage.list_react.find { x -> x.uuid == it }
                                if (existedReact != null) {
                                    // Removing the last user drops the entry from the message.
                                    if (existedReact.usersReact.isNotEmpty()) {
                                        // A reaction entry that already had no users skips this
                                        // filter and is then dropped by the emptiness check below.
                                        existedReact.usersReact = existedReact.usersReact.filterNot { x -> x.uuid == item.action_user?.uuid }
                                    }
                                    if (existedReact.usersReact.isEmpty()) {
                                        // remove react from message
                                        existedMessage.list_react = existedMessage.list_react - existedReact
                                    }
                                }
                            }
                        }
                    }
                }

                // edit existed message on chat message list
                "edit" -> {
                    Log.d(
                        "LOGIC_CHAT",
                        "processAfterSaveDbSuccess modified edit"
                    )
                    // Only the first entry with this ref gets the new text. Example: after new R
                    // "hi" and edit R "hello" the list is [edit hello, new hello]; a second edit
                    // "hey" updates the edit entry at index 0, then inserts itself in front.
                    val modifiedMessage = ChatManagerFragment.dataSet.find { x -> x.ref == item.ref }
                    modifiedMessage?.text = item.text
                    ChatManagerFragment.dataSet.add(0, item)
                }
            }
        }
        Log.d("LOGIC_CHAT", "processAfterSaveDbSuccess list size= ${ChatManagerFragment.dataSet.size}")
    }.await()
    // The flag is set even when the event was a duplicate and nothing changed.
    ChatManagerFragment.fetchingRefreshView = true
}
