/*
 * Central singleton for the app's shared-preference keys, screen-passing keys, result and upload
 * request codes, and a process-wide in-memory cache that screens read and write through typed
 * getter/update pairs. Most session values (user, conversation, uploads, counters) live only in
 * the private map, so they last until the process ends. Some getters fall back to
 * EasySharedPreference when the map holds nothing usable, and the partner-login, access-key,
 * deep-link and watched-ads values live only in preferences. Chat screens push and pop entries in
 * listChat while the current conversation is kept under a private map key. updateInfoUser fills
 * the user fields from a login and resetAuthentication nulls them. The map and lists are plain
 * mutable collections with no locking.
 */
package app.deli.com.snapble.util.constants

import android.content.Context
import android.os.Environment
import android.util.Patterns
import android.view.View
import app.deli.com.snapble.BuildConfig
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.ListMapEventRequest
import app.deli.com.snapble.data.network.response.EventData
import app.deli.com.snapble.data.network.response.LoginData
import app.deli.com.snapble.data.network.response.ShareLocationData
import app.deli.com.snapble.data.network.response.UploadImageResponse
import app.deli.com.snapble.data.network.response.UploadResponse
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.data.network.response.client_partner.SPartnerLoginData
import app.deli.com.snapble.util.CommonUtils
import app.deli.com.snapble.util.setBackgroundColorFromId
import com.brilemex.easysharedpreferences.EasySharedPreference
import com.github.dhl.linkablelog.Log
import com.google.android.exoplayer2.util.Util
import com.google.gson.Gson
import java.io.File

/**
 * Declared as an object, so one instance serves the whole process and every reader sees the same
 * cache.
 */
object AppConstants {

    /**
     * CÁC KEY HASHMAP - SHAREDPREFERENCES DÙNG CHUNG TOÀN APP
     */
    const val PREF_NAME = "snapble_pref"

    /**
     * Some of these strings are both map keys and preference keys: the user id, name and avatar
     * getters look up the same string in both stores.
     */
    const val KEY_GET_CURRENT_DEVICE_TOKEN = "KEY_GET_CURRENT_DEVICE_TOKEN"
    const val KEY_GET_CURRENT_DEVICE_ID = "KEY_GET_CURRENT_DEVICE_ID"
    const val KEY_GET_CURRENT_USERID = "KEY_GET_CURRENT_USERID"
    const val KEY_GET_CURRENT_JID = "KEY_GET_CURRENT_JID"
    const val KEY_GET_CURRENT_CREDENTIALS = "KEY_GET_CREDENTIALS"
    const val KEY_GET_CURRENT_USERNAME = "KEY_GET_CURRENT_USERNAME"
    const val KEY_GET_CURRENT_USERAVATAR = "KEY_GET_CURRENT_USERAVATAR"
    const val KEY_GET_CURRENT_USERTOKEN = "KEY_GET_CURRENT_USERTOKEN"
    const val KEY_GET_CURRENT_EMAIL = "KEY_GET_CURRENT_EMAIL"
    const val KEY_GET_CURRENT_PHONE = "KEY_GET_CURRENT_PHONE"
    private const val KEY_GET_CURRENT_CONVERSATION = "KEY_GET_CURRENT_CONVERSATION"
    private const val KEY_GET_SHARING_NAME = "KEY_GET_SHARING_NAME"
    const val KEY_GET_CURRENT_GHOST_SETTING = "KEY_GET_CURRENT_GHOST_SETTING"
    private const val KEY_GET_WATCHED_MEDIA_ADS = "KEY_GET_WATCHED_MEDIA_ADS"
    const val KEY_GET_EMOJIS = "KEY_GET_EMOJIS"
    private const val KEY_GET_CURRENT_MODIFIED_POST = "KEY_GET_CURRENT_MODIFIED_POST"
    private const val KEY_GET_CURRENT_NORMAL_CHAT_LIST = "KEY_GET_CURRENT_NORMAL_CHAT_LIST"
    //version app
    const val KEY_GET_VERSION_APP = "KEY_GET_VERSION_APP"

    /**
     * Entries carry no fields, so any use depends on the entry itself or its name, and renaming an
     * entry changes that name.
     */
    enum class KeyPassData {
        KEY_TYPE_CAMERA, KEY_TAG_FRAGMENT, KEY_IS_MY_PROMOTION, KEY_URI_IMAGE,
        KEY_POST_ID, KEY_MEMBER_ID, KEY_EVENT_ID, KEY_GROUP_ID, KEY_PARTNER_ID,
        KEY_DATA_SHARE, KEY_CATEGORY_ID, KEY_PROMOTION_ID, KEY_MY_PROMOTION_DATA,
        KEY_CODE_QR, KEY_PROMOTION_VALID_FROM, KEY_PROMOTION_VALID_TO,
        KEY_OPEN_TAB_SLIDE_PROFILE, PASS_DATA_DETAIL_MEMBER_CHAT,
        KEY_IS_FROM_LIBRARY, KEY_IS_POST_VIA_PHOTO, KEY_IS_OPEN_LOGIN,
        KEY_REQUEST_OPEN_FRAGMENT, KEY_REQUEST_OPEN_FRAGMENT_DATA,
        KEY_REQUEST_FULL_MEDIA_SCREEN, KEY_REQUEST_POSITION_MEDIA_SCREEN,
        KEY_PASS_PRESENTER, KEY_PHONE_NAME, KEY_IS_EDIT_POST, KEY_CHALLENGE_ID,
        KEY_CHALLENGE_TYPE, KEY_START_CALL, KEY_RECEIVE_CALL, KEY_IS_NEED_PREVIEW,
        KEY_ALBUM_ID, KEY_ALBUM_NUM_PHOTO, KEY_ALBUM_NUM_VIDEO, KEY_IS_MY,
        KEY_USER_DATA, KEY_NEW_PHONE, KEY_MODE_SEARCH_PROFILE, KEY_CATEGORY_NAME,
        KEY_PRODUCT_ID, KEY_IS_HEADER, KEY_CHAT_TAB_TYPE, KEY_MUC_ROOM_ID,
        KEY_IS_INVITE_XMPP_GROUP, KEY_USER_OWNER, KEY_EDIT_IMAGES,
        KEY_EDIT_IMAGES_AVATAR_COVER, KEY_TEXT_SHARE
    }


    //Tìm kiếm keyword mỗi category
    const val PREF_KEY_LAST_SEARCH_KEYWORD_MEMBER = "PREF_KEY_LAST_SEARCH_KEYWORD_MEMBER"
    const val PREF_KEY_LAST_SEARCH_KEYWORD_EVENT = "PREF_KEY_LAST_SEARCH_KEYWORD_EVENT"
    const val PREF_KEY_LAST_SEARCH_KEYWORD_PARTNER = "PREF_KEY_LAST_SEARCH_KEYWORD_PARTNER"
    const val PREF_KEY_LAST_SEARCH_KEYWORD_POST = "PREF_KEY_LAST_SEARCH_KEYWORD_POST"

