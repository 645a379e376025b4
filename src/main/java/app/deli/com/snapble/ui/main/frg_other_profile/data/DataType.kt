/*
 * Integer codes for the kinds of list item: five content kinds followed by five empty kinds.
 */
package app.deli.com.snapble.ui.main.frg_other_profile.data

enum class DataType (val value : Int){
    Posts(0),
    Albums(1),
    Events(2),
    Challenges(3),
    Partners(4),
    PostEmpty(5),
    AlbumEmpty(6),
    EventEmpty(7),
    ChallengeEmpty(8),
    FollowingMerchantEmpty(9)
}
