/*
 * Groups the Gson request bodies for contact and chat-member calls: phone lookup and invite,
 * saving a list of name and phone pairs, member detail and friend search.
 */
package app.deli.com.snapble.data.network.param

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ContactRequest : CoreRequest() {
    data class GetInfoMemberRequest(

        @SerializedName("phone")
        @Expose
        internal val phone: String?

    )

    data class InvitePhoneRequest(

        @SerializedName("phone")
        @Expose
        internal val phone: List<String>?

    )

    /**
     * The phone field is JVM-transient, and Gson skips such fields by default, so only url is
     * written into the JSON.
     */
    data class InviteContactChatRequest(

        @Transient
        internal val phone: String? = null,

        @SerializedName("url")
        @Expose
        internal val url: String?

    )

    data class SavePhoneContactRequest(

        @SerializedName("contact")
        @Expose
        internal val contact: List<ContactChild>?

    )

    data class ContactChild(

        @SerializedName("name")
        @Expose
        internal val name: String?,

        @SerializedName("phone")
        @Expose
        internal val phone: String?

    )


    data class GetChatDetailMember(

        @SerializedName("member_id")
        @Expose
        internal val member_id: String?

    )

    /**
     * search defaults to an empty string; page is transient, so it stays on the object for the
     * caller but Gson's default rules leave it out of the body.
     */
    data class GetChatFindingFriend(

        @SerializedName("search")
        @Expose
        internal val search: String? = "",

        @Transient
        internal var page: Int? = 1

    )

}