    //Lưu trạng thái quản lý post
    const val PREF_KEY_LAST_LAST_POST_VIEW_MODE = "snapble.last_key_post_view_most"

    //Lưu trạng thái album đang được lựa chọn
    const val PREF_KEY_LAST_SELECT_ALBUM = "snapble.last.select.album.name"

    //Lưu trạng thái bài viết của tôi
    const val PREF_KEY_LAST_MY_POST_MODE = "snapble.last.my.post.mode"

    //Alias database
    const val APP_DB_NAME = "snapble.db"

    const val KEY_POSITION_ITEM_POST = "KEY_POSITION_ITEM_POST"
    const val KEY_PULSATOR = "KEY_PULSATOR"
    const val KEY_PERSONAL_HOME_DATA = "KEY_PERSONAL_HOME_DATA"
    const val KEY_PASS_SOCKET = "KEY_PASS_SOCKET"

    const val OPEN_LIST_POST_SHARE = "OPEN_LIST_POST_SHARE"

    //Type Click - dùng để nhận biết click đến từ chỗ nào
    const val TYPE_CLICK = "TYPE_CLICK"
    const val OPEN_COMMENT_POST_DETAIL = "OPEN_COMMENT_POST_DETAIL"
    const val OBJECT_TYPE = "OBJECT_TYPE"
    const val SHOW_REACTION_BAR = "SHOW_REACTION_BAR"
    const val CHOICE_LOVE_REACTION = "CHOICE_LOVE_REACTION"

    const val LOCKING_GET_LASTEST_CHANGE = "LOCKING_GET_LASTEST_CHANGE"
    const val LOCKING_FETCH_DATA_LOCAL = "LOCKING_FETCH_DATA_LOCAL"
    const val KEY_ACTION_NEXT = "KEY_ACTION_NEXT"
    const val KEY_ACTION_PREVIOUS = "KEY_ACTION_PREVIOUS"

    //*** Profile State***//
    const val PREF_KEY_CURRENT_DEEPLINK_PROFILE = "PREF_KEY_CURRENT_DEEPLINK_PROFILE"


    //Vị trí mặc định
    internal var DEFAULT_LOCATION: ListMapEventRequest.LocationMap = ListMapEventRequest.LocationMap(
        latitude = 10.773928, longitude = 106.728107)
    /**
     * Holds the same coordinates as DEFAULT_LOCATION plus an address. Both are vars, so
     * reassigning one does not update the other.
     */
    internal var DEFAULT_LOCATION_FULL: ShareLocationData = ShareLocationData(
        lat = 10.773928, lon = 106.728107,
        address = "1 Example Street, Example District, Example City"
    )


    /**
     * Đóng vai trò như 1 dạng cache dữ liệu để cho các màn hình con sử dụng sau này
     */
    private val mapCurrentGlobalData = mutableMapOf<String, Any?>()

    /**
     * A key mapped to null and a missing key both return null, so callers cannot tell them apart.
     * Every typed getter below casts the result with as?. A value stored with a different type
     * therefore reads as null or as that getter's default, for example a Long stored under an Int
     * key.
     */
    private fun getCurrentGlobalData(key: String): Any? {
        return if (mapCurrentGlobalData[key] == null) {
            null
        } else mapCurrentGlobalData[key]
    }

    /**
     * Storing null leaves the key in the map with a null value. Only the explicit remove calls
     * delete keys. The function is internal, so other code in the module can write any key,
     * including the private ones.
     */
    internal fun updateCurrentGlobalData(key: String, data: Any?) {
        mapCurrentGlobalData[key] = data
    }


    /**
     * Every code here is distinct, so scanning values() for a given code matches at most one
     * entry.
     */
    @Suppress("EnumEntryName")
    enum class CodeActionActivityResult(val code: Int) {
        ERROR_3001(3001),
        ERROR_10000(100000),
        ERROR_10001(100001),
        ERROR_10002(100002),
        ERROR_10003(100003),
        ERROR_10004(100004),
        ERROR_10005(100005),
        ERROR_10006(100006),
        ERROR_10007(100007),
        ERROR_10008(100008),
        ERROR_10009(100009),
        ERROR_10010(100010),
        ERROR_10011(100011),
        ERROR_10012(100012),
        ERROR_10013(100013),
        ERROR_10014(100014),
        ERROR_110001(110001),
        ERROR_130001(130001),
        ERROR_120001(120001),
        EMPTY_EMAIL_ERROR(1001),
        API_SUCCESS(200),
        API_ERROR(-1),
        API_ERROR_MISSING_DEVICE_TOKEN(-2),
        API_ERROR_MISSING_DEVICE_ID(-3),
        API_ERROR_SOCKET_TIMEOUT(-4),
        ERROR_100022(100022),
        ERROR_3000(3000),
        ERROR_120003(120003),
        ERROR_406(406),
        ERROR_10016(100016),
        ERROR_3005(3005),
        ERROR_3006(3006),
        ERROR_160011(160011),
        ERROR_160012(160012),
        ERROR_160013(160013),
        ERROR_160014(160014),
        ERROR_160015(160015),
        EMPTY_EMAIL_SPARTNER_ERROR(90000),
        ERROR_170000(170000),
        ERROR_100024(100024),
        ERROR_405(405),
        ERROR_140000(140000),
        ERROR_420(420),
        ERROR_130002(130002),
        ERROR_130003(130003),
        ERROR_130004(130004),
    }

    /**
     * All request codes are distinct. The same enum also serves as the single current upload mode
     * held in typeUploadPhoto.
     */
    @Suppress("EnumEntryName")
    enum class TypeUploadApi(val requestCode: Int) {
        NONE(0),
        PHOTO_AVATAR_GROUP(1000),
        PHOTO_COVER_USER(1001),
        PHOTO_AVATAR_USER(1002),
        PHOTO_ATTACHMENT_CHAT(1003),
        LIB_PHOTO_ATTACHMENT_CHAT(1005),
        VIDEO_ATTACHMENT_CHAT(1006),
        LIB_VIDEO_ATTACHMENT_CHAT(1007),
        AUDIO_ATTACHMENT_CHAT(1008),
        LIB_PHOTO_AVATAR_USER(1009),
        LIB_PHOTO_COVER_USER(1010),
        LIB_PHOTO_AVATAR_GROUP(1012),
        SHARE_EVENT_ATTACHMENT_CHAT(1014),
        SHARE_USER_ATTACHMENT_CHAT(1015),
        ADD_MEMBER_TO_GROUP(1016),
        WORKING_MISSION(1017),
        SHARE_PARTNER_ATTACHMENT_CHAT(1021),
        SHARE_POST_ATTACHMENT_CHAT(1022),
        SHARE_MEMBER_ATTACHMENT_CHAT(1023),
        SHARE_CONTACT_ATTACHMENT_CHAT(1024),
        SHARE_PROMOTION_ATTACHMENT_CHAT(1025),
        INVITE_CONTACT(1026),
        REQUEST_MEDIA_ATTACHMENT_CHAT(1027),

