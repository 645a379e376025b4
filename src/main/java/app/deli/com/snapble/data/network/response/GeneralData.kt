/*
 * Holds the fields that API responses can carry, as one Gson-mapped data class. Each property is
 * filled from the JSON key named in its SerializedName annotation, and keys absent from a response
 * leave that property unset. Many keys (posts, list, hot, feature, normal, events, promotions,
 * list_event and others) share the EventData element type. Callers therefore read whichever
 * property matches the key their endpoint returns.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property carries Expose, so it is still included when Gson is built to skip fields without
 * that annotation. Only detail has no default value, so building this class in code requires an
 * EventData. The lists start empty, the unread counts start at 0, and the nullable objects start
 * as null. The JSON key "users" lands in joinedUsers. total_by_category stays a raw JsonObject
 * whose keys are read at run time rather than bound to a type.
 */
data class GeneralData(
    @SerializedName("posts")
    @Expose
    var posts: MutableList<EventData> = ArrayList(),

    @SerializedName("list")
    @Expose
    var list:MutableList<EventData> = ArrayList(),

    @SerializedName("hot")
    @Expose
    var hot:MutableList<EventData> = ArrayList(),

    @SerializedName("feature")
    @Expose
    var feature: MutableList<EventData> = ArrayList(),

    @SerializedName("event_list")
    @Expose
    var event_list: MutableList<EventData> = ArrayList(),

    @SerializedName("normal")
    @Expose
    var normal: MutableList<EventData> =  ArrayList(),

    @SerializedName("categories")
    @Expose
    var categories: MutableList<CategoryResponse> =  ArrayList(),

    @SerializedName("detail")
    @Expose
    var detail: EventData,

    @SerializedName("top")
    @Expose
    var top: MutableList<TopJoinedUserDetailResponse> = ArrayList(),

    @SerializedName("users")
    @Expose
    var joinedUsers: MutableList<JoinedUserDetail> = mutableListOf(),

    @SerializedName("notifications")
    @Expose
    var notifications: MutableList<NotificationData> = ArrayList(),

    @SerializedName("events")
    @Expose
    var events:MutableList<EventData> = ArrayList(),

    @SerializedName("pagination")
    @Expose
    val pagination: Pagination? = null,

    @SerializedName("post")
    @Expose
    var post: PostDetail? = null,

    @SerializedName("promotion_categories")
    @Expose
    var promotion_categories: MutableList<EventData> = ArrayList(),

    @SerializedName("promotions")
    @Expose
    var promotions: MutableList<EventData> = ArrayList(),

    @SerializedName("user")
    @Expose
    var user: UserPost? = null,

    @SerializedName("result")
    @Expose
    var result: MutableList<VotingChild> = ArrayList(),

    @SerializedName("partner")
    @Expose
    var partner: PartnerData? = null,


    @SerializedName("partners")
    @Expose
    var partners: MutableList<PartnerData> = ArrayList(),

    @SerializedName("list_event")
    @Expose
    var list_event: MutableList<EventData> = ArrayList(),

    @SerializedName("partner_list")
    @Expose
    var partner_list: MutableList<PartnerData> = ArrayList(),

    @SerializedName("user_list")
    @Expose
    var user_list: MutableList<UserPost> = ArrayList(),

    @SerializedName("num_unread_noti")
    @Expose
    var num_unread_noti: Int = 0,

    @SerializedName("num_unread_message")
    @Expose
    var num_unread_message: Int = 0,

    @SerializedName("total_by_category")
    @Expose
    var total_by_category: JsonObject? = null



)
