/*
 * Models the profile screen's tab contents as a closed set. Each tab has a filled variant that
 * carries its list and an empty variant with no data. Each variant fixes its DataType through the
 * constructor.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.data

import app.deli.com.snapble.data.network.response.album.AlbumData
import app.deli.com.snapble.data.network.response.explore.ChildExploreChallengeData
import app.deli.com.snapble.data.network.response.explore.ChildExploreEventData
import app.deli.com.snapble.data.network.response.explore.ChildExplorePartnerData
import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyProDealData
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData

/**
 * Every subclass passes a different DataType, so dataType alone tells which variant an instance
 * is.
 */
sealed class MyProfileData(val dataType: DataType) {
    class TabPosts(val data: List<PersonalHomeData>) : MyProfileData(DataType.Posts)
    /**
     * Empty variants hold no fields, so instances of the same empty variant differ only by
     * identity.
     */
    class TabPostsEmpty : MyProfileData(DataType.PostsEmpty)

    class TabAlbums(val data: List<AlbumData>) : MyProfileData(DataType.Albums)
    class TabAlbumsEmpty : MyProfileData(DataType.AlbumsEmpty)

    class TabEvents(val data: List<ChildExploreEventData>) : MyProfileData(DataType.Events)
    class TabEventsEmpty : MyProfileData(DataType.EventsEmpty)

    class TabChallenges(val data: List<ChildExploreChallengeData>) : MyProfileData(DataType.Challenges)
    class TabChallengesEmpty : MyProfileData(DataType.ChallengesEmpty)

    class TabPartners(val data: List<ChildExplorePartnerData>) : MyProfileData(DataType.Partners)
    class TabPartnersEmpty : MyProfileData(DataType.PartnersEmpty)

    class TabDeals(val data: List<MyProDealData>) : MyProfileData(DataType.Deals)
    class TabDealsEmpty : MyProfileData(DataType.DealsEmpty)
}