        REQUEST_OPEN_REGISTER_SCREEN(1030),
        REQUEST_OPEN_LOGIN_SCREEN(1031),
        FIND_CONVERSATION(1032),

        //Edit - Cancel bài viết
        EDIT_MY_POST_FROM_OTHER(1033),
        EDIT_MY_POST_FROM_EVENT(1034),
        CANCEL_CREATE_POST(1035),
        ADD_MEDIA_PHOTO(1036),
        ADD_MEDIA_VIDEO(1037),
        PHOTO_COVER_GROUP(1038),

        //Gửi thông tin file thường
        COMMON_FILES_ATTACHMENT_CHAT(1039),

        NEW_POST_NONE_MEDIA(2000),
        NEW_POST_HAS_PHOTO(2001),
        NEW_POST_HAS_VIDEO(2002),
        EDIT_POST_NONE_MEDIA(2003),
        EDIT_POST_HAS_PHOTO(2004),
        EDIT_POST_HAS_VIDEO(2005),
        NEW_POST_AUDIO_RECORD_MEDIA(2006),
        EDIT_VIDEO(12288),
        NEW_POST_PHOTO_ONLY(12289),
        NEW_POST_VIDEO_ONLY(12290),
        EDIT_POST_PHOTO_ONLY(12291),
        EDIT_POST_VIDEO_ONLY(12292)
    }


    //Tag trong App
    const val KEY_HINT_CAMERA = "KEY_HINT_CAMERA"
    const val LOCKING_AUTH_SCREEN = "LOCKING_CREATE_MESSAGE"
    const val LOCKING_CREATE_MESSAGE = "LOCKING_CREATE_MESSAGE"
    const val LOCKING_DISPLAY_PERMISSION_OVERLAY = "LOCKING_DISPLAY_PERMISSION_OVERLAY"

    const val KEY_SUCCESS = "success"
    /**
     * These constants hold resource ids, not text, so callers must resolve them through a Context.
     */
    const val EMAIL_ERROR = R.string.lb_error_email
    const val ERR_MISSING_DISPLAY_NAME = R.string.lb_missing_display_name
    const val EMPTY_PHONE_ERROR = R.string.lb_missing_phone
    const val EMPTY_PASSWORD_ERROR = R.string.lb_missing_password
    const val EMPTY_CONFIRM_PASSWORD = R.string.lb_missing_confirm_password
    const val EMPTY_CODE_ERROR = R.string.lb_missing_code
    const val ERR_MISSING_CHECKED_TERM = R.string.lb_check_term_condition
    const val ERR_PASSWORD_IS_NOT_EQUAL = R.string.lb_missing_password_not_equal
    const val ERR_EMPTY_GROUP_NAME = R.string.lb_hint_missing_group_name
    const val DEFAULT_IMG = R.drawable.im_default

    //Notification in App
    const val KEY_CACHED_CURRENT_ACCEPT_NOTIFICATION = "KEY_CACHED_CURRENT_ACCEPT_NOTIFICATION"
    const val KEY_CACHED_CURRENT_PUBLIC_PRIVACY = "KEY_CACHED_CURRENT_PUBLIC_PRIVACY"

    const val KEY_CACHED_NUM_NOTI_CART = "KEY_CACHED_NUM_NOTI_CART"

    //Thành viên trong nhóm
    const val KEY_CACHED_MEMBER_OF_GROUP = "KEY_CACHED_MEMBER_OF_GROUP"

    //Download
    private const val prefixDownload = "20200827"
    const val prefixFolder = ".snapble_lib"
    /**
     * The download URLs and the local folder getters below share prefixDownload. Changing it moves
     * the remote archives and the local folders together.
     */
    const val downloadAvatarUrl =
        "https://files.example/uploads/placeholder/" + prefixDownload + "_avatar.zip"
    const val downloadCoverUrl =
        "https://files.example/uploads/placeholder/" + prefixDownload + "_cover.zip"

    const val KEY_CACHED_DOWNLOAD_AVATAR = "KEY_CACHED_DOWNLOAD_AVATAR"
    const val KEY_CACHED_DOWNLOAD_COVER = "KEY_CACHED_DOWNLOAD_COVER"
    const val KEY_CACHED_DOWNLOAD_FILE = "KEY_CACHED_DOWNLOAD_FILE"

    //Firebase new token
    const val FIREBASE_TOKEN = "SNAPBLE_FIREBASE_TOKEN"

    //Sync TimeStamp
    const val KET_GET_DELTA_TIME = "KET_GET_DELTA_TIME"

    //Đăng nhập bằng tài khoản đối tác
    private const val SPARTNER_KEY_GET_CURRENT_DEVICE_ID = "SPARTNER_KEY_GET_CURRENT_DEVICE_ID"
    private const val SPARTNER_KEY_GET_ACCESS_KEY = "SPARTNER_KEY_GET_ACCESS_KEY"
    private const val SPARTNER_KEY_GET_ACCESS_TOKEN = "SPARTNER_KEY_GET_ACCESS_TOKEN"
    private const val SPARTNER_KEY_GET_EMAIL = "SPARTNER_KEY_GET_EMAIL"
    private const val SPARTNER_KEY_GET_USER_PROFILE = "SPARTNER_KEY_GET_USER_PROFILE"


    private const val KEY_GET_SELECTED_EVENT = "KEY_GET_SELECTED_EVENT"
    private const val KEY_GET_CURRENT_USER_COVER = "KEY_GET_CURRENT_USER_COVER"


    //Upload Data
    private const val KEY_GET_CURRENT_UPLOAD_FILE_VIDEO = "KEY_GET_CURRENT_UPLOAD_FILE_VIDEO"
    private const val KEY_GET_CURRENT_UPLOAD_FILE_PHOTO = "KEY_GET_CURRENT_UPLOAD_FILE_PHOTO"

    //Edit Photo Cover Avatar
    private const val KEY_GET_CURRENT_EDIT_PHOTO_COVER_AVATAR =
        "KEY_GET_CURRENT_EDIT_PHOTO_COVER_AVATAR"

