/*
 * Gson model holding a body's xmlns and content, both nullable strings.
 */
package app.deli.com.snapble.services.xmpp.model

import com.google.gson.annotations.SerializedName

data class Body(
   @SerializedName("xmlns")
   var xmlns: String ? = null,

   @SerializedName("content")
   var content: String ? = null
)
