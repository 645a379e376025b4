/*
 * Defines a closed set of singleton icon kinds, each holding one integer code in type and no other
 * state. Because the class is sealed, a when over these objects can be exhaustive without an else
 * branch. Each code is distinct, so looking up an object by its code finds at most one match.
 */
package app.deli.com.snapble.ui.main.explore.custom

sealed class TypeIconExplore(val type: Int) {

    /**
     * The five Off codes 0 to 4 line up in the same order with the On codes 5 to 9, so each On
     * code is its Off code plus 5, as IcEventOff 0 and IcEventOn 5.
     */
    object IcEventOff : TypeIconExplore(0)

    object IcChallengeOff : TypeIconExplore(1)

    object IcPromotionOff : TypeIconExplore(2)

    object IcNearbyOff : TypeIconExplore(3)

    object IcMerchantOff : TypeIconExplore(4)

    object IcEventOn : TypeIconExplore(5)

    object IcChallengeOn : TypeIconExplore(6)

    object IcPromotionOn : TypeIconExplore(7)

    object IcNearbyOn : TypeIconExplore(8)

    object IcMerchantOn : TypeIconExplore(9)

    object IcCalendar : TypeIconExplore(10)

    object IcLocation : TypeIconExplore(11)

    object IcLove : TypeIconExplore(12)

    object IcShare : TypeIconExplore(13)

    object IcCheckIn : TypeIconExplore(14)

    object IcArrow : TypeIconExplore(15)

    object IcTrending : TypeIconExplore(16)

    object IcEventLarge : TypeIconExplore(17)

    object IcChallengeLarge : TypeIconExplore(18)

    object IcPromotionLarge : TypeIconExplore(19)

    object IcNearbyLarge : TypeIconExplore(20)

    object IcPhone : TypeIconExplore(21)

    object IcMail : TypeIconExplore(22)

    object IcWeb : TypeIconExplore(23)

    object IcVideo : TypeIconExplore(24)

    object IcBack : TypeIconExplore(25)

    object IcVolumeOn : TypeIconExplore(26)

    object IcVolumeOff : TypeIconExplore(27)

    object IcZoom : TypeIconExplore(28)

    object IcGift : TypeIconExplore(29)

    object IcMoreImage : TypeIconExplore(30)

    object IcCrown : TypeIconExplore(31)

    object IcNoData : TypeIconExplore(32)

    object IcMess : TypeIconExplore(33)

    object IcFacebook : TypeIconExplore(34)

    object IcInstagram : TypeIconExplore(35)

    object IcTwitter : TypeIconExplore(36)

    object IcYoutube : TypeIconExplore(37)

    object IcLinkedIn : TypeIconExplore(38)

    object IcClock : TypeIconExplore(39)

    object IcStar : TypeIconExplore(40)

    object IcStarHalf : TypeIconExplore(41)

    object IcStarFull : TypeIconExplore(42)

    /**
     * Codes jump from 42 to 300 and then to 400, so the values do not form one dense range that
     * could index an array directly.
     */
    object IcEventBookmark : TypeIconExplore(300)

    object IcEventBlue : TypeIconExplore(400)

    object IcChallengeBlue : TypeIconExplore(401)

    object IcPromoBlue : TypeIconExplore(402)

    object IcMerchantBlue : TypeIconExplore(403)

    object IcLocationBlue : TypeIconExplore(404)

    object IcEcomOff : TypeIconExplore(405)

    object IcEcomOn : TypeIconExplore(406)

    object IcEcomCartLarge : TypeIconExplore(407)

    object IcEcomCartBlue : TypeIconExplore(408)

    object IcRef : TypeIconExplore(409)

}