    ///////////////////SHOW DATA WITHIN MODE DEBUG////////////////////
    const val testUrlVideo =
        "http://test-admin.example/runtime/uploads/event/video/3f137ef98df756cca5d096ba196ff032.mp4"
    const val TESTING_MODE_IMAGE_1024_512 = "https://picsum.photos/id/1004/1024/512"
    const val TESTING_MODE_VIDEO = "http://techslides.com/demos/sample-videos/small.mp4"

    //TEST BIG DOUBLE VALUE
    const val TESTING_MODE_BIG_DOUBLE_VALUE = 99999.0
    const val TESTING_MODE_BIG_INT_VALUE = 9999999


    //*** FILE LOCATION ***//
    private fun getBaseFolderSnapble(): String {
        // The path ends with a slash so callers can append names directly, and the folder name
        // starts with a dot. This getter only builds the path and never creates the folder. With
        // the default prefix, avatarFolderDownloaded becomes this path plus prefixDownload plus
        // "_avatar/".
        return Environment.getExternalStorageDirectory().toString() + "/$prefixFolder/"
    }

    val avatarFolderDownloaded: String get() {
        return getBaseFolderSnapble() + prefixDownload + "_avatar/"
    }

    val coverFolderDownloaded: String get() {
        return getBaseFolderSnapble() + prefixDownload + "_cover/"
    }

    /**
     * Each read creates the folder if it is missing. The mkdirs result is not checked, so the path
     * is returned even when the folder could not be made.
     */
    val fileFolderDownloaded: String get() {
        val tmpPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            .toString() + "/snapble/"
        val tmpFolder = File(tmpPath)
        if (!tmpFolder.exists()) {
            tmpFolder.mkdirs()
        }
        return tmpPath
    }

    //Chỉ chạy debugMode khi ứng dụng ở bản debug
    fun testingMode(debugMode: () -> Unit) {
        // Compares the build type string exactly, so any other build type skips the block. When it
        // runs, the block runs at once on the calling thread.
        if(BuildConfig.BUILD_TYPE == "debug") {
            debugMode.invoke()
        }
    }


    /**
     * Kept in the order conversations were opened. removeOldChatInstance makes the last remaining
     * entry current.
     */
    internal val listChat = mutableListOf<UserPost>()

    /**
     * Entries are matched by uuid only. A new user is appended and becomes current. A user already
     * in the list is not moved, and the work passes to openOldChatInstance.
     */
    fun addNewChatInstance(user: UserPost) {
        Log.v("AppConstants", "addNewChatInstance 0 $listChat")
        val currentJid = listChat.firstOrNull { item ->
            item.uuid == user.uuid
        }
        if (currentJid == null) {
            listChat.add(user)
            updateCurrentGlobalData(KEY_GET_CURRENT_CONVERSATION, user)
        } else {
            openOldChatInstance(user)
        }
    }

    /**
     * Acts only when a UserPost is already stored as the current conversation, because
     * getMainConversationObj skips its callback otherwise. With nothing current, pickedUser does
     * not become current.
     */
    private fun openOldChatInstance(pickedUser: UserPost) {
        getMainConversationObj {
            for (item in listChat) {
                if (item.uuid == pickedUser.uuid) {
                    // reset() runs on the previously current object before pickedUser replaces it
                    // in the map.
                    it.reset()
                    updateCurrentGlobalData(KEY_GET_CURRENT_CONVERSATION, pickedUser)
                    break
                }
            }
        }
    }

    /**
     * The break after remove is needed. Continuing a for-each over the list after removing an
     * element would throw ConcurrentModificationException. Only the first matching uuid is
     * removed. Example: for [A, B, C], removing C makes B current. Removing the only entry calls
     * reset() on the stored object but leaves it in the map.
     */
    fun removeOldChatInstance(user: UserPost) {
        for (item in listChat) {
            if (item.uuid == user.uuid) {
                listChat.remove(item)
                break
            }
        }
        Log.v("AppConstants", "removeOldChatInstance 1 $listChat")
        if (listChat.size > 0) {
            updateCurrentGlobalData(KEY_GET_CURRENT_CONVERSATION, listChat[listChat.size - 1])
        } else {
            getMainConversationObj {
                it.reset()
            }
        }
        // Serialises the current conversation with a new Gson on every call, only for the log
        // line.
        Log.v("AppConstants", "removeOldChatInstance 2 ${Gson().toJson(mapCurrentGlobalData[KEY_GET_CURRENT_CONVERSATION])}")
    }

    /**
     * Starts as NONE. Reset is not called on it by resetAuthentication, so the last mode survives
     * a logout.
     */
    private var typeUploadPhoto = TypeUploadApi.NONE
    val currentTypeUpload: TypeUploadApi get() {
        return typeUploadPhoto
    }

    fun updateCurrentTypeUpload(type: TypeUploadApi) {
        typeUploadPhoto = type
    }

    /**
     * Only the five camera photo modes return true. The LIB_ library variants and every video or
     * post mode return false.
     */
    fun isChooseCameraPhoto() = when (typeUploadPhoto) {
        AppConstants.TypeUploadApi.PHOTO_ATTACHMENT_CHAT,
        AppConstants.TypeUploadApi.PHOTO_AVATAR_GROUP,
        AppConstants.TypeUploadApi.PHOTO_AVATAR_USER,
        AppConstants.TypeUploadApi.ADD_MEDIA_PHOTO,
        AppConstants.TypeUploadApi.PHOTO_COVER_USER -> true
        else -> false
    }

    /**
     * Only the four HAS_PHOTO/HAS_VIDEO post modes toggle, and only when isChangeMode is true.
     * Example: NEW_POST_HAS_PHOTO with true becomes NEW_POST_HAS_VIDEO, and a second call returns
     * it to photo. Other modes, including the _ONLY ones, stay unchanged.
     */
    fun switchCameraModifiedPost(isChangeMode: Boolean) {
        if (isChangeMode)
            when (currentTypeUpload) {
                AppConstants.TypeUploadApi.NEW_POST_HAS_PHOTO -> updateCurrentTypeUpload(
                    AppConstants.TypeUploadApi.NEW_POST_HAS_VIDEO
                )
                AppConstants.TypeUploadApi.NEW_POST_HAS_VIDEO -> updateCurrentTypeUpload(
                    AppConstants.TypeUploadApi.NEW_POST_HAS_PHOTO
                )
                AppConstants.TypeUploadApi.EDIT_POST_HAS_PHOTO -> updateCurrentTypeUpload(
                    AppConstants.TypeUploadApi.EDIT_POST_HAS_VIDEO
                )
                AppConstants.TypeUploadApi.EDIT_POST_HAS_VIDEO -> updateCurrentTypeUpload(
                    AppConstants.TypeUploadApi.EDIT_POST_HAS_PHOTO
                )
                else -> {
                    //nothing
                }
            }
    }

