/*
 * Sealed set of other-profile list items. Each subclass fixes its DataType in its constructor, so
 * a when over the subclass or over dataType can cover every case. The first five each carry a list
 * of loaded items of one kind. The last five carry nothing and stand for an empty state of a
 * content kind.
 */
package app.deli.com.snapble.ui.main.frg_other_profile.data

import app.deli.com.snapble.data.network.response.album.AlbumData
import app.deli.com.snapble.data.network.response.explore.ChildExploreChallengeData
import app.deli.com.snapble.data.network.response.explore.ChildExploreEventData
import app.deli.com.snapble.data.network.response.explore.ChildExplorePartnerData
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData

/**
 * dataType is set once per subclass and matches it, for example TabAlbums always has Albums, whose
 * value is 1.
 */
sealed class OtherProfileData(val dataType: DataType) {
    class TabPosts(val data : List<PersonalHomeData>) : OtherProfileData(DataType.Posts)
    class TabAlbums(val data : List<AlbumData>) : OtherProfileData(DataType.Albums)
    class TabEvents(val data : List<ChildExploreEventData>) : OtherProfileData(DataType.Events)
    class TabChallenges(val data : List<ChildExploreChallengeData>) : OtherProfileData(DataType.Challenges)
    class TabPartners(val data : List<ChildExplorePartnerData>) : OtherProfileData(DataType.Partners)

    /**
     * Empty variants are classes rather than objects, so each instance is distinct and equality
     * compares identity.
     */
    class PostEmpty : OtherProfileData(DataType.PostEmpty)
    class AlbumEmpty : OtherProfileData(DataType.AlbumEmpty)
    class EventEmpty : OtherProfileData(DataType.EventEmpty)
    class ChallengeEmpty : OtherProfileData(DataType.ChallengeEmpty)
    class FollowingMerchantEmpty : OtherProfileData(DataType.FollowingMerchantEmpty)
}
