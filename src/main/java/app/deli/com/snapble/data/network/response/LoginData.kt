/*
 * Holds one user account or profile record as read from, and written back to, JSON by Gson. Each
 * @SerializedName maps a JSON key to a property, and some names differ: "phone" fills username,
 * "name" fills full_name and "uuid" fills _id. Every constructor parameter has a default, so
 * Kotlin also gives the class a no-argument constructor. Gson can use that constructor, which lets
 * any key missing from the JSON keep its default (for example full_name stays "N/A "). The var
 * properties can be changed in place after parsing, while the val ones keep their parsed values.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LoginData(
    @SerializedName("phone")
    @Expose
    var username: String = "",
    @SerializedName("name")
    @Expose
    var full_name: String = "N/A ",
    @SerializedName("login_time")
    @Expose
    val login_time: Int = 0,
    @SerializedName("is_logged")
    @Expose
    val is_logged: Int = 0,
    @SerializedName("level")
    @Expose
    val level: Int = 0,
    @SerializedName("uuid")
    @Expose
    val _id: String = "",
    @SerializedName("token")
    @Expose
    val token: String = "",
    @SerializedName("gender")
    @Expose
    var gender: String?=null,
    @SerializedName("email")
    @Expose
    var email: String = "",
    @SerializedName("address")
    @Expose
    var address: String ="",
    @SerializedName("birthday")
    @Expose
    var birthday: Long? = 0L,
    @SerializedName("point")
    @Expose
    val point: Int = 0,
    @SerializedName("num_posted")
    @Expose
    val num_posted: Int = 0,
    @SerializedName("is_social")
    @Expose
    val is_social: Int = 0,
    @SerializedName("num_following")
    @Expose
    val num_following: Int = 0,
    @SerializedName("num_followed")
    @Expose
    val num_followed: Int = 0,
    @SerializedName("is_verify_phone")
    @Expose
    val is_verify_phone: Int = 0,
    @SerializedName("following_me")
    @Expose
    var following_me: Int = 0,
    @SerializedName("followed")
    @Expose
    var followed: Int = 0,
    @SerializedName("is_blocked_me")
    @Expose
    var is_blocked_me: Int = 0,
    @SerializedName("is_blocked_their")
    @Expose
    var is_blocked_their: Int = 0,
    @SerializedName("accept_noti")
    @Expose
    val accept_noti: Int = 0,
    @SerializedName("public_follow")
    @Expose
    var public_follow: Int = 0,
    @SerializedName("num_voucher")
    @Expose
    val num_voucher: Int = 0,
    @SerializedName("join_date")
    @Expose
    val join_date: String = "",
    @SerializedName("sent_request")
    @Expose
    var sent_request: SentRequestFollowData? = null,
    @SerializedName("follow_request")
    @Expose
    var follow_request: SentRequestFollowData? = null,
    @SerializedName("cover")
    @Expose
    var cover: UploadImageData? = null,
    @SerializedName("avatar")
    @Expose
    var avatar: UploadImageData? = null,
    @SerializedName("is_connected")
    @Expose
    val is_connected: Int = 0,
    @SerializedName("about")
    @Expose
    var about: String? = null,
    @SerializedName("num_album")
    @Expose
    var num_album: Int = 0,
    @SerializedName("num_event")
    @Expose
    val num_event: Int = 0,
    @SerializedName("num_challenge")
    @Expose
    val num_challenge: Int = 0,
    @SerializedName("num_partner")
    @Expose
    val num_partner: Int = 0,
    @SerializedName("num_promotion")
    @Expose
    val num_promotion: Int = 0,
    @SerializedName("online_status")
    @Expose
    val online_status: Int = 0,
    @SerializedName("video")
    @Expose
    var video: String? = null,
    @SerializedName("num_request_follow")
    @Expose
    var num_request_follow: Int = 0,
    @SerializedName("xmpp")
    @Expose
    var xmpp: XmppLogin? = null,
    var isUpdated: Boolean = false
) : Serializable