    /**
     * True only for the camera group avatar mode. LIB_PHOTO_AVATAR_GROUP does not request a crop.
     */
    fun isNeedCropImage(): Boolean {
        return currentTypeUpload == AppConstants.TypeUploadApi.PHOTO_AVATAR_GROUP
    }


    //*********************xử lý trường hợp thời gian của event**********************//
    fun getValidTimeExpiredStr(
        currentTime: Long,
        validTo: Long,
        validFrom: Long,
        localizeDay: String,
        localizeHour: String,
        localizeMinute: String,
        vararg eventStatus: String
    ) = when {
        // Branches are tried in order, and eventStatus is read at indexes 0, 2 and 3, so callers
        // must pass at least four strings or the chosen branch throws. An expired end time
        // (validTo > 0 and already passed) returns index 3. Otherwise, any time before validTo
        // puts the remaining time into "xxx" of index 2. Example: currentTime 1000 and validTo
        // 4600 pass 3600 to calculateFormattedTime.
        currentTime > validTo && validTo > 0 -> eventStatus[3]
        currentTime < validTo -> {
            eventStatus[2].replace(
                "xxx", CommonUtils.calculateFormattedTime(
                    validTo - currentTime,
                    localizeDay,
                    localizeHour,
                    localizeMinute
                )
            )
        }
        // Reached only when currentTime is at or past validTo and validTo is not a positive past
        // value, in practice validTo of 0. So a start countdown shows only for items without an
        // end time. Example: currentTime 5000, validTo 0, validFrom 8000 passes 3000.
        currentTime < validFrom -> {
            eventStatus[2].replace(
                "xxx", CommonUtils.calculateFormattedTime(
                    validFrom - currentTime,
                    localizeDay,
                    localizeHour,
                    localizeMinute
                )
            )
        }
        else -> {
            when {
                // With both bounds 0 the result is index 0. If either bound is set and no branch
                // above matched, the result is an empty string.
                validTo != 0L || validFrom != 0L -> ""
                else -> eventStatus[0]
            }
        }
    }

    //xử lý trường hợp thời gian của event
    fun getValidTimeTagStr(
        view: View, currentTime: Long, validTo: Long, validFrom: Long
    ) {
        // The four when blocks are independent, not an else chain, so a later match overwrites an
        // earlier colour. Example: currentTime 100, validTo 500, validFrom 300 first sets
        // clComingSoon, then quantum_orange wins. If nothing matches, for example validTo 0,
        // validFrom 50, currentTime 100, the background is left as it was.
        when {
            currentTime > validTo && validTo > 0 -> {
                view.setBackgroundColorFromId(R.color.md_grey_600)
            }
        }
        when {
            currentTime < validTo -> {
                view.setBackgroundColorFromId(R.color.clComingSoon)
            }
        }
        when {
            currentTime < validFrom -> {
                view.setBackgroundColorFromId(R.color.quantum_orange)
            }
        }
        when {
            validTo == 0L && validFrom == 0L -> view.setBackgroundColorFromId(R.color.clComingSoon)
        }
    }


    //Chat Data
    val currentUUIDChat: String get() {
        // The thread branch receives the uuid twice, so all three branches yield the same uuid.
        // The result is "" when no conversation is current, its uuid is null, or target_type is
        // not 0, 1 or 2.
        var uuid = ""
        actionWithConversationType({
            uuid = it
        }, { _, sgid ->
            uuid = sgid
        }, {
            uuid = it
        })
        return uuid
    }

    /**
     * Returns 0 both when no conversation is stored and for a single chat, so callers cannot tell
     * those cases apart.
     */
    fun getCurrentTargetTypeChat(): Int {
        var targetType = 0
        getMainConversationObj {
            targetType = it.target_type
        }
        return targetType
    }

    /**
     * Runs synchronously and invokes at most one callback. Nothing is invoked for a missing
     * conversation, a null uuid or an unknown target_type.
     */
    fun actionWithConversationType(single: (String) -> (Unit),
                                   thread: (String, String) -> (Unit),
                                   partner: (String) -> (Unit)) {
        /**
         * 0: single
         * 1: thread
         * 2: partner
         */
        getMainConversationObj {
            it.uuid?.let { uuid ->
                when (it.target_type) {
                    0 -> single.invoke(uuid)
                    1 -> thread.invoke(uuid, uuid)
                    2 -> partner.invoke(uuid)
                }
            }
        }
    }


    ///////////////////DATA SAVE IN GLOBAL//////////////////
    fun resetAuthentication() {
        // Clears map entries only. Name and avatar copies written to preferences stay, so
        // currentUserName and currentUserAvatar still return them afterwards. Device token and id,
        // access keys, partner data, delta time, listChat, the upload mode, the caller id and the
        // unread counts are not touched. The deep link is cleared by writing "" to preferences.
        updateCurrentUserToken(null)
        updateInfoUser(null)
        updateMainConversation(null)
        updateFileVideoUpload(null)
        updateFilePhotoUpload(null)
        updateCurrentPosting(null)
        updateSelectedEvent(null)
        updateCurrentUserPhone(null)
        updateOtherUserAvatar(null)
        updateOtherUserName(null)
        updateOtherUserUUID(null)
        updateCurrentUserPoint(null)
        updateDeeplinkCurrentProfile("")
    }

    //Kiểm tra đăng nhập để goi bất cứ API nào trong app
    fun validCallApi(): Boolean {
        // A non-blank uuid, from the map or from preferences, is enough to return true. Without
        // one, a non-blank token is required. Example: uuid "" and token "" gives false.
        return when {
            currentUserUUID.isNullOrBlank() -> {
                currentUserToken.isNotBlank()
            }
            else -> true
        }
    }

    /**
     * Stored only in preferences, so it survives both process restarts and resetAuthentication.
     */
    fun getCurrentAccessKey(): String {
        return EasySharedPreference.getString(KEY_GET_ACCESS_KEY, "")
    }

    private const val KEY_GET_ACCESS_KEY = "KEY_GET_ACCESS_KEY"
    fun updateCurrentAccessKey(accesskey: String) {
        EasySharedPreference.putString(KEY_GET_ACCESS_KEY, accesskey)
    }

    /**
     * The callback runs synchronously and only when the stored value is a UserPost. Otherwise
     * nothing happens.
     */
    fun getMainConversationObj(callback: (UserPost) -> Unit) {
        (getCurrentGlobalData(KEY_GET_CURRENT_CONVERSATION) as? UserPost)?.let { data ->
            callback.invoke(data)
        }
    }

    fun updateMainConversation(data: UserPost?) {
        updateCurrentGlobalData(KEY_GET_CURRENT_CONVERSATION, data)
    }

