/*
 * Defines the closed set of row models for a personal-home list, where each subclass passes its
 * own fixed TypeListPersonalHomeData tag to the base constructor, so a consumer can branch on type
 * alone. Most rows wrap one PersonalHomeData. The friend-request row holds a list of suggestions
 * instead. The two media-ads rows carry their own id, and the id-only one is tagged
 * ITEM_LIST_MEDIA_ADS_LOADING rather than ITEM_LIST_MEDIA_ADS. getPostIdViaType reduces any row to
 * one string key taken from whichever field that row has.
 */
package app.deli.com.snapble.ui.main.personal_home.data

import app.deli.com.snapble.data.network.response.SuggestionFriendChildData

sealed class ListPersonalHomeData(
    val type: TypeListPersonalHomeData
) {

    /**
     * Rows that wrap PersonalHomeData take their key from data.uuid, and the two media-ads rows
     * use id. The friend-request row returns a fixed literal, so two such rows in one list share
     * the same key. The else branch is reached only by ItemEmptyListPersonalHome, the one subclass
     * not listed, which yields "empty". A subclass added later without its own branch would
     * silently fall into it too.
     */
    fun getPostIdViaType(): String? {
        return when (this) {
            is ItemPartnerPersonalHome -> this.data.uuid
            is ItemImagePersonalHome -> this.data.uuid
            is ItemVideoPersonalHome -> this.data.uuid
            is ItemTextPersonalHome -> this.data.uuid
            is ItemAudioPersonalHome -> this.data.uuid
            is ItemEventPersonalHome -> this.data.uuid
            is ItemChallengePersonalHome -> this.data.uuid
            is ItemPromoPersonalHome -> this.data.uuid
            is ItemLinkPersonalHome -> this.data.uuid
            is ItemListPersonalHome -> this.data.uuid
            is ItemListFriendRequest -> "ItemListFriendRequest"
            is ItemNoContentPersonalHome -> this.data.uuid
            is ItemWarningPersonalHome -> this.data.uuid
            is ItemListMediaAds -> this.id
            is ItemListMediaAdsNone -> this.id
            else -> "empty"
        }
    }

    /**
     * imageId is a var while title is fixed, and this row has no id of its own.
     */
    class ItemEmptyListPersonalHome(
        val title: String?,
        var imageId: Int?
    ) : ListPersonalHomeData(TypeListPersonalHomeData.ITEM_EMPTY)

    class ItemListPersonalHome(
        val data: PersonalHomeData
    ) : ListPersonalHomeData(TypeListPersonalHomeData.ITEM_LIST_PERSONAL_HOME)

    class ItemImagePersonalHome(
        val data: PersonalHomeData
    ) : ListPersonalHomeData(TypeListPersonalHomeData.ITEM_IMAGE_PERSONAL_HOME)

    class ItemVideoPersonalHome(
        val data: PersonalHomeData
    ) : ListPersonalHomeData(TypeListPersonalHomeData.ITEM_VIDEO_PERSONAL_HOME)

    class ItemTextPersonalHome(
        val data: PersonalHomeData
    ) : ListPersonalHomeData(TypeListPersonalHomeData.ITEM_TEXT_PERSONAL_HOME)

    class ItemAudioPersonalHome(
        val data: PersonalHomeData
    ) : ListPersonalHomeData(TypeListPersonalHomeData.ITEM_AUDIO_PERSONAL_HOME)

    class ItemEventPersonalHome(
        val data: PersonalHomeData
    ) : ListPersonalHomeData(TypeListPersonalHomeData.ITEM_EVENT_PERSONAL_HOME)

    class ItemChallengePersonalHome(
        val data: PersonalHomeData
    ) : ListPersonalHomeData(TypeListPersonalHomeData.ITEM_CHALLENGE_PERSONAL_HOME)

    class ItemPromoPersonalHome(
        val data: PersonalHomeData
    ) : ListPersonalHomeData(TypeListPersonalHomeData.ITEM_PROMO_PERSONAL_HOME)

    class ItemPartnerPersonalHome(
        val data: PersonalHomeData
    ) : ListPersonalHomeData(TypeListPersonalHomeData.ITEM_PARTNER_PERSONAL_HOME)

    class ItemLinkPersonalHome(
        val data: PersonalHomeData
    ) : ListPersonalHomeData(TypeListPersonalHomeData.ITEM_LINK_PERSONAL_HOME)

    /**
     * data is a var, so the suggestion list can be replaced on an existing row while its key stays
     * the same literal.
     */
    class ItemListFriendRequest(
        var data: List<SuggestionFriendChildData>
    ) : ListPersonalHomeData(TypeListPersonalHomeData.ITEM_LIST_FRIEND_REQUEST)

    class ItemNoContentPersonalHome(
        val data: PersonalHomeData
    ) : ListPersonalHomeData(TypeListPersonalHomeData.ITEM_NO_CONTENT)

    class ItemWarningPersonalHome(
        val data: PersonalHomeData
    ) : ListPersonalHomeData(TypeListPersonalHomeData.ITEM_WARNING)

    // MediaAds
    class ItemListMediaAds(
        val id: String,
        val data: List<PersonalHomeData>
    ) : ListPersonalHomeData(TypeListPersonalHomeData.ITEM_LIST_MEDIA_ADS)

    // MediaAds
    class ItemListMediaAdsNone(
        val id: String
    ) : ListPersonalHomeData(TypeListPersonalHomeData.ITEM_LIST_MEDIA_ADS_LOADING)

}
