/*
 * Models the row kinds of a general option list as one sealed hierarchy, where each kind carries
 * at most one payload. Every subclass fixes its TypeListGeneralOptionChild in the constructor.
 * Code can therefore branch either on type or on the subclass, using an exhaustive when. The
 * payloads come from network responses, local media, files and map coordinates.
 */
package app.deli.com.snapble.ui.main.data

import app.deli.com.snapble.data.network.response.ContactInfo
import app.deli.com.snapble.data.network.response.EventData
import app.deli.com.snapble.data.network.response.LastMessageData
import app.deli.com.snapble.data.network.response.ListLocationChild
import app.deli.com.snapble.data.network.response.PartnerData
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.data.network.response.challenges.ChallengeData
import com.google.android.gms.maps.model.LatLng

/**
 * type is set only by the subclasses and is a val, so each instance's tag always matches its
 * class.
 */
sealed class ListGeneralDataOptionMain(val type: TypeListGeneralOptionChild) {
    /**
     * These are plain classes, not data classes, so two rows with equal payloads are still unequal
     * under ==.
     */
    class ItemChooseSharingPartner(var data: PartnerData?) : ListGeneralDataOptionMain(TypeListGeneralOptionChild.ITEM_CHOOSE_VALID_PARTNER)
    /**
     * EventData also backs ItemChooseSharingPromotion and ItemChooseSharingOwnedPost. Only the
     * class and its type tell these three apart.
     */
    class ItemChooseEventCreatingPost(var data: EventData?) : ListGeneralDataOptionMain(TypeListGeneralOptionChild.ITEM_CHOOSE_EVENT_CREATING_POST)
    class ItemChooseSharingPromotion(var data: EventData?) : ListGeneralDataOptionMain(TypeListGeneralOptionChild.ITEM_CHOOSE_VALID_PROMOTION)
    /**
     * UserPost is shared with ItemChooseListUserVoted, and the two are told apart by type in the
     * same way.
     */
    class ItemChooseSharingMember(var data: UserPost?) : ListGeneralDataOptionMain(TypeListGeneralOptionChild.ITEM_CHOOSE_VALID_MEMBER)
    class ItemChooseSharingContact(var data: ContactInfo?) : ListGeneralDataOptionMain(TypeListGeneralOptionChild.ITEM_CHOOSE_VALID_CONTACT)
    class ItemChooseSharingLocalPhoto(var data: LocalMediaData?) : ListGeneralDataOptionMain(TypeListGeneralOptionChild.ITEM_CHOOSE_LOCAL_PHOTOS)
    class ItemChooseSharingLocalPhotoAttachment(var data: LocalMediaData?) : ListGeneralDataOptionMain(TypeListGeneralOptionChild.ITEM_CHOOSE_LOCAL_PHOTOS_ATTACHMENT)
    /**
     * The payload is Any?, so a reader must check and cast it before use.
     */
    class ItemChooseSharingBackgroundPhotoFromSnapble(var data: Any?) : ListGeneralDataOptionMain(TypeListGeneralOptionChild.ITEM_CHOOSE_BACKGROUND_PHOTOS_FROM_SNAPBLE)
    class ItemChooseSharingBackgroundPhotoFromLibrary(var data: String?) : ListGeneralDataOptionMain(TypeListGeneralOptionChild.ITEM_CHOOSE_BACKGROUND_PHOTOS_FROM_LIBRARY)
    class ItemChooseSharingOwnedPost(var data: EventData?) : ListGeneralDataOptionMain(TypeListGeneralOptionChild.ITEM_CHOOSE_OWNED_POST)
    class ItemChooseDisplayContentDetailPrivacy(var data: String?) : ListGeneralDataOptionMain(TypeListGeneralOptionChild.ITEM_DETAIL_PRIVACY)
    class ItemChooseDisplayContentDetailInfoChallenge(var url: String?) : ListGeneralDataOptionMain(TypeListGeneralOptionChild.ITEM_DETAIL_INFO_CHALLENGE)
    class ItemChooseListUserVoted(var data: UserPost?) : ListGeneralDataOptionMain(TypeListGeneralOptionChild.ITEM_LIST_USER_VOTED)
    class ItemChooseListSeeMoreLocation(var data: ListLocationChild?) : ListGeneralDataOptionMain(TypeListGeneralOptionChild.ITEM_LIST_LOCATION_CHILD)
    class ItemChooseListShareItemToConnects(var data: LastMessageData?) : ListGeneralDataOptionMain(TypeListGeneralOptionChild.ITEM_LIST_SHARE_CONNECTS_ALL)
    /**
     * This is a singleton with no payload, so every use refers to the same instance and identity
     * comparison is enough.
     */
    object ItemEmpty : ListGeneralDataOptionMain(TypeListGeneralOptionChild.ITEM_EMPTY)
    object ItemLoadingState : ListGeneralDataOptionMain(TypeListGeneralOptionChild.ITEM_LIST_LOADING_STATE)
    /**
     * Unlike the other payloads, location is non-null, so a LatLng must exist when this row is
     * created.
     */
    class ItemChooseAttachmentLocation(var location: LatLng) : ListGeneralDataOptionMain(TypeListGeneralOptionChild.ITEM_CHOOSE_ATTACHEMENT_LOCATION)
    class ItemChooseSharingChallenge(var data: ChallengeData?) : ListGeneralDataOptionMain(TypeListGeneralOptionChild.ITEM_CHOOSE_ATTACHMENT_CHALLENGE)
    class ItemChooseSharingFile(var data: FileData?) : ListGeneralDataOptionMain(TypeListGeneralOptionChild.ITEM_CHOOSE_ATTACHMENT_FILE)
    /**
     * Like the Snapble background photo row, this payload is typed Any?, so its contents need a
     * cast.
     */
    class ItemChooseSharingVideo(var data: Any?) : ListGeneralDataOptionMain(TypeListGeneralOptionChild.ITEM_CHOOSE_LOCAL_VIDEO)
}