    ////Upload Data
    val filePhotoUpload: UploadImageResponse? get() {
        return getCurrentGlobalData(KEY_GET_CURRENT_UPLOAD_FILE_PHOTO) as? UploadImageResponse?
    }

    /**
     * For null the key is removed, but the following put stores null again, so the key ends up
     * mapped to null. Reads give null either way. The video, edit-photo and selected-event
     * updaters below follow the same pattern.
     */
    fun updateFilePhotoUpload(data: UploadImageResponse?) {
        if (data == null) {
            mapCurrentGlobalData.remove(KEY_GET_CURRENT_UPLOAD_FILE_PHOTO)
        }
        updateCurrentGlobalData(KEY_GET_CURRENT_UPLOAD_FILE_PHOTO, data)
    }

    val fileVideoUpload: UploadResponse? get() {
        return getCurrentGlobalData(KEY_GET_CURRENT_UPLOAD_FILE_VIDEO) as? UploadResponse?
    }

    fun updateFileVideoUpload(data: UploadResponse?) {
        if (data == null) {
            mapCurrentGlobalData.remove(KEY_GET_CURRENT_UPLOAD_FILE_VIDEO)
        }
        updateCurrentGlobalData(KEY_GET_CURRENT_UPLOAD_FILE_VIDEO, data)
    }

    ////Edit Photo Cover Avatar
    val photoEditCoverAvatar: String? get() {
        return getCurrentGlobalData(KEY_GET_CURRENT_EDIT_PHOTO_COVER_AVATAR) as? String?
    }

    fun updatePhotoEditCoverAvatar(data: String?) {
        if (data == null) {
            mapCurrentGlobalData.remove(KEY_GET_CURRENT_EDIT_PHOTO_COVER_AVATAR)
        }
        updateCurrentGlobalData(KEY_GET_CURRENT_EDIT_PHOTO_COVER_AVATAR, data)
    }

    ////Selected Event
    val selectedEvent: EventData? get() {
        return getCurrentGlobalData(KEY_GET_SELECTED_EVENT) as? EventData?
    }

    fun updateSelectedEvent(data: EventData?) {
        if (data == null) {
            mapCurrentGlobalData.remove(KEY_GET_SELECTED_EVENT)
        }
        updateCurrentGlobalData(KEY_GET_SELECTED_EVENT, data)
    }

    ////Cancel Posting
    val currentPosting: EventData? get() {
        // The getter is declared before the key constant below. This is fine because const vals in
        // an object are compile-time values.
        return getCurrentGlobalData(KEY_GET_CURRENT_POSTING) as? EventData?
    }

    private const val KEY_GET_CURRENT_POSTING = "KEY_GET_CURRENT_POSTING"
    fun updateCurrentPosting(data: EventData?) {
        updateCurrentGlobalData(KEY_GET_CURRENT_POSTING, data)
    }

    ////Cancel Post Content
    val currentContentPost: String? get() {
        return getCurrentGlobalData(KEY_GET_CURRENT_CONTENT_POST) as? String?
    }

    private const val KEY_GET_CURRENT_CONTENT_POST = "KEY_GET_CURRENT_CONTENT_POST"
    fun updateCurrentContentPost(data: String?) {
        updateCurrentGlobalData(KEY_GET_CURRENT_CONTENT_POST, data)
    }

    ////Phone User
    val currentUserPhone: String? get() {
        return getCurrentGlobalData(KEY_GET_CURRENT_PHONE) as? String?
    }

    fun updateCurrentUserPhone(data: String?) {
        updateCurrentGlobalData(KEY_GET_CURRENT_PHONE, data)
    }

    ////Sync DeltaTime
    val deltaTime: Long get() {
        // The map value wins. When it is missing or null, the stored preference is used, with 0 as
        // the default.
        return (getCurrentGlobalData(KET_GET_DELTA_TIME) as? Long?) ?:
                EasySharedPreference.getLong(KET_GET_DELTA_TIME, 0L)
    }

    /**
     * Writes both stores. A null is stored as 0 in preferences while the map holds null, so the
     * next read falls through to that 0.
     */
    fun updateDeltaTime(data: Long?) {
        updateCurrentGlobalData(KET_GET_DELTA_TIME, data)
        EasySharedPreference.putLong(KET_GET_DELTA_TIME, data ?: 0L)
    }

    ////User Data
    val currentUserUUID: String get() {
        // A blank or missing map value falls back to the preference under the same key.
        // updateCurrentUserUUID writes only the map, so the fallback shows whatever was last
        // written to that preference elsewhere.
        return (getCurrentGlobalData(KEY_GET_CURRENT_USERID) as? String?).let {
            if (it.isNullOrBlank()) {
                EasySharedPreference.getString(KEY_GET_CURRENT_USERID, "")
            } else it
        }
    }

    fun updateCurrentUserUUID(data: String?) {
        updateCurrentGlobalData(KEY_GET_CURRENT_USERID, data)
    }

    val currentUserName: String? get() {
        return (getCurrentGlobalData(KEY_GET_CURRENT_USERNAME) as? String?).let {
            if (it.isNullOrBlank()) {
                EasySharedPreference.getString(KEY_GET_CURRENT_USERNAME, "")
            } else it
        }
    }

    /**
     * The preference is written only for non-blank names, while the map is always written.
     * Example: after passing null, the map holds null and the getter returns the last non-blank
     * name saved in preferences.
     */
    fun updateCurrentUserName(data: String?) {
        if(!data.isNullOrBlank())
            EasySharedPreference.putString(KEY_GET_CURRENT_USERNAME, data)
        updateCurrentGlobalData(KEY_GET_CURRENT_USERNAME, data)
    }

    /**
     * Map-only with "" as the default, so the value is lost when the process ends. The
     * credentials, cover, token and device getters below behave the same way.
     */
    val currentJid: String get() {
        return (getCurrentGlobalData(KEY_GET_CURRENT_JID) as? String?) ?: ""
    }

    fun updateCurrentJid(data: String?) {
        updateCurrentGlobalData(KEY_GET_CURRENT_JID, data)
    }

    val currentCredentials: String get() {
        return (getCurrentGlobalData(KEY_GET_CURRENT_CREDENTIALS) as? String?) ?: ""
    }

    fun updateCurrentCredentials(data: String?) {
        updateCurrentGlobalData(KEY_GET_CURRENT_CREDENTIALS, data)
    }

    val currentUserAvatar: String get() {
        return (getCurrentGlobalData(KEY_GET_CURRENT_USERAVATAR) as? String?).let {
            if (it.isNullOrBlank()) {
                EasySharedPreference.getString(KEY_GET_CURRENT_USERAVATAR, "")
            } else it
        }
    }

