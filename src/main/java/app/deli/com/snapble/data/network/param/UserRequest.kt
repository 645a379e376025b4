/*
 * Defines the JSON request bodies the app sends to its server, with each nested data class holding
 * the fields of one call. Gson writes each property under its @SerializedName key, not its Kotlin
 * name. Every property carries @Expose, so it is kept even when Gson is set to skip unannotated
 * fields. Most properties are nullable and default to null, so a caller fills in only what a call
 * needs; under Gson's default settings, null properties are left out of the body.
 */
package app.deli.com.snapble.data.network.param

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Has no members of its own and serves only as a namespace that groups the request types.
 */
class UserRequest {

    /**
     * The properties are named in upper case but serialize as the lower-case keys device_id and
     * device_token.
     */
    data class DeviceTokenParam(
            @Expose @SerializedName("device_id") internal val DEVICE_ID: String? = null,
            @Expose @SerializedName("device_token") internal val DEVICE_TOKEN: String? = null
    )

    data class RequestSelectImage(
        @Expose @SerializedName("url") internal val url: String? = null)

    data class RequestVerifyPhoneCode(
        @Expose @SerializedName("phone") internal val phone: String? = null)

    data class RequestVerifyPhone(
        @Expose @SerializedName("phone") internal val phone: String? = null,
        @Expose @SerializedName("code") internal val code: String? = null)

    /**
     * Both values, including follow, are typed and sent as strings rather than booleans or
     * numbers.
     */
    data class RequestFollowUser(
        @Expose @SerializedName("user_id") internal val userId : String?= null,
        @Expose @SerializedName("follow") internal val follow : String?= null
    )
    data class RequestFollowPartner(
        @Expose @SerializedName("follow") internal val follow : String?= null,
        @Expose @SerializedName("partner_id") internal val partnerId : String?= null
    )

    data class RequestFollowParam(
        @Expose @SerializedName("user_id") internal val user_id: String? = null
    )

    data class RequestLoginGoogle(
        @Expose @SerializedName("code") internal val code : String?= null
    )
    /**
     * accessToken goes out under the snake-case key access_token, alongside the optional email.
     */
    data class RequestLoginFacebook(
        @Expose @SerializedName("access_token") internal val accessToken : String?= null,
        @Expose @SerializedName("email") internal val email : String?= null
    )
    data class RequestEditMessage(
        @Expose @SerializedName("content") internal val content : String?= null)

    data class RequestForgotPassword(
        @Expose @SerializedName("phone") internal val phone: String? = null
    )

    /**
     * The code property is written under the key token, so the server receives the verification
     * code as token.
     */
    data class RequestResetPassword(
        @Expose @SerializedName("phone") internal val phone: String? = null,
        @Expose @SerializedName("token") internal val code: String? = null,
        @Expose @SerializedName("new_password") internal val newPassword: String? = null,
        @Expose @SerializedName("confirm_new_password") internal val confirmPassword: String? = null)

    data class RequestBuyPromotion(
        @Expose @SerializedName("promotion_id") internal val promotionId: String? = null
    )

    /**
     * viewMode and comment_mode default to 0 rather than null, so a request built with only postId
     * and title still sends both modes as 0.
     */
    data class RequestSendSharing(
        @Expose @SerializedName("post_id") internal val postId: String? = null,
        @Expose @SerializedName("title") internal val title : String?= null,
        @Expose @SerializedName("view_mode") internal val viewMode : Int? = 0,
        @Expose @SerializedName("comment_mode") internal val comment_mode : Int? = 0
    )

    data class RequestSendSharingEvent(
        @Expose @SerializedName("event_id") internal val eventId: String? = null,
        @Expose @SerializedName("title") internal val title : String?= null,
        @Expose @SerializedName("view_mode") internal val viewMode : Int? = 0,
        @Expose @SerializedName("comment_mode") internal val comment_mode : Int? = 0
    )

    data class RequestEditVideoPost(
        @Expose @SerializedName("content") internal val content: String? = null,
        @Expose @SerializedName("video") internal val video: String? = null
    )

    /**
     * The property postId holds the challenge identifier here and is serialized under
     * challenge_id.
     */
    data class RequestSendSharingChallenge(
        @Expose @SerializedName("challenge_id") internal val postId: String? = null,
        @Expose @SerializedName("title") internal val title : String?= null,
        @Expose @SerializedName("view_mode") internal val viewMode : Int? = 0,
        @Expose @SerializedName("comment_mode") internal val comment_mode : Int? = 0
    )


    data class RequestSendSharingPromotion(
        @Expose @SerializedName("promotion_id") internal val promotionId: String? = null,
        @Expose @SerializedName("title") internal val title : String?= null,
        @Expose @SerializedName("view_mode") internal val viewMode : Int? = 0,
        @Expose @SerializedName("comment_mode") internal val comment_mode : Int? = 0
    )

    data class RequestSendSharingPartner(
        @Expose @SerializedName("partner_id") internal val partnerId: String? = null,
        @Expose @SerializedName("title") internal val title : String?= null,
        @Expose @SerializedName("view_mode") internal val viewMode : Int? = 0,
        @Expose @SerializedName("comment_mode") internal val comment_mode : Int? = 0
    )

    /**
     * status is a non-null var that defaults to 1, so it is always present in the body and can be
     * changed after construction.
     */
    data class RequestUserActivity(
        @Expose @SerializedName("status") var status : Int = 1
    )

}
