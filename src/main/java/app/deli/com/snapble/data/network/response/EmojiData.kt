/*
 * Pairs an emoji name with an integer resource id, without JSON annotations.
 */
package app.deli.com.snapble.data.network.response

data class EmojiData(val name: String, val resourceId : Int)