    /**
     * Same write rule as updateCurrentUserName: a blank or null avatar does not replace the saved
     * preference copy.
     */
    fun updateCurrentUserAvatar(data: String?) {
        if(!data.isNullOrBlank())
            EasySharedPreference.putString(KEY_GET_CURRENT_USERAVATAR, data)
        updateCurrentGlobalData(KEY_GET_CURRENT_USERAVATAR, data)
    }

    val currentUserCover: String get() {
        return (getCurrentGlobalData(KEY_GET_CURRENT_USER_COVER) as? String?) ?: ""
    }

    fun updateCurrentUserCover(data: String?) {
        updateCurrentGlobalData(KEY_GET_CURRENT_USER_COVER, data)
    }

    val currentUserToken: String get() {
        return (getCurrentGlobalData(KEY_GET_CURRENT_USERTOKEN) as? String?) ?: ""
    }

    fun updateCurrentUserToken(data: String?) {
        updateCurrentGlobalData(KEY_GET_CURRENT_USERTOKEN, data)
    }

    val currentDeviceToken: String get() {
        return (getCurrentGlobalData(KEY_GET_CURRENT_DEVICE_TOKEN) as? String?) ?: ""
    }

    fun updateCurrentDeviceToken(data: String?) {
        updateCurrentGlobalData(KEY_GET_CURRENT_DEVICE_TOKEN, data)
    }

    val currentDeviceId: String get() {
        return (getCurrentGlobalData(KEY_GET_CURRENT_DEVICE_ID) as? String?) ?: ""
    }

    fun updateCurrentDeviceId(data: String?) {
        updateCurrentGlobalData(KEY_GET_CURRENT_DEVICE_ID, data)
    }

    ////Other User Info - tìm friends
    private const val KEY_GET_CURRENT_OTHER_USERID = "KEY_GET_CURRENT_OTHER_USERID"
    private const val KEY_GET_CURRENT_OTHER_AVATAR = "KEY_GET_CURRENT_OTHER_AVATAR"
    private const val KEY_GET_CURRENT_OTHER_NAME = "KEY_GET_CURRENT_OTHER_NAME"

    fun getOtherUserUUID(): String {
        return (getCurrentGlobalData(KEY_GET_CURRENT_OTHER_USERID) as? String?) ?: ""
    }

    fun updateOtherUserUUID(data: String?) {
        updateCurrentGlobalData(KEY_GET_CURRENT_OTHER_USERID, data)
    }

    fun getOtherUserAvatar(): String {
        return (getCurrentGlobalData(KEY_GET_CURRENT_OTHER_AVATAR) as? String?) ?: ""
    }

    fun updateOtherUserAvatar(data: String?) {
        updateCurrentGlobalData(KEY_GET_CURRENT_OTHER_AVATAR, data)
    }

    fun getOtherUserName(): String {
        return (getCurrentGlobalData(KEY_GET_CURRENT_OTHER_NAME) as? String?) ?: ""
    }

    fun updateOtherUserName(data: String?) {
        updateCurrentGlobalData(KEY_GET_CURRENT_OTHER_NAME, data)
    }

    ////Point User Info
    private const val KEY_GET_CURRENT_POINT = "KEY_GET_CURRENT_POINT"

    /**
     * Reads 0 when nothing is stored or when the stored value is not an Int.
     */
    val currentUserPoint: Int get() {
        return (getCurrentGlobalData(KEY_GET_CURRENT_POINT) as? Int?) ?: 0
    }

    fun updateCurrentUserPoint(data: Int?) {
        updateCurrentGlobalData(KEY_GET_CURRENT_POINT, data)
    }

    ////Level User Info
    private const val KEY_GET_CURRENT_LEVEL = "KEY_GET_CURRENT_LEVEL"

    val currentUserLevel: Int get() {
        return (getCurrentGlobalData(KEY_GET_CURRENT_LEVEL) as? Int?) ?: 0
    }

    /**
     * Private, so the level can only change through updateInfoUser.
     */
    private fun updateCurrentUserLevel(data: Int?) {
        updateCurrentGlobalData(KEY_GET_CURRENT_LEVEL, data)
    }

    ////verify phone info
    private const val KEY_GET_CURRENT_IS_VERIFY = "KEY_GET_CURRENT_IS_VERIFY"

    val currentUserIsVerifyPhone: Int get() {
        return (getCurrentGlobalData(KEY_GET_CURRENT_IS_VERIFY) as? Int?) ?: 0
    }

    fun updateCurrentUserIsVerifyPhone(data: Int?) {
        updateCurrentGlobalData(KEY_GET_CURRENT_IS_VERIFY, data)
    }

    ////Unread badge
    val IgnoreChatUser = hashMapOf(
        "system@mail.example" to "",
        "noreply@mail.example" to ""
    )
    /**
     * Volatile makes writes from one thread visible to readers on another. No other field in this
     * object has that marking.
     */
    @Volatile
    var hasNewCons = false
    private const val KEY_GET_CURRENT_UNREAD_NOTI = "KEY_GET_CURRENT_UNREAD_NOTI"

    val currentUserUnreadNoti: Int get() {
        return (getCurrentGlobalData(KEY_GET_CURRENT_UNREAD_NOTI) as? Int?) ?: 0
    }

    fun updateCurrentUserUnreadNoti(data: Int?) {
        updateCurrentGlobalData(KEY_GET_CURRENT_UNREAD_NOTI, data)
    }

    private const val KEY_GET_CURRENT_UNREAD_MESSAGE = "KEY_GET_CURRENT_UNREAD_MESSAGE"
    /**
     * Casts to a non-null Int. A null entry and a missing entry both give 0.
     */
    fun getCurrentUserUnreadMessage(): Int {
        return (getCurrentGlobalData(KEY_GET_CURRENT_UNREAD_MESSAGE) as? Int) ?: 0
    }

    fun updateCurrentUserUnreadMessage(data: Int?) {
        updateCurrentGlobalData(KEY_GET_CURRENT_UNREAD_MESSAGE, data)
    }

    ////Field User Friends
    val sharingName: String? get() {
        return (getCurrentGlobalData(KEY_GET_SHARING_NAME) as? String?)
    }

    fun updateShareName(data: String?) {
        updateCurrentGlobalData(KEY_GET_SHARING_NAME, data)
    }

    ////Members in group
    private val listMembersInGroup = mutableListOf<UserPost>()
    /**
     * Returns the backing list itself under a read-only type. A later updateListMemberInGroup
     * therefore changes what earlier callers are holding.
     */
    fun getListMemberInGroup(): List<UserPost> {
        return listMembersInGroup
    }

    /**
     * Clears before copying. If the list passed in is the one returned by getListMemberInGroup, it
     * is emptied first and nothing is added back.
     */
    fun updateListMemberInGroup(list: List<UserPost>) {
        listMembersInGroup.clear()
        listMembersInGroup.addAll(list)
    }

