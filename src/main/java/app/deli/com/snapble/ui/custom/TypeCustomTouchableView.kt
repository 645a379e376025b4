/*
 * Gives each touchable icon variant a fixed integer code through a sealed class, whose singleton
 * objects each pass one number to the shared constructor. The class has no other state or
 * behavior, so each object carries only its `type` value. Because the hierarchy is sealed, a
 * `when` over it can cover every object without an else branch. The integer also lets a variant be
 * compared or stored as a plain number.
 */
package app.deli.com.snapble.ui.custom

/**
 * The `type` value is set at construction and is read-only. No two objects here share a number, so
 * a number names at most one object, and new entries should keep that. The numbers are not
 * contiguous: 58, 61, 62 and 64 are among the unused ones. Declaration order does not follow the
 * numbers either, so an object's position in the list cannot stand in for its code.
 */
sealed class TypeCustomTouchableView(val type: Int) {

    /**
     * Codes 0 through 13 follow declaration order one by one, and the sequence breaks at the next
     * pair.
     */
    object IcDefaultLike : TypeCustomTouchableView(0)
    object IcSharePostGray : TypeCustomTouchableView(1)
    object IcMoreBlack : TypeCustomTouchableView(2)
    object IcBackWhite : TypeCustomTouchableView(3)
    object IcShareWhite : TypeCustomTouchableView(4)
    object IcNewsfeedMenuTop : TypeCustomTouchableView(5)
    object IcEditMenuProfile : TypeCustomTouchableView(6)
    object IcBackMenuTop : TypeCustomTouchableView(7)
    object IcReadAll : TypeCustomTouchableView(8)
    object IcCloseBlack : TypeCustomTouchableView(9)
    object IcFilterGray : TypeCustomTouchableView(10)
    object IcSwitchRequestFollow : TypeCustomTouchableView(11)
    object IcAddFollow : TypeCustomTouchableView(12)
    object IcBaselineFullscreen : TypeCustomTouchableView(13)
    /**
     * Here the numbers run backward relative to the listing: the On variant takes 15 and the Off
     * variant takes 14. Code that compares by number must not assume On comes before Off.
     */
    object IcMediaVolumeOn : TypeCustomTouchableView(15)
    object IcMediaVolumeOff : TypeCustomTouchableView(14)
    object IcLikeNewUnSelected : TypeCustomTouchableView(16)
    object IcShareNewHome : TypeCustomTouchableView(17)
    object IcLikeNewSelected : TypeCustomTouchableView(18)
    object IcEditContact : TypeCustomTouchableView(19)
    object IcChatPartner : TypeCustomTouchableView(20)
    object IcDefaultLikeSelected : TypeCustomTouchableView(21)
    object IcLikePartnerUnselected : TypeCustomTouchableView(22)
    object IcVerifyPhone : TypeCustomTouchableView(23)
    object IcNewMessages : TypeCustomTouchableView(24)
    object IcDropDownArrow : TypeCustomTouchableView(25)
    object IcNewUnselectedLikeDetail : TypeCustomTouchableView(26)
    object IcNewShareDetail : TypeCustomTouchableView(27)
    object IcNewSelectedLikeDetail : TypeCustomTouchableView(28)
    object IcSeeMoreLocations : TypeCustomTouchableView(29)
    object IcNewSharePost : TypeCustomTouchableView(30)
    object IcRankingGold : TypeCustomTouchableView(31)
    object IcRankingSilver : TypeCustomTouchableView(32)
    object IcRankingBronze : TypeCustomTouchableView(33)
    object IcRankingGift : TypeCustomTouchableView(34)
    object IcRankingLike : TypeCustomTouchableView(35)
    object IcNearMe : TypeCustomTouchableView(36)
    object IcShareLocationMap : TypeCustomTouchableView(37)

    /**
     * The blank lines group entries only visually, and the numbering continues from 38 in this
     * group.
     */
    object IcCloseWhite : TypeCustomTouchableView(38)
    object IcHasFlashWhite : TypeCustomTouchableView(39)
    object IcNoneFlashWhite : TypeCustomTouchableView(40)
    object IcRecordingVideo : TypeCustomTouchableView(41)

    object IcSwitchCameraWhite : TypeCustomTouchableView(42)
    object IcCloseWhiteHasBg : TypeCustomTouchableView(43)

    object IcDetailWebsite : TypeCustomTouchableView(44)
    object IcDetailFb : TypeCustomTouchableView(45)
    object IcDetailTwitter : TypeCustomTouchableView(46)
    object IcDetailYoutube : TypeCustomTouchableView(47)
    object IcDetailInstagram : TypeCustomTouchableView(48)
    object IcDetailEmail : TypeCustomTouchableView(49)
    object IcDetailPhone : TypeCustomTouchableView(50)
    object IcChangeImage : TypeCustomTouchableView(51)
    object IcViewMoreDetail : TypeCustomTouchableView(52)

    object IcCloseBlackNew : TypeCustomTouchableView(53)
    object IcBlockNoneUserDetail : TypeCustomTouchableView(54)
    object IcBlockedUserDetail : TypeCustomTouchableView(55)
    object IcNewChatUserDetail : TypeCustomTouchableView(56)
    object IcDownload : TypeCustomTouchableView(57)

    /**
     * 60 is declared before 59, and 58, 61, 62 and 64 belong to no object.
     */
    object IcNextRegister : TypeCustomTouchableView(60)

    object IcDownloadFile : TypeCustomTouchableView(59)
    object IcViewDownloadedFile : TypeCustomTouchableView(63)

    object IcChatPlayMedia : TypeCustomTouchableView(65)
    object IcChatPauseMedia : TypeCustomTouchableView(66)

    object IcSecretEnable : TypeCustomTouchableView(67)
    object IcSecretUnable : TypeCustomTouchableView(68)

