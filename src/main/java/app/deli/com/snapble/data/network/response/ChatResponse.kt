/*
 * Wraps the messages payload found under the response's "data" key.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ChatResponse(@SerializedName(value = "data") @Expose val data: MessagesData) : CoreResponse()