    //MISC
    var urlErrorNetwork = ""


    fun isWebUrlLink(link: String?): Boolean {
        return if (!link.isNullOrBlank()) {
            if (link.isBlank()) {
                false
            } else {
                (link.startsWith("http://") || link.startsWith("https://")) && Patterns.WEB_URL.matcher(
                    link
                ).matches()
            }
        } else {
            false
        }
    }

    //*****************Sync data USER giữa các màn hình****************//
    fun updateInfoUser(data: LoginData?) {
        // The jid and credentials change only when the login carries an xmpp block. A login
        // without one keeps the previous values.
        data?.let {
            updateCurrentUserUUID(it._id)
            updateCurrentUserAvatar(it.avatar?.original)
            updateCurrentUserName(it.full_name)
            updateCurrentUserLevel(it.level)
            updateCurrentUserIsVerifyPhone(it.is_verify_phone)
            updateCurrentUserCover(it.cover?.path)
            if (it.xmpp != null) {
                updateCurrentJid(it.xmpp?.jid)
                updateCurrentCredentials(it.xmpp?.credentials)
            }
        }
        // A null login sets the eight user fields to null in the map. The name and avatar
        // preference copies remain, as their updaters skip blank values.
        if (data == null) {
            updateCurrentUserUUID(null)
            updateCurrentUserAvatar(null)
            updateCurrentUserName(null)
            updateCurrentUserLevel(null)
            updateCurrentUserIsVerifyPhone(null)
            updateCurrentUserCover(null)
            updateCurrentJid(null)
            updateCurrentCredentials(null)
        }
    }

    //*** Cache DATA ***//
    val currentDeviceIdSPartner: String get() {
        // The partner-login values live only in preferences and use "" for missing entries.
        // resetAuthentication does not clear them.
        return EasySharedPreference.getString(SPARTNER_KEY_GET_CURRENT_DEVICE_ID, "")
    }

    fun updateCurrentDeviceIdSPartner(data: String) {
        EasySharedPreference.putString(SPARTNER_KEY_GET_CURRENT_DEVICE_ID, data)
    }

    fun getCurrentAccessKeySPartner(): String {
        return EasySharedPreference.getString(SPARTNER_KEY_GET_ACCESS_KEY, "")
    }

    fun updateCurrentAccessKeySPartner(data: String) {
        EasySharedPreference.putString(SPARTNER_KEY_GET_ACCESS_KEY, data)
    }

    val currentAccessTokenSPartner: String get() {
        return EasySharedPreference.getString(SPARTNER_KEY_GET_ACCESS_TOKEN, "")
    }

    fun updateCurrentAccessTokenSPartner(data: String) {
        EasySharedPreference.putString(SPARTNER_KEY_GET_ACCESS_TOKEN, data)
    }

    val currentEmailSPartner: String get() {
        return EasySharedPreference.getString(SPARTNER_KEY_GET_EMAIL, "")
    }

    fun updateCurrentEmailSPartner(data: String) {
        EasySharedPreference.putString(SPARTNER_KEY_GET_EMAIL, data)
    }


    //Deep link profile
    val deeplinkCurrentProfile: String get() {
        return EasySharedPreference.getString(PREF_KEY_CURRENT_DEEPLINK_PROFILE, "")
    }

    fun updateDeeplinkCurrentProfile(data: String) {
        EasySharedPreference.putString(PREF_KEY_CURRENT_DEEPLINK_PROFILE, data)
    }


    //Watched Media Ads with id
    val watchedMediaAdsIds: MutableSet<String>? get() {
        // Returns a fresh mutable copy, or null if the library returns null. Adding to this copy
        // does not change the stored set until updateWatchedMediaAdsIds writes it back.
        return EasySharedPreference.getStringSet(KEY_GET_WATCHED_MEDIA_ADS, setOf())?.toMutableSet()
    }

    /**
     * A read, add and write sequence. Adding an id already present leaves the set unchanged. Two
     * concurrent calls can each write back a set missing the other's id.
     */
    fun updateWatchedMediaAdsIds(data: String) {
        val oldData = watchedMediaAdsIds ?: mutableSetOf()
        oldData.add(data)
        EasySharedPreference.putStringSet(KEY_GET_WATCHED_MEDIA_ADS, oldData)
    }


    //SPARTNER_KEY_GET_USER_PROFILE
    val currentUserInfoSPartner: SPartnerLoginData? get() {
        // An empty or blank preference means no profile and gives null. Any other text is parsed
        // by Gson, which throws if the text is not valid JSON for SPartnerLoginData.
        val raw = EasySharedPreference.getString(SPARTNER_KEY_GET_USER_PROFILE, "")
        return if (raw.isNullOrBlank()) {
            null
        } else {
            Gson().fromJson(raw, SPartnerLoginData::class.java)
        }
    }

    /**
     * Null is stored as an empty string, which the getter turns back into null.
     */
    fun updateCurrentUserInfoSPartner(data: SPartnerLoginData?) {
        if (data == null) {
            EasySharedPreference.putString(SPARTNER_KEY_GET_USER_PROFILE, "")
        } else {
            val raw = Gson().toJson(data)
            EasySharedPreference.putString(SPARTNER_KEY_GET_USER_PROFILE, raw)
        }
    }

    /** Contact jids whose incoming chat messages the XMPP connection drops (nothing adds to it yet). */
    val ignoreChatUser: MutableMap<String, Any> = HashMap()

    //CALLER ID - HIỆN ĐANG XỬ LÝ VIỆC NÊN GỬI ALERT CUỘC GỌI CHO DEVICE NÀO
    private const val KEY_GET_CALLER_ID = "KEY_GET_CALLER_ID"
    /**
     * Map-only, with "" when no caller id is set.
     */
    val currentCallerId: String get() {
        return (getCurrentGlobalData(KEY_GET_CALLER_ID) as? String?) ?: ""
    }

    /**
     * Deletes the key and returns the previous value, or null. Unlike updateCurrentCallerId(null),
     * this leaves no null entry behind.
     */
    fun removeCurrentCallerId(): Any? {
        return mapCurrentGlobalData.remove(KEY_GET_CALLER_ID)
    }

    fun updateCurrentCallerId(data: String?) {
        updateCurrentGlobalData(KEY_GET_CALLER_ID, data)
    }

    //USER AGENT FOR EXO-PLAYER
    fun getUserAgent(context: Context): String {
        // Reads the app label from the package manager on each call and passes it to ExoPlayer's
        // Util.getUserAgent. That function combines the label with device and library details.
        val packageManager = context.packageManager
        val info = packageManager.getPackageInfo(context.packageName, 0)
        return Util.getUserAgent(
            context,
            info.applicationInfo.loadLabel(packageManager).toString()
        )
    }
}