    object IcMicOn : TypeCustomTouchableView(69)
    object IcMicOff : TypeCustomTouchableView(70)
    object IcVideoCamOn : TypeCustomTouchableView(71)
    object IcVideoCamOff : TypeCustomTouchableView(72)
    object IcVolumeOn : TypeCustomTouchableView(73)
    object IcVolumeOff : TypeCustomTouchableView(74)
    object IcHangUp : TypeCustomTouchableView(75)
    object IcSwitchCamera : TypeCustomTouchableView(76)
    object IcExpandCamera : TypeCustomTouchableView(77)
    object IcRejectCall : TypeCustomTouchableView(78)
    object IcAcceptCall : TypeCustomTouchableView(79)

    /**
     * The next code after 79 is 85, which leaves 80 to 84 unassigned.
     */
    object IcLockOff : TypeCustomTouchableView(85)
    object IcLockOn : TypeCustomTouchableView(86)

    /**
     * The seven reaction-named objects take 205 to 211 as a block. IcLoveActive, declared further
     * down, takes 212 and so continues this run from outside the group.
     */
    object IcLove : TypeCustomTouchableView(205)
    object IcLaugh : TypeCustomTouchableView(206)
    object IcOMG : TypeCustomTouchableView(207)
    object IcJoking : TypeCustomTouchableView(208)
    object IcSad : TypeCustomTouchableView(209)
    object IcSpeechless : TypeCustomTouchableView(210)
    object IcAngry : TypeCustomTouchableView(211)

    /**
     * Values in this group are scattered rather than sequential: 93, 94, 106, 90, then 111 to 114.
     */
    object IcRecent : TypeCustomTouchableView(93)
    object IcSuggestionSearch : TypeCustomTouchableView(94)
    object IcShareSelected : TypeCustomTouchableView(106)
    object IcShareUnSelected : TypeCustomTouchableView(90)
    object IcCalendarComingSoon : TypeCustomTouchableView(111)
    object IcCalendarFinish : TypeCustomTouchableView(112)
    object IcLocationComingSoon : TypeCustomTouchableView(113)
    object IcLocationFinish : TypeCustomTouchableView(114)

    /**
     * The active and inactive pairs here do not use adjacent numbers: the love pair uses 88 and
     * 212, and the comment pair uses 92 and 89.
     */
    object IcLoveInActive : TypeCustomTouchableView(88)
    object IcLoveActive : TypeCustomTouchableView(212)
    object IcCmtNotActive : TypeCustomTouchableView(92)
    object IcCmtActive : TypeCustomTouchableView(89)

    /**
     * 200 to 202 sit just below the 205 block, leaving 203 and 204 free.
     */
    object IcEvent : TypeCustomTouchableView(200)
    object IcChallenge : TypeCustomTouchableView(201)
    object IcPromotion : TypeCustomTouchableView(202)

    object IcPlayAudio : TypeCustomTouchableView(107)
    object IcPauseAudio : TypeCustomTouchableView(108)
    object IcReplayAudio : TypeCustomTouchableView(109)

    object IcPlanet : TypeCustomTouchableView(118)
    object IcUfos : TypeCustomTouchableView(119)
    object IcAlien : TypeCustomTouchableView(120)
    object IcMerchant : TypeCustomTouchableView(121)
    object IcTrending : TypeCustomTouchableView(122)
    object IcNearby : TypeCustomTouchableView(123)

    /**
     * Play and pause use 98 and 99, while replay jumps to 300, so the three do not form a numeric
     * range.
     */
    object IcVideoPlay : TypeCustomTouchableView(98)
    object IcVideoPause : TypeCustomTouchableView(99)
    object IcVideoReplay : TypeCustomTouchableView(300)

    object IcVolumePostOff : TypeCustomTouchableView(101)
    object IcVolumePostOn : TypeCustomTouchableView(102)

    /**
     * 302 to 310 run consecutively, and 301 is not used.
     */
    object IcUnionChat : TypeCustomTouchableView(302)
    object IcAddAttachmentChat : TypeCustomTouchableView(303)
    object IcAddVoiceAttachmentChat : TypeCustomTouchableView(304)
    object IcAddMediaAttachmentChat : TypeCustomTouchableView(305)
    object IcCollapseAttachmentChat : TypeCustomTouchableView(306)
    object IcActiveAddVoiceAttachmentChat : TypeCustomTouchableView(307)
    object IcActiveAddMediaAttachmentChat : TypeCustomTouchableView(308)
    object IcDownloadOwnerItem : TypeCustomTouchableView(309)
    object IcDownloadedOwnerItem : TypeCustomTouchableView(310)

    /**
     * The Shadow block occupies 400 to 408 in order. The entries after it continue consecutively
     * up to 414, the largest code in the class.
     */
    object ShadowZoom : TypeCustomTouchableView(400)
    object ShadowPause : TypeCustomTouchableView(401)
    object ShadowEvent : TypeCustomTouchableView(402)
    object ShadowVolumeOn : TypeCustomTouchableView(403)
    object ShadowChallenge : TypeCustomTouchableView(404)
    object ShadowPromo : TypeCustomTouchableView(405)
    object ShadowVolumeOff : TypeCustomTouchableView(406)
    object ShadowPlay : TypeCustomTouchableView(407)
    object ShadowMoreImage : TypeCustomTouchableView(408)

    object LocationEx : TypeCustomTouchableView(409)
    object ContactEx : TypeCustomTouchableView(410)
    object VoiceWaveEx : TypeCustomTouchableView(411)

    object IcSharePostSearch : TypeCustomTouchableView(412)
    object IcSort : TypeCustomTouchableView(413)
    object SearchMessage : TypeCustomTouchableView(414)

}
