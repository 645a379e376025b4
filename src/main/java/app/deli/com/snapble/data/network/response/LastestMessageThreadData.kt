/*
 * Gson maps the "messages" array and "pagination" object onto this class. Building it without
 * those values gives an empty message list and a null pagination.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LastestMessageThreadData(@SerializedName("messages")
                                        @Expose
                                        val last_messages: List<ChildLastMessageThreadData> = mutableListOf(),
                                        @SerializedName("pagination")
                                        @Expose
                                        val pagination: Pagination?= null
)
