package app.deli.com.snapble.util.constants

object ConstantsValue {

    /**
     * Values are whole seconds as Long; WEEK is 604800 and MONTH is a fixed 31 days, 2678400, not
     * a calendar month.
     */
    enum class TimeInSecond(val value: Long) {
        HOUR(3600L),
        DAY(86400L),
        WEEK(86400L * 7),
        MONTH(86400L * 31),
        /**
         * About 365.24 days (31556926 / 86400), so a YEAR is not twelve MONTHs: 12 × 2678400 =
         * 32140800.
         */
        YEAR(31556926L)
    }

    enum class BooleanValue(val value: Int) {
        TRUE(1),
        FALSE(0)
    }

    //Media type on select view holder
    enum class MediaSelectType(val value: Int) {
        IMAGE(0),         // Image only
        VIDEO(1),         // Video only
        ALL(2)          // All types
    }

    //File type on upload
    enum class FileType(val value: Int) {
        IMAGE(0),
        VIDEO(1),
        AUDIO(2),
        FILE(3),
        VIDEO_THUMB(4),
        ALBUM_IMAGE(5),
        ALBUM_VIDEO(6),
        TEXT_SHARE(7)
    }

    //Notification Type in notice screen
    enum class NotificationType(val type: Int) {
        PLANET_POST(2), //bảng tin công đồng mà bạn tham gia có bài đăng mới
        PLANET_EVENT(3), //event trong cộng đồng bạn tham gia đang diễn ra
        PLANET_MY_PROMOTION(14),
        PLANET_WANT_TO_FOLLOW_YOU(7), //người dùng xin theo dõi bạn
        PLANET_HAS_FOLLOWED_YOU(5), //ai đó đã theo dõi bạn

        UNIVERSE_EVENT_1(1),
        UNIVERSE_EVENT_8(8),
        UNIVERSE_CHALLENGE(12), //thách thức mà bạn tham gia đang diễn ra
        UNIVERSE_PROMOTION(13),
        UNIVERSE_PARTNER(15)
    }

    /**
     * INACTIVE is 0 but declared last, so ordinal and status differ for every entry.
     */
    enum class UserStatus(val status: Int) {
        ACTIVE(1),//ROAR_STATUS_ACTIVE
        BUSY(2),//ROAR_STATUS_BUSY
        INVISIBLE(3),//ROAR_STATUS_INVISIBLE
        INACTIVE(0)//ROAR_STATUS_INACTIVE
    }

    enum class ChatMode(val mode: Int) {
        SINGLE(0),
        GROUP(1),
        MERCHANT(2)
    }

    const val MODE_ADMIN = 1
    const val MODE_MEMBER = 0

    // region Challenge Status
    const val CHALLENGE_JOINED_STATUS_COMPLETE = 1
    // endregion

    // region Share Mode
    //0: public, 1: followers, 2: only me
    enum class ShareMode(val mode: Int) {
        PUBLIC(0),
        FOLLOWER(1),
        ONLY_ME(2)
    }

    // endregion

    // region Gender
    const val MALE = "1"
    /**
     * Gender codes are strings "1" to "3", not Ints, so compare them as strings.
     */
    const val FEMALE = "2"
    const val OTHER = "3"
    // endregion

    enum class ShareType(val value: String) {
        EVENT("event"),
        PARTNER("partner"),
        POST("post"),
        /**
         * USER is sent as "member", so build and match with value, never with name.
         */
        USER("member"),
        PROMOTION("promotion"),
        CHALLENGE("challenge"),
        CONVERSATION("conversation")
    }

    enum class ChallengeReward(val type: String) {
        POINT("point"),
        MONEY("money"),
        PROMOTION("promotion")
    }

    enum class UploadStatus(val value: Int) {
        FAIL(0),
        UPLOADING(1),
        SAVING(2),
        SUCCESS(3),
        LIMIT_SIZE(4)
    }

    // region ConversationFragment
    const val HAS_READ = 1
    const val UN_READ = 0
    // endregion

    // region Challenge Joined status
    const val CHALLENGE_JOINED = 1

    const val CHALLENGE_NOT_JOINED = 0

    /**
     * Joined status runs 0 expired, 1 complete, 2 reward claimed.
     */
    const val CHALLENGE_JOINED_STATUS_EXPIRE = 0

    const val CHALLENGE_JOINED_STATUS_CLAIMED_REWARD = 2

    // endregion

    const val RANKING_RANKING = 1
    const val RANKING_WINNER = 2
}
