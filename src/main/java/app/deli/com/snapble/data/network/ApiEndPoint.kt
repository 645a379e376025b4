/*
 * Holds the full request URLs the app's network layer uses, each as a compile-time string constant
 * in one object, plus the parameter key names those requests send. Nearly every URL targets
 * api.app.example. The upload group targets upload.app.example, and one search URL targets the
 * Google Maps host. Many URLs are templates with brace-wrapped segments such as {event_id}.
 * Nothing here fills those segments, so the code that builds a request has to replace each one,
 * usually with a value keyed by the matching name from the key group at the end. The object keeps
 * no state and has no methods.
 */
package app.deli.com.snapble.data.network

/**
 * A Kotlin object has exactly one instance. Every member here is a const val, so each read is
 * inlined into the calling code at compile time and never touches that instance. Only callers
 * recompiled after a change see a new value. Being const also lets these strings appear as
 * annotation arguments.
 */
object ApiEndPoint {


    /* Upload */
    const val ENDPOINT_SERVER_NEW_UPLOAD_FILE = "https://upload.app.example/file"
    /**
     * The upload URLs share the upload.app.example host, while almost everything below uses
     * api.app.example, so changing one host leaves the other untouched. None has a path
     * placeholder, so anything that identifies an upload has to be sent some way other than the
     * path. The group differs only in its last segment: file, audio, media, cover, avatar, video,
     * post or chat.
     */
    const val ENDPOINT_SERVER_NEW_UPLOAD_AUDIO = "https://upload.app.example/audio"
    const val ENDPOINT_SERVER_NEW_UPLOAD_MEDIA = "https://upload.app.example/media"
    const val ENDPOINT_SERVER_NEW_UPLOAD_COVER = "https://upload.app.example/cover"
    const val ENDPOINT_SERVER_NEW_UPLOAD_AVATAR = "https://upload.app.example/avatar"
    const val ENDPOINT_SERVER_NEW_UPLOAD_VIDEO = "https://upload.app.example/video"
    const val ENDPOINT_SERVER_NEW_UPLOAD_POST = "https://upload.app.example/post"
    const val ENDPOINT_SERVER_NEW_UPLOAD_CHAT = "https://upload.app.example/chat"

    const val ENDPOINT_SERVER_GET_LIST_EVENT_DETAIL = "https://api.app.example/event/detail/{event_id}"
    const val ENDPOINT_SERVER_GET_LIST_EVENT_POSTS = "https://api.app.example/event/detail/{event_id}/posts/{user_id}"
    const val ENDPOINT_SERVER_GET_LIST_EVENT_GALLERY = "https://api.app.example/event/detail/{event_id}/galleries"
    const val ENDPOINT_SERVER_GET_LIST_EVENT_RANKING = "https://api.app.example/event/detail/{event_id}/ranking"
    const val ENDPOINT_SERVER_GET_LIST_EVENT_SUGGESTION = "https://api.app.example/event/detail/{event_id}/suggestion"
    /**
     * The vote URL sits at event/{event_id}/vote, without the detail segment the URLs above use.
     * Both shapes take the same {event_id} name but build different paths.
     */
    const val ENDPOINT_SERVER_POST_EVENT_VOTE = "https://api.app.example/event/{event_id}/vote"
    /**
     * The login, social login, register and logout URLs all sit under user/auth and carry no
     * placeholder. Any credentials or tokens therefore go somewhere other than the path.
     */
    const val ENDPOINT_SERVER_LOGIN = "https://api.app.example/user/auth/login"
    const val ENDPOINT_SERVER_LOGIN_GG = "https://api.app.example/user/auth/google"
    const val ENDPOINT_SERVER_LOGIN_FB = "https://api.app.example/user/auth/facebook"
    const val ENDPOINT_SERVER_REGISTER = "https://api.app.example/user/auth/register"
    const val ENDPOINT_SERVER_POST_LOGOUT = "https://api.app.example/user/auth/logout"
    /**
     * The home index and ads URLs are fixed strings with no placeholders. The same home prefix is
     * reused further down by the home search URLs.
     */
    const val ENDPOINT_SERVER_GET_EVENTS_NEW_HOME = "https://api.app.example/home/index"
    const val ENDPOINT_SERVER_GET_NEWSFEED_ADS = "https://api.app.example/home/ads"
    const val ENDPOINT_SERVER_GET_EVENTS_ACTIVE = "https://api.app.example/event/available"
    const val ENDPOINT_SERVER_GET_LIST_PARENT_EVENT = "https://api.app.example/event/filter/list"
    const val ENDPOINT_SERVER_GET_LIST_PARENT_PARTNER = "https://api.app.example/event/filter/partner/list"
    /**
     * The voting, voting_result and voted_result URLs differ only in their last segment after
     * event/{event_id}. The group-items URL needs two values: event_id e1 and group_id g2 give
     * event/e1/voting_group/g2/items.
     */
    const val ENDPOINT_SERVER_GET_LIST_EVENT_VOTING = "https://api.app.example/event/{event_id}/voting"
    const val ENDPOINT_SERVER_GET_LIST_EVENT_VOTING_RESULT = "https://api.app.example/event/{event_id}/voting_result"
    const val ENDPOINT_SERVER_GET_LIST_EVENT_VOTED_RESULT = "https://api.app.example/event/{event_id}/voted_result"
    const val ENDPOINT_SERVER_GET_EVENT_VOTE_GROUP_ITEM = "https://api.app.example/event/{event_id}/voting_group/{group_id}/items"
    const val ENDPOINT_SERVER_GET_LIST_EVENT_LOCATIONS = "https://api.app.example/event/{event_id}/locations"
    const val ENDPOINT_SERVER_GET_LIST_PROMOTION_CATEGORIES = "https://api.app.example/promotion/categories"
    const val ENDPOINT_SERVER_GET_LIST_EVENT_AT_MAP = "https://api.app.example/event/list"
    /**
     * URLs under user/my carry no user id in the path. They have counterparts that do, for example
     * GET_MY_POSTS (user/my/posts) against GET_USER_POSTS (user/{user_id}/posts). Choosing between
     * the two decides whether a user id has to be supplied.
     */
    const val ENDPOINT_SERVER_GET_MY_PROFILE = "https://api.app.example/user/my/profile"
    const val ENDPOINT_SERVER_PUT_UPDATE_MY_PHONE = "https://api.app.example/user/my/phone"
    const val ENDPOINT_SERVER_GET_LIST_FOLLOWING = "https://api.app.example/user/my/following"
    const val ENDPOINT_SERVER_GET_LIST_FOLLOWER = "https://api.app.example/user/my/followers"
    const val ENDPOINT_SERVER_FOLLOW_USER = "https://api.app.example/user/my/follow"
    const val ENDPOINT_SERVER_FOLLOW_PARTNER = "https://api.app.example/user/my/follow_partner"
    /**
     * The follow-request URLs are fixed paths under user/my. The target of each action has to be
     * sent outside the path, because none of these templates has a placeholder.
     */
    const val ENDPOINT_SERVER_GET_LIST_REQUEST_FOLLOWING = "https://api.app.example/user/my/follow_request"
    const val ENDPOINT_SERVER_GET_LIST_REQUEST_SENT = "https://api.app.example/user/my/my_follow_request"
    const val ENDPOINT_SERVER_POST_ACCEPT_REQUEST_FOLLOW = "https://api.app.example/user/my/accept_follow_request"
    const val ENDPOINT_SERVER_POST_REJECT_REQUEST_FOLLOW = "https://api.app.example/user/my/reject_follow_request"
    const val ENDPOINT_SERVER_POST_CANCEL_REQUEST_FOLLOW = "https://api.app.example/user/my/cancel_follow_request"
    const val ENDPOINT_SERVER_POST_UNFOLLOW = "https://api.app.example/user/my/unfollow"
    /**
     * Despite the constant's name, the last path segment here is remove_follower. The string, not
     * the name, is what is requested.
     */
    const val ENDPOINT_SERVER_POST_REMOVE_FOLLOWING = "https://api.app.example/user/my/remove_follower"
    /**
     * This template uses the generic {uuid} name rather than {event_id}, so it is filled under the
     * UUID key, not EVENT_ID. The same URL shape under event/ therefore takes different key names
     * depending on which constant is used.
     */
    const val ENDPOINT_SERVER_LIST_USER_VOTED_EVENT = "https://api.app.example/event/{uuid}/images"
    const val ENDPOINT_SERVER_GET_LIST_MISSION = "https://api.app.example/mission/mission_list"
    const val ENDPOINT_SERVER_GET_LIST_POSTS_BY_EVENT_ID = "https://api.app.example/event/{event_id}/posts"
    /**
     * The newsfeed and posts templates take {user_id}. The create-post template needs two values:
     * user_id u3 and event_id e7 give user/u3/event/e7/post. POST_CREATE_POST further down builds
     * a different path, user/create_post/{event_id}, with only the event id.
     */
    const val ENDPOINT_SERVER_GET_LIST_NEWFEEDS = "https://api.app.example/user/{user_id}/newfeeds"
    /**
     * This string is identical to GET_USER_POSTS further down. The two constants are separate, so
     * editing one does not change the other.
     */
    const val ENDPOINT_SERVER_GET_LIST_POSTS_OF_USERS = "https://api.app.example/user/{user_id}/posts"
    const val ENDPOINT_SERVER_CREATE_POST = "https://api.app.example/user/{user_id}/event/{event_id}/post"
    const val ENDPOINT_SERVER_GET_PROMOTION_FROM_CATEGORY = "https://api.app.example/promotion/category/{category_id}"
    const val ENDPOINT_SERVER_GET_LIST_USERS_VOTED_POST = "https://api.app.example/post/{post_id}/user_voted"
    /**
     * The react, share-list, post-detail and related-post URLs take {post_id}, except
     * common/react, which is a fixed path outside the post prefix.
     */
    const val ENDPOINT_SERVER_GET_LIST_POST_REACT_COMMON = "https://api.app.example/common/react"
    const val ENDPOINT_SERVER_GET_LIST_POST_SHARE_DETAIL = "https://api.app.example/post/share_list/{post_id}"
    const val ENDPOINT_SERVER_GET_POST_DETAIL = "https://api.app.example/post/detail/{post_id}"
    const val ENDPOINT_SERVER_GET_RELATED_POST = "https://api.app.example/post/related/{post_id}"
    const val ENDPOINT_SERVER_LIST_VOTE = "https://api.app.example/user/my/votes"
    /**
     * The partner URLs use two placeholder names: {partner_id} for the full detail and {uuid} for
     * the mini detail. Each is filled under its own key, PARTNER_ID or UUID.
     */
    const val ENDPOINT_SERVER_GET_USER_PARTNER = "https://api.app.example/user/{user_id}/partners"
    const val ENDPOINT_SERVER_GET_MY_PARTNERS = "https://api.app.example/user/my/partners"
    const val ENDPOINT_SERVER_GET_LIST_PARTNER = "https://api.app.example/partner/list"
    const val ENDPOINT_SERVER_GET_PARTNER_DETAIL = "https://api.app.example/partner/detail/{partner_id}"
    const val ENDPOINT_SERVER_GET_DETAIL_MINI_PARTNER = "https://api.app.example/partner/detail_mini/{uuid}"
    const val ENDPOINT_SERVER_GET_USER_EVENTS = "https://api.app.example/user/{user_id}/events"
    /**
     * This string is identical to GET_USER_EVENTS on the line above. Both resolve to
     * user/{user_id}/events.
     */
    const val ENDPOINT_SERVER_GET_HISTORIES = "https://api.app.example/user/{user_id}/events"
    const val ENDPOINT_SERVER_GET_MY_EVENTS = "https://api.app.example/user/my/events"
    const val ENDPOINT_SERVER_GET_MY_PROMOTION_CODE = "https://api.app.example/user/my/promotion/code/{uuid}"
    const val ENDPOINT_SERVER_GET_USER_POSTS = "https://api.app.example/user/{user_id}/posts"
    const val ENDPOINT_SERVER_GET_MY_POSTS= "https://api.app.example/user/my/posts"
    /**
     * GET_USER_DETAIL and UPDATE_USER_DETAIL hold the same string, as do PUT_USER_LANGUAGE and
     * UPDATE_USER_LANGUAGE below. No verb is stored in a URL, so the HTTP method the caller uses
     * is the only thing that separates a read from a write on these paths.
     */
    const val ENDPOINT_SERVER_GET_USER_DETAIL = "https://api.app.example/user/profile/{user_id}"
    const val ENDPOINT_SERVER_UPDATE_USER_DETAIL = "https://api.app.example/user/profile/{user_id}"
    const val ENDPOINT_SERVER_PUT_USER_LANGUAGE = "https://api.app.example/user/{user_id}/language"
    const val ENDPOINT_SERVER_UPDATE_USER_LANGUAGE = "https://api.app.example/user/{user_id}/language"
    const val ENDPOINT_SERVER_GET_USER_CHALLENGES = "https://api.app.example/user/{user_id}/challenges"
    const val ENDPOINT_SERVER_GET_MY_CHALLENGES = "https://api.app.example/challenge/my_challenge"
    const val ENDPOINT_SERVER_GET_DETAIL_CHALLENGES = "https://api.app.example/challenge/detail/{uuid}"
    const val ENDPOINT_SERVER_GET_DETAIL_MINI_CHALLENGE = "https://api.app.example/challenge/detail_mini/{uuid}"
    /**
     * The promotion URLs split between user/my/promotion, user/detail_my_promotion/{promotion_id}
     * and user/buyPromotion. The camelCase buyPromotion segment breaks from the snake_case used
     * elsewhere, so it has to be copied exactly as written.
     */
    const val ENDPOINT_SERVER_GET_MY_DEAL= "https://api.app.example/user/my/promotion"
    const val ENDPOINT_SERVER_GET_DETAIL_MY_PROMOTION= "https://api.app.example/user/detail_my_promotion/{promotion_id}"
    const val ENDPOINT_SERVER_BUY_PROMOTION = "https://api.app.example/user/buyPromotion"
    /**
     * The winner template needs a challenge id and a ranking type. challenge_id c4 and
     * ranking_type t1 give challenge/winner/c4/t1. GET_RANK_CHALLENGES further down has the same
     * two placeholders under challenge/ranking.
     */
    const val ENDPOINT_SERVER_GET_WINNER_CHALLENGES = "https://api.app.example/challenge/winner/{challenge_id}/{ranking_type}"
    /**
     * The explore index and its per-kind lists are fixed paths under explore/. The near-by URLs
     * use the segment near_by, while the later explore event and partner URLs use nearby without
     * the underscore.
     */
    const val ENDPOINT_SERVER_GET_EXPLORE_LIST_CHALLENGE = "https://api.app.example/explore/challenge"
    const val ENDPOINT_SERVER_GET_EXPLORE_LIST_PARTNER = "https://api.app.example/explore/partner"
    const val ENDPOINT_SERVER_GET_EXPLORE_LIST_PROMOTION = "https://api.app.example/explore/promotion"
    const val ENDPOINT_SERVER_GET_EXPLORE_LIST_INDEX = "https://api.app.example/explore/index"
    const val ENDPOINT_SERVER_GET_EXPLORE_LIST_EVENT = "https://api.app.example/explore/event"
    const val ENDPOINT_SERVER_GET_EXPLORE_LIST_NEARBY = "https://api.app.example/explore/near_by"
    const val ENDPOINT_SERVER_GET_ALL_LIST_NEARBY_MAP = "https://api.app.example/explore/near_by/list"
    const val ENDPOINT_SERVER_GET_LIST_FAVORITE_PLACES = "https://api.app.example/explore/near_by/favorite_location"
    /**
     * Removing a favourite place appends {uuid} to the favourite_location path used for listing.
     * The listing string is exactly this template minus its last segment.
     */
    const val ENDPOINT_SERVER_DELETE_REMOVE_FAVORITE_PLACES = "https://api.app.example/explore/near_by/favorite_location/{uuid}"
    /**
     * The four category-list URLs differ only in the segment between explore and category_list:
     * event, partner, promotion or challenge.
     */
    const val ENDPOINT_SERVER_GET_LIST_CATEGORY_FILTER_EVENT = "https://api.app.example/explore/event/category_list"
    const val ENDPOINT_SERVER_GET_LIST_CATEGORY_FILTER_PARTNER = "https://api.app.example/explore/partner/category_list"
    const val ENDPOINT_SERVER_GET_LIST_CATEGORY_FILTER_PROMOTION = "https://api.app.example/explore/promotion/category_list"
    const val ENDPOINT_SERVER_GET_LIST_CATEGORY_FILTER_CHALLENGE = "https://api.app.example/explore/challenge/category_list"

    //GOOGLE
    const val ENDPOINT_SERVER_GET_PLACE_HOLDER_COVER = "https://api.app.example/placeholder/cover"
    /**
     * Both placeholder URLs are on the app's own host with no path variables, even though they sit
     * under the GOOGLE heading.
     */
    const val ENDPOINT_SERVER_GET_PLACE_HOLDER_AVATAR = "https://api.app.example/placeholder/avatar"
    /**
     * This is the only URL here on a third-party host, maps.googleapis.com. Its path is fixed, so
     * any search text or other input has to go as query parameters. Changes to the app's own host
     * do not affect it.
     */
    const val ENDPOINT_SERVER_GET_SEARCH_LOCATION_PLACE = "https://maps.googleapis.com/maps/api/place/textsearch/json"

    //AUTHORIZATION
    const val ENDPOINT_SERVER_FORGOT_PASSWORD = "https://api.app.example/user/forgotPassword"
    /**
     * The password and phone verification URLs use camelCase segments (forgotPassword,
     * verifyForgotPassword, resetPassword, verifyCode, sendCode), unlike most paths here. None
     * carries a placeholder.
     */
    const val ENDPOINT_SERVER_SEND_VERIFY_CODE_FORGOT_PWD = "https://api.app.example/user/verifyForgotPassword"
    const val ENDPOINT_SERVER_RESET_PASSWORD = "https://api.app.example/user/resetPassword"
    const val ENDPOINT_SERVER_SEND_VERIFY_PHONE = "https://api.app.example/user/verifyCode"
    const val ENDPOINT_SERVER_SEND_CODE_TO_PHONE = "https://api.app.example/user/sendCode"

    /**
     * This locations URL sits under event/detail/{event_id}, whereas GET_LIST_EVENT_LOCATIONS
     * above uses event/{event_id}/locations. The two constants build different paths for the same
     * id.
     */
    const val ENDPOINT_SERVER_GET_LIST_EVENT_DETAIL_LOCATIONS = "https://api.app.example/event/detail/{event_id}/locations"
    /**
     * The deal comment URLs share the shape comment/promotion/{x}, but the placeholder name
     * changes with the constant: promotion_id for posting a new comment, comment_id for editing or
     * deleting. Filling the edit template with comment id m5 gives comment/promotion/m5, so the
     * value passed must match the name in braces.
     */
    const val ENDPOINT_SERVER_GET_LIST_DEAL_NEW_COMMENT = "https://api.app.example/comment/list/promotion/{promotion_id}"
    const val ENDPOINT_SERVER_GET_LIST_DEAL_NEW_COMMENT_OF_REPLY = "https://api.app.example/comment/list/promotion/{promotion_id}/{uuid}"
    const val ENDPOINT_SERVER_POST_DEAL_NEW_COMMENT = "https://api.app.example/comment/promotion/{promotion_id}"
    const val ENDPOINT_SERVER_PUT_DEAL_EDIT_COMMENT = "https://api.app.example/comment/promotion/{comment_id}"
    const val ENDPOINT_SERVER_POST_DEAL_DELETE_COMMENT = "https://api.app.example/comment/promotion/{comment_id}"
    /**
     * Reply lists append {uuid} to the comment-list path. For post p1 and comment c9, the
     * new-reply template becomes comment/new/post/p1/c9. GET_LIST_COMMENT_OF_REPLY is the
     * exception: it omits the list segment and reads comment/post/{post_id}/{uuid}.
     */
    const val ENDPOINT_SERVER_GET_LIST_COMMENT = "https://api.app.example/comment/list/post/{post_id}"
    const val ENDPOINT_SERVER_GET_LIST_COMMENT_OF_REPLY = "https://api.app.example/comment/post/{post_id}/{uuid}"
    const val ENDPOINT_SERVER_GET_LIST_EVENT_NEW_COMMENT = "https://api.app.example/comment/new/event/{event_id}"
    /**
     * The post comment create, edit and delete URLs are the same string, comment/post/{uuid}. The
     * event comment create, edit and delete URLs below likewise share comment/event/{uuid}. Only
     * the request method tells these apart.
     */
    const val ENDPOINT_SERVER_POST_NEW_COMMENT = "https://api.app.example/comment/post/{uuid}"
    const val ENDPOINT_SERVER_GET_LIST_NEW_COMMENT = "https://api.app.example/comment/new/post/{post_id}"
    const val ENDPOINT_SERVER_GET_LIST_NEW_COMMENT_OF_REPLY = "https://api.app.example/comment/new/post/{post_id}/{uuid}"
    const val ENDPOINT_SERVER_GET_LIST_EVENT_NEW_COMMENT_OF_REPLY = "https://api.app.example/comment/new/event/{event_id}/{uuid}"
    const val ENDPOINT_SERVER_POST_EVENT_NEW_COMMENT = "https://api.app.example/comment/event/{uuid}"
    const val ENDPOINT_SERVER_PUT_EVENT_EDIT_COMMENT = "https://api.app.example/comment/event/{uuid}"
    const val ENDPOINT_SERVER_POST_EVENT_DELETE_COMMENT = "https://api.app.example/comment/event/{uuid}"
    const val ENDPOINT_SERVER_POST_EDIT_COMMENT = "https://api.app.example/comment/post/{uuid}"
    const val ENDPOINT_SERVER_POST_DELETE_COMMENT = "https://api.app.example/comment/post/{uuid}"
    /**
     * The challenge comment URLs follow the deal pattern: {challenge_id} to list or post,
     * {comment_id} to edit or delete. Reply lists add {uuid} after the challenge id.
     */
    const val ENDPOINT_SERVER_GET_LIST_CHALLENGE_COMMENT = "https://api.app.example/comment/list/challenge/{challenge_id}"
    const val ENDPOINT_SERVER_GET_LIST_CHALLENGE_REPLY = "https://api.app.example/comment/list/challenge/{challenge_id}/{uuid}"
    const val ENDPOINT_SERVER_POST_CHALLENGE_NEW_COMMENT = "https://api.app.example/comment/challenge/{challenge_id}"
    const val ENDPOINT_SERVER_PUT_CHALLENGE_EDIT_COMMENT = "https://api.app.example/comment/challenge/{comment_id}"
    const val ENDPOINT_SERVER_DEL_CHALLENGE_DELETE_COMMENT = "https://api.app.example/comment/challenge/{comment_id}"
    const val ENDPOINT_SERVER_GET_LIST_EVENT_COMMENT = "https://api.app.example/comment/list/event/{event_id}"
    const val ENDPOINT_SERVER_GET_LIST_EVENT_COMMENT_OF_REPLY = "https://api.app.example/comment/list/event/{event_id}/{uuid}"
    /**
     * One joined-users path is event/{uuid}/users, filled under UUID. The other is
     * event/detail/{event_id}/joined, filled under EVENT_ID.
     */
    const val ENDPOINT_SERVER_RECENT_LIST_JOINED_EVENT = "https://api.app.example/event/{uuid}/users"
    const val ENDPOINT_SERVER_GET_LIST_EVENT_JOINED = "https://api.app.example/event/detail/{event_id}/joined"
    /**
     * The bookmark URLs are fixed paths under user/my, one per kind: bookmark, bookmark_event,
     * bookmark_challenge and bookmark_promotion. None carries a placeholder.
     */
    const val ENDPOINT_SERVER_GET_BOOKMARK_LIST_EVENT ="https://api.app.example/user/my/bookmark"
    const val ENDPOINT_SERVER_GET_BOOKMARK_EVENT ="https://api.app.example/user/my/bookmark_event"
    /**
     * Claiming a reward and accepting a challenge take {uuid}, while the ended and opening lists
     * are fixed. The pass, reset and complete-all URLs sit at the host root (complete/...,
     * complete_reset_all/..., complete_all/...) rather than under challenge/. The pass URL also
     * takes {type}, so uuid c2 and type t gives complete/c2/t.
     */
    const val ENDPOINT_SERVER_GET_CLAIM_REWARD_CHALLENGES = "https://api.app.example/challenge/claim_reward/{uuid}"
    const val ENDPOINT_SERVER_GET_END_CHALLENGES = "https://api.app.example/challenge/pass_challenge"
    const val ENDPOINT_SERVER_GET_OPENING_CHALLENGES = "https://api.app.example/challenge/list_challenge"
    const val ENDPOINT_SERVER_POST_ACCEPT_CHALLENGES = "https://api.app.example/challenge/accept_challenge/{uuid}"
    const val ENDPOINT_SERVER_GET_PASS_CHALLENGES = "https://api.app.example/complete/{uuid}/{type}"
    const val ENDPOINT_SERVER_GET_RANK_CHALLENGES = "https://api.app.example/challenge/ranking/{challenge_id}/{ranking_type}"
    const val ENDPOINT_SERVER_GET_RESET_CHALLENGES = "https://api.app.example/complete_reset_all/{uuid}"
    const val ENDPOINT_SERVER_GET_COMPLETE_ALL_CHALLENGES = "https://api.app.example/complete_all/{uuid}"
    const val ENDPOINT_SERVER_GET_LIST_PARTNER_BY_CATEGORY = "https://api.app.example/event/partners/category/{category_id}"
    /**
     * Device registration appears as device here and as device/subscribe further down. The partner
     * app has its own partner_app/device/subscribe path.
     */
    const val ENDPOINT_SERVER_UPDATE_FIREBASE = "https://api.app.example/device"
    const val ENDPOINT_SERVER_LEAVE_GROUP_CHAT_SETTING = "https://api.app.example/chat/conversation/leave"
    /**
     * This string equals GET_GROUP_CHAT_SETTING further down. Both resolve to
     * chat/conversation/group/{group_id}.
     */
    const val ENDPOINT_SERVER_DELETE_GROUP_CHAT_SETTING = "https://api.app.example/chat/conversation/group/{group_id}"
    const val ENDPOINT_SERVER_REMOVE_MEMBER_GROUP = "https://api.app.example/chat/conversation/member/remove"
    const val ENDPOINT_SERVER_POST_BOOKMARK_CHALLENGE ="https://api.app.example/user/my/bookmark_challenge"
    const val ENDPOINT_SERVER_POST_BOOKMARK_PROMOTION ="https://api.app.example/user/my/bookmark_promotion"
    const val ENDPOINT_SERVER_POST_CREATING_GROUP = "https://api.app.example/chat/conversation/create_group"
    const val ENDPOINT_SERVER_POST_CREATE_SINGLE_CONVERSATION = "https://api.app.example/chat/conversation/create_chat"
    /**
     * The delivery address URLs share ecom/user/delivery_address. Edit and delete are the same
     * string with {address_id}, and set-default appends /set_default to that template. Address id
     * a1 gives ecom/user/delivery_address/a1/set_default.
     */
    const val ENDPOINT_SERVER_POST_ECOM_ADD_ADDRESS_USER = "https://api.app.example/ecom/user/add_delivery_address"
    const val ENDPOINT_SERVER_GET_ECOM_LIST_ADDRESS_USER = "https://api.app.example/ecom/user/delivery_address"
    const val ENDPOINT_SERVER_GET_TRANSACTION_HISTORY = "https://api.app.example/user/transaction_history"
    const val ENDPOINT_SERVER_PUT_ECOM_EDIT_ADDRESS_USER = "https://api.app.example/ecom/user/delivery_address/{address_id}"
    const val ENDPOINT_SERVER_DELETE_ECOM_DELETE_ADDRESS_USER = "https://api.app.example/ecom/user/delivery_address/{address_id}"
    const val ENDPOINT_SERVER_PUT_USER_ACTIVE = "https://api.app.example/user/activity"
    const val ENDPOINT_SERVER_PUT_SET_DEFAULT_ADDRESS = "https://api.app.example/ecom/user/delivery_address/{address_id}/set_default"
    const val ENDPOINT_SERVER_POST_ECOM_LIKE_PRODUCT = "https://api.app.example/ecom/user/like_product"
    /**
     * The location lookups form a chain: countries, then cities of a country, districts of a city
     * and wards of a district. Each template takes the id of the level above, so a ward list for
     * district d9 is ecom/district/d9/wards. There is no ward id key among the constants.
     */
    const val ENDPOINT_SERVER_GET_LIST_COUNTRIES = "https://api.app.example/ecom/countries"
    const val ENDPOINT_SERVER_GET_LIST_CITIES = "https://api.app.example/ecom/country/{country_id}/cities"
    const val ENDPOINT_SERVER_GET_LIST_DISTRICTS = "https://api.app.example/ecom/city/{city_id}/districts"
    const val ENDPOINT_SERVER_GET_LIST_WARDS = "https://api.app.example/ecom/district/{district_id}/wards"
    const val ENDPOINT_SERVER_POST_FOLLOW_SHOP = "https://api.app.example/ecom/user/follow_shop"
    const val ENDPOINT_SERVER_GET_MY_CHALLENGES_LIST = "https://api.app.example/user/my/challenges"
    const val ENDPOINT_SERVER_GET_USE_MY_PROMOTION ="https://api.app.example/user/my/promotion/default_code/{promotion_id}"
    /**
     * The product and sub-category templates both take {category_id}. The checkout template takes
     * {cart_id}, so cart k2 checks out at ecom/cart/k2/check_out.
     */
    const val ENDPOINT_SERVER_GET_ECOM_LIST_PRODUCTS = "https://api.app.example/ecom/category/{category_id}/products"
    const val ENDPOINT_SERVER_GET_ECOM_LIST_SUB_CATEGORIES = "https://api.app.example/ecom/category/{category_id}/sub_categories"
    const val ENDPOINT_SERVER_POST_ECOM_CHECK_OUT = "https://api.app.example/ecom/cart/{cart_id}/check_out"
    const val ENDPOINT_SERVER_GET_ORDER_DETAIL = "https://api.app.example/ecom/user/order/{order_id}"
    const val ENDPOINT_SERVER_GET_ECOM_MY_ORDER = "https://api.app.example/ecom/user/orders"
    /**
     * Despite their similar names, the filter URLs are separate paths: ecom/filter_properties and
     * ecom/product/filters.
     */
    const val ENDPOINT_SERVER_GET_FILTER_PROPERTY = "https://api.app.example/ecom/filter_properties"
    const val ENDPOINT_SERVER_POST_FILTER_PROPERTY = "https://api.app.example/ecom/product/filters"
    const val ENDPOINT_SERVER_GET_ALL_LIST_EVENT_EXPLORE = "https://api.app.example/explore/event/list"
    const val ENDPOINT_SERVER_GET_LIST_EVENT_EXPLORE_TRENDING = "https://api.app.example/explore/event/trending"
    const val ENDPOINT_SERVER_GET_LIST_EVENT_EXPLORE_LOVED = "https://api.app.example/explore/event/loved"
    const val ENDPOINT_SERVER_GET_LIST_EVENT_EXPLORE_NEARBY = "https://api.app.example/explore/event/nearby"
    /**
     * The week and calendar URLs for events and promotions end in {last_time}, filled under the
     * LAST_TIME key. The challenge calendar URL has no such segment, so it takes no time in the
     * path.
     */
    const val ENDPOINT_SERVER_GET_LIST_EVENT_DAYS_EXPLORE_CALENDAR = "https://api.app.example/explore/event/in_week/{last_time}"
    const val ENDPOINT_SERVER_GET_LIST_EVENT_EXPLORE_CALENDAR = "https://api.app.example/explore/event/calendar/{last_time}"
    const val ENDPOINT_SERVER_GET_LIST_ALL_PARTNER = "https://api.app.example/explore/partner/list"
    const val ENDPOINT_SERVER_GET_LIST_PARTNER_EXPLORE_NEARBY = "https://api.app.example/explore/partner/nearby"
    const val ENDPOINT_SERVER_GET_LIST_ALL_PARTNER_FOLLOWING = "https://api.app.example/explore/partner/following"
    const val ENDPOINT_SERVER_GET_ALL_LIST_PROMOTION_EXPLORE = "https://api.app.example/explore/promotion/list"
    const val ENDPOINT_SERVER_GET_LIST_PROMOTION_EXPLORE_TRENDING = "https://api.app.example/explore/promotion/trending"
    const val ENDPOINT_SERVER_GET_LIST_PROMOTION_EXPLORE_LOVED = "https://api.app.example/explore/promotion/loved"
    const val ENDPOINT_SERVER_GET_LIST_PROMOTION_EXPLORE_NEARBY = "https://api.app.example/explore/promotion/nearby"
    const val ENDPOINT_SERVER_GET_LIST_PROMOTION_EXPLORE_CALENDAR = "https://api.app.example/explore/promotion/calendar/{last_time}"
    const val ENDPOINT_SERVER_GET_LIST_PROMOTION_DAYS_EXPLORE_CALENDAR = "https://api.app.example/explore/promotion/in_week/{last_time}"
    const val ENDPOINT_SERVER_GET_ALL_LIST_CHALLENGE_EXPLORE = "https://api.app.example/explore/challenge/list"
    const val ENDPOINT_SERVER_GET_LIST_CHALLENGE_EXPLORE_TRENDING = "https://api.app.example/explore/challenge/trending"
    const val ENDPOINT_SERVER_GET_LIST_CHALLENGE_EXPLORE_LOVED = "https://api.app.example/explore/challenge/loved"
    const val ENDPOINT_SERVER_GET_LIST_CHALLENGE_EXPLORE_CALENDAR = "https://api.app.example/explore/challenge/calendar"
    /**
     * The blog detail and blog suggestion templates need both {event_id} and {blog_id}. Event e7
     * and blog b1 give event/detail/e7/blog/b1. The blog list and content URLs need only the event
     * id.
     */
    const val ENDPOINT_SERVER_GET_EVENT_BLOG_DETAIL = "https://api.app.example/event/detail/{event_id}/blog/{blog_id}"
    const val ENDPOINT_SERVER_GET_LIST_EVENT_BLOGS= "https://api.app.example/event/detail/{event_id}/blog"
    const val ENDPOINT_SERVER_GET_LIST_EVENT_BLOG_SUGGESTIONS = "https://api.app.example/event/detail/{event_id}/blog_suggestion/{blog_id}"
    const val ENDPOINT_SERVER_GET_LIST_EVENT_CONTENT = "https://api.app.example/event/detail/{event_id}/content"
    const val ENDPOINT_SERVER_GET_LIST_PARTNER_CHAT = "https://api.app.example/chat/conversation/partner"
    const val ENDPOINT_SERVER_GET_LIST_LASTEST_CHAT = "https://api.app.example/chat/conversation/list"
    const val ENDPOINT_SERVER_GET_LIST_RECENT_CHAT = "https://api.app.example/chat/conversation/recent"
    const val ENDPOINT_SERVER_GET_FIND_FRIEND = "https://api.app.example/chat/conversation/find_friend"
    /**
     * Group and thread message URLs take different ids, {group_id} or {thread_id}, each filled by
     * its own key.
     */
    const val ENDPOINT_SERVER_GET_MESSAGES_GROUP = "https://api.app.example/chat/messages_group/{group_id}"
    const val ENDPOINT_SERVER_GET_MESSAGES_THREAD = "https://api.app.example/chat/messages_thread/{thread_id}"
    const val ENDPOINT_SERVER_POST_CHAT_CREATE_MESSAGE = "https://api.app.example/chat/message/save"
    const val ENDPOINT_SERVER_GET_OTHER_FOLLOWERS = "https://api.app.example/user/{user_id}/followers"
    const val ENDPOINT_SERVER_GET_OTHER_FOLLOWINGS = "https://api.app.example/user/{user_id}/following"
    /**
     * The history template needs three values. Filling target_type with g, target_id with 42 and
     * last_time with 100 gives chat/message/history/g/42/100. The mark-read template takes only
     * the first two.
     */
    const val ENDPOINT_SERVER_GET_MESSAGE_HISTORY = "https://api.app.example/chat/message/history/{target_type}/{target_id}/{last_time}"
    const val ENDPOINT_SERVER_POST_MARK_READ_MESSAGES = "https://api.app.example/chat/message/make_as_read/{target_type}/{target_id}"

    //EVENT EXPLORE
    const val ENDPOINT_SERVER_RECOMMEND_EVENT = "https://api.app.example/event/recommend"
    const val ENDPOINT_SERVER_FEATURE_EVENT = "https://api.app.example/event/feature"
    const val ENDPOINT_SERVER_NORMAL_EVENT = "https://api.app.example/event/normal/group_by_category"
    /**
     * Each of these pairs offers a category form with {uuid} and a _NONE form that stops at
     * category with no id. Category c1 gives event/normal/category/c1, while the _NONE string is
     * exactly that path without its last segment.
     */
    const val ENDPOINT_SERVER_ALL_NORMAL_EVENT = "https://api.app.example/event/normal/category/{uuid}"
    const val ENDPOINT_SERVER_ALL_NORMAL_EVENT_NONE = "https://api.app.example/event/normal/category"
    const val ENDPOINT_SERVER_HOT_EVENT = "https://api.app.example/event/hot/category/{uuid}"
    const val ENDPOINT_SERVER_HOT_EVENT_NONE = "https://api.app.example/event/hot/category"
    /**
     * The full detail URL is event/{uuid} and the mini form is event/detail_mini/{uuid}. Both are
     * filled under UUID, not EVENT_ID.
     */
    const val ENDPOINT_SERVER_DETAIL_EVENT = "https://api.app.example/event/{uuid}"
    const val ENDPOINT_SERVER_GET_DETAIL_MINI_EVENT = "https://api.app.example/event/detail_mini/{uuid}"
    const val ENDPOINT_SERVER_GET_ALL_EVENT = "https://api.app.example/event/all"
    const val ENDPOINT_SERVER_GET_LIST_CATEGORY_EVENT = "https://api.app.example/event/category/list"
    /**
     * This string is identical to ENDPOINT_SERVER_NORMAL_EVENT above.
     */
    const val ENDPOINT_SERVER_NORMAL_EVENT_NONE = "https://api.app.example/event/normal/group_by_category"

    //PARTNER
    const val ENDPOINT_SERVER_GET_PARTNER_LIST_EVENT = "https://api.app.example/partner/event/{partner_id}"
    /**
     * The partner rating list and the rating post share partner/rating/{partner_id}. Deleting a
     * rating uses the same shape with {rating_id}, so which id goes into the segment depends on
     * the constant chosen.
     */
    const val ENDPOINT_SERVER_GET_PARTNER_LIST_RATING = "https://api.app.example/partner/rating/{partner_id}"
    const val ENDPOINT_SERVER_GET_PARTNER_LIST_LOCATION = "https://api.app.example/partner/detail/{partner_id}/locations"
    const val ENDPOINT_SERVER_GET_PARTNER_LIST_PROMOTION = "https://api.app.example/partner/promotion/{partner_id}"
    const val ENDPOINT_SERVER_GET_PARTNER_LIST_CHALLENGE = "https://api.app.example/partner/challenge/{partner_id}"
    const val ENDPOINT_SERVER_GET_PARTNER_LIST_BLOG = "https://api.app.example/partner/blog/{partner_id}"
    const val ENDPOINT_SERVER_GET_PARTNER_BLOG_DETAIL = "https://api.app.example/partner/blog_detail/{blog_id}"
    const val ENDPOINT_SERVER_GET_PARTNER_BLOG_SUGGESTION = "https://api.app.example/partner/blog/{partner_id}/suggestion/{blog_id}"
    const val ENDPOINT_SERVER_GET_LIST_CATEGORY_PARTNER = "https://api.app.example/event/partner/category/list"
    /**
     * This detail path runs through event/partner/{partner_id}/event. It is separate from
     * partner/detail/{partner_id} above, though both use the PARTNER_ID name.
     */
    const val ENDPOINT_SERVER_DETAIL_PARTNER = "https://api.app.example/event/partner/{partner_id}/event"
    const val ENDPOINT_SERVER_SEARCH_PARTNER_BY_KEYWORD = "https://api.app.example/event/partner/search"
    /**
     * This image upload URL is on the app's main host with a {uuid} segment, not on the upload
     * host used by the group at the top.
     */
    const val ENDPOINT_SERVER_UPLOAD_IMAGE= "https://api.app.example/user/{uuid}/upload"
    const val ENDPOINT_SERVER_DELETE_PARTNER_RATING= "https://api.app.example/partner/rating/{rating_id}"
    const val ENDPOINT_SERVER_POST_PARTNER_RATING= "https://api.app.example/partner/rating/{partner_id}"
    const val ENDPOINT_SERVER_REPORT_POST_DETAIL = "https://api.app.example/user/post/report"
    /**
     * Hiding and reporting a post go to fixed user/post paths. Deleting and editing share
     * user/my/post/{post_id}, and the notification toggle takes {post_id} under post/noti_setting.
     */
    const val ENDPOINT_SERVER_PUT_HIDE_POST_DETAIL = "https://api.app.example/user/post/hide"
    const val ENDPOINT_SERVER_POST_ON_OFF_NOTI = "https://api.app.example/post/noti_setting/{post_id}"
    const val ENDPOINT_SERVER_DELETE_POST = "https://api.app.example/user/my/post/{post_id}"
    const val ENDPOINT_SERVER_EDIT_POST = "https://api.app.example/user/my/post/{post_id}"
    /**
     * Creating a thread is a fixed path, while listing takes {group_id} and renaming takes
     * {thread_id}.
     */
    const val ENDPOINT_SERVER_GET_LIST_THREAD = "https://api.app.example/chat/thread_list/{group_id}"
    const val ENDPOINT_SERVER_POST_CREATE_THREAD = "https://api.app.example/chat/create_thread"
    const val ENDPOINT_SERVER_PUT_MODIFIED_THREAD_NAME = "https://api.app.example/chat/edit_thread/{thread_id}"
    const val ENDPOINT_SERVER_GET_FETCHING_METADATA_LINK = "https://api.app.example/common/fetch_url"
    /**
     * Adding media is a fixed user/my/media path, and deleting appends {uuid}. GET_OTHER_MEDIA
     * keeps a trailing slash after media, and PUT_DETELE_MEDIA uses a {media} placeholder whose
     * name matches the MEDIA key.
     */
    const val ENDPOINT_SERVER_ADD_MEDIA = "https://api.app.example/user/my/media"
    const val ENDPOINT_SERVER_GET_LIST_MEDIA = "https://api.app.example/user/{user_id}/list_media"
    const val ENDPOINT_SERVER_DELETE_MEDIA = "https://api.app.example/user/my/media/{uuid}"
    const val ENDPOINT_SERVER_GET_OTHER_MEDIA = "https://api.app.example/user/{uuid}/media/"
    const val ENDPOINT_SERVER_PUT_DETELE_MEDIA = "https://api.app.example/user/media/{media}"
    /**
     * The home search URLs extend home/search with the kind being searched: partner, promotion,
     * event, challenge, post or member. The bare path is the all-kinds search.
     */
    const val ENDPOINT_SERVER_GET_HOME_SEARCHING_ALL = "https://api.app.example/home/search"
    const val ENDPOINT_SERVER_GET_HOME_SEARCHING_MERCHANT = "https://api.app.example/home/search/partner"
    const val ENDPOINT_SERVER_GET_HOME_SEARCHING_PROMOTION = "https://api.app.example/home/search/promotion"
    const val ENDPOINT_SERVER_GET_HOME_SEARCHING_EVENT = "https://api.app.example/home/search/event"
    const val ENDPOINT_SERVER_GET_HOME_SEARCHING_CHALLENGE = "https://api.app.example/home/search/challenge"
    const val ENDPOINT_SERVER_GET_HOME_SEARCHING_POSTS = "https://api.app.example/home/search/post"
    const val ENDPOINT_SERVER_GET_HOME_SEARCHING_PEOPLE = "https://api.app.example/home/search/member"
    const val ENDPOINT_SERVER_GET_HOME_SUGGEST_KEYWORD = "https://api.app.example/home/suggest_keyword"
    /**
     * Editing an album, adding one media item and adding several all use the same string
     * user/album/{album_id}, as does DELETE_ALBUM below. The album detail URL uses {album}
     * instead, so it is filled under ALBUM rather than ALBUM_ID.
     */
    const val ENDPOINT_SERVER_PUT_EDIT_ALBUM ="https://api.app.example/user/album/{album_id}"
    const val ENDPOINT_SERVER_POST_ADD_MEDIA_TO_MY_ALBUM ="https://api.app.example/user/album/{album_id}"
    const val ENDPOINT_SERVER_POST_ADD_MY_ALBUM ="https://api.app.example/user/my/album"
    const val ENDPOINT_SERVER_GET_SEARCHING_PROMOTION = "https://api.app.example/promotion/list"
    const val ENDPOINT_SERVER_PUT_REACT_MESSAGE = "https://api.app.example/chat/message/react/{message_id}/{react_id}"
    const val ENDPOINT_SERVER_POST_ADD_LIST_MEDIA_TO_MY_ALBUM = "https://api.app.example/user/album/{album_id}"
    const val ENDPOINT_SERVER_GET_USER_ALBUM = "https://api.app.example/user/{user_id}/album"
    const val ENDPOINT_SERVER_GET_MY_ALBUM = "https://api.app.example/user/my/album"
    /**
     * The album filter template needs {album_id} and {media_type}. Album a3 and type video give
     * user/album/a3/video.
     */
    const val ENDPOINT_SERVER_GET_MY_ALBUM_MINI = "https://api.app.example/user/my/album_min"
    const val ENDPOINT_SERVER_GET_USER_ALBUM_DETAIL = "https://api.app.example/user/album/{album}"
    const val ENDPOINT_SERVER_GET_ALBUM_DETAIL_FILTER = "https://api.app.example/user/album/{album_id}/{media_type}"
    const val ENDPOINT_SERVER_SEARCH_EVENT ="https://api.app.example/event/list"
    const val ENDPOINT_SERVER_DELETE_ALBUM ="https://api.app.example/user/album/{album_id}"
    /**
     * GET_NOTIFICATIONS, GET_USER_NOTIFICATION_YOUR_PLANET, READ_NOTIFICATION and
     * READ_ALL_NOTIFICATION all hold user/notifications. The explore variant adds /explore, and
     * deleting one notification appends {notification_id}.
     */
    const val ENDPOINT_SERVER_GET_NOTIFICATIONS = "https://api.app.example/user/notifications"
    const val ENDPOINT_SERVER_GET_USER_NOTIFICATION_UNIVERSE = "https://api.app.example/user/notifications/explore"
    const val ENDPOINT_SERVER_GET_USER_NOTIFICATION_YOUR_PLANET = "https://api.app.example/user/notifications"
    const val ENDPOINT_SERVER_GET_NUMB_NOTIFICATION = "https://api.app.example/user/noti_unread"
    const val ENDPOINT_SERVER_READ_NOTIFICATION = "https://api.app.example/user/notifications"
    const val ENDPOINT_SERVER_READ_ALL_NOTIFICATION = "https://api.app.example/user/notifications"
    /**
     * Group membership can be changed through chat/add_member_to_group and
     * chat/remove_member_from_group, or through the chat/conversation/member paths elsewhere in
     * this object. These are different URLs, not aliases.
     */
    const val ENDPOINT_SERVER_POST_ADD_MEMBER_TO_GROUP = "https://api.app.example/chat/add_member_to_group"
    const val ENDPOINT_SERVER_POST_REMOVE_MEMBER_TO_GROUP = "https://api.app.example/chat/remove_member_from_group"
    const val ENDPOINT_SERVER_SEND_SHARING ="https://api.app.example/user/my/share"
    const val ENDPOINT_SERVER_GET_SUBSCRIBE_DEVICE_ID ="https://api.app.example/device/subscribe"
    const val ENDPOINT_SERVER_DELETE_USER_NOTIFICATION ="https://api.app.example/user/notifications/{notification_id}"
    /**
     * Avatar and cover each have a select URL and an update URL under user/my. All four are fixed
     * paths.
     */
    const val ENDPOINT_SERVER_POST_SELECT_AVATAR ="https://api.app.example/user/my/select_avatar"
    const val ENDPOINT_SERVER_POST_SELECT_COVER ="https://api.app.example/user/my/select_cover"
    const val ENDPOINT_SERVER_POST_UPDATE_AVATAR ="https://api.app.example/user/my/update_avatar"
    const val ENDPOINT_SERVER_POST_UPDATE_COVER ="https://api.app.example/user/my/update_cover"
    /**
     * The payment URLs are fixed paths under payment/ with no placeholders.
     */
    const val ENDPOINT_SERVER_GET_PAYMENT_METHOD = "https://api.app.example/payment/payment_method"
    const val ENDPOINT_SERVER_POST_PAYMENT_CREATE_ORDER = "https://api.app.example/payment/create_order"
    const val ENDPOINT_SERVER_POST_PAYMENT_MOMO_PAYAPP = "https://api.app.example/payment/momo_payapp"
    /**
     * The subscribe template takes {type}. Filling it with TYPE_EVENT from the key group gives
     * user/subscribe/event.
     */
    const val ENDPOINT_SERVER_POST_CTA_EMPTY_EXPLORE ="https://api.app.example/user/subscribe/{type}"
    const val ENDPOINT_SERVER_POST_LEAVE_GROUP ="https://api.app.example/chat/leave_group"
    const val ENDPOINT_SERVER_POST_HIDE_GROUP ="https://api.app.example/chat/hide_group"
    /**
     * The group mute, unmute, pin, unpin and secret-chat URLs each end in {type}. The conversation
     * pin and mute URLs further down have no placeholder at all.
     */
    const val ENDPOINT_SERVER_POST_MUTE_GROUP ="https://api.app.example/chat/mute_group/{type}"
    const val ENDPOINT_SERVER_POST_UNMUTE_GROUP ="https://api.app.example/chat/unmute_group/{type}"
    const val ENDPOINT_SERVER_POST_PIN_GROUP ="https://api.app.example/chat/pin_group/{type}"
    const val ENDPOINT_SERVER_POST_UNPIN_GROUP ="https://api.app.example/chat/unpin_group/{type}"
    const val ENDPOINT_SERVER_POST_SET_SECRET_CHAT ="https://api.app.example/chat/set_secret_chat/{type}"
    const val ENDPOINT_SERVER_GET_PIN_MESSAGE ="https://api.app.example/chat/messages/pined/{target_type}/{target_id}"
    const val ENDPOINT_SERVER_GET_SEARCH ="https://api.app.example/user/my/search_user"
    /**
     * This template puts a phone number straight into the path through {phone}, matching the PHONE
     * key. The invite-with-attachment URL below does the same.
     */
    const val ENDPOINT_SERVER_GET_INFO_CONTACT ="https://api.app.example/user/get_member/{phone}"
    const val ENDPOINT_SERVER_GET_SUGGESTION_FRIENDS ="https://api.app.example/user/suggest/friend"
    /**
     * The cart templates use two different ids: {product_id} for changing quantity and
     * {product_cart_id} for removing a line. Cart k2 and product p8 give
     * ecom/cart/k2/product/p8/add, while delete expects the cart line id in that last slot.
     */
    const val ENDPOINT_SERVER_PUT_ECOM_UPDATE_PRODUCT ="https://api.app.example/ecom/cart/{cart_id}/update_product"
    const val ENDPOINT_SERVER_POST_ECOM_ADD_PRODUCT ="https://api.app.example/ecom/product/add_cart"
    const val ENDPOINT_SERVER_POST_ECOM_ADD_QUANTITY_PRODUCT ="https://api.app.example/ecom/cart/{cart_id}/product/{product_id}/add"
    const val ENDPOINT_SERVER_POST_ECOM_ADD_SUB_QUANTITY_PRODUCT ="https://api.app.example/ecom/cart/{cart_id}/product/{product_id}/sub"
    const val ENDPOINT_SERVER_DELETE_ECOM_PRODUCT_IN_CART ="https://api.app.example/ecom/cart/{cart_id}/product/{product_cart_id}"
    const val ENDPOINT_SERVER_GET_ECOM_MY_CART = "https://api.app.example/ecom/cart"
    const val ENDPOINT_SERVER_PUT_AUTO_JOIN_GROUP ="https://api.app.example/chat/conversation/group/{group_id}/auto_join"
    /**
     * Reading, editing and deleting a chat message all share chat/message/{message_id}.
     */
    const val ENDPOINT_SERVER_GET_DETAIL_MESSAGE ="https://api.app.example/chat/message/{message_id}"
    const val ENDPOINT_SERVER_PUT_CHAT_EDIT_MESSAGE ="https://api.app.example/chat/message/{message_id}"
    const val ENDPOINT_SERVER_DELETE_CHAT_DELETE_MESSAGE ="https://api.app.example/chat/message/{message_id}"
    const val ENDPOINT_SERVER_GET_SINGLE_CHAT_SETTING ="https://api.app.example/chat/conversation/member/{member_id}"
    const val ENDPOINT_SERVER_GET_PARTNER_CHAT_SETTING ="https://api.app.example/chat/conversation/partner/{member_id}"
    const val ENDPOINT_SERVER_GET_GROUP_CHAT_SETTING ="https://api.app.example/chat/conversation/group/{group_id}"
    const val ENDPOINT_SERVER_GET_LIST_GROUP_MEMBERS ="https://api.app.example/chat/conversation/group/{group_id}/members"
    const val ENDPOINT_SERVER_ADD_MEMBER_GROUP ="https://api.app.example/chat/conversation/member/add"
    const val ENDPOINT_SERVER_GET_CHAT_DETAIL_MEMBER ="https://api.app.example/chat/member/{member_id}"
    const val ENDPOINT_SERVER_PUT_INVITING_CONTACT ="https://api.app.example/user/invite"
    const val ENDPOINT_SERVER_PUT_INVITING_CONTACT_ATTACHMENT ="https://api.app.example/user/invite/{phone}"
    const val ENDPOINT_SERVER_DELETE_CONVERSATION ="https://api.app.example/chat/conversation/remove/{conversation_id}"
    const val ENDPOINT_SERVER_GET_GROUP_MEMBERS ="https://api.app.example/chat/group/{group_id}/members"
    /**
     * Group details, editing and deleting share chat/group/{group_id}. Members are listed at the
     * same path plus /members.
     */
    const val ENDPOINT_SERVER_GET_GROUP_DETAILS ="https://api.app.example/chat/group/{group_id}"
    const val ENDPOINT_SERVER_PUT_EDITING_GROUP ="https://api.app.example/chat/group/{group_id}"
    const val ENDPOINT_SERVER_DELETE_GROUP ="https://api.app.example/chat/group/{group_id}"
    const val ENDPOINT_SERVER_GET_SHARING_GROUP ="https://api.app.example/chat/sharing/group"
    const val ENDPOINT_SERVER_GET_SHARING_MEMBER = "https://api.app.example/chat/sharing/member"
    const val ENDPOINT_SERVER_PUT_CHANGE_CAN_SHARE_GROUP ="https://api.app.example/chat/conversation/group/{group_id}/can_share"
    const val ENDPOINT_SERVER_CREATE_MESSAGE_FOR_SHARE = "https://api.app.example/chat/message/save_share"
    /**
     * This string equals GET_LIST_RECENT_CHAT above. Both resolve to chat/conversation/recent.
     */
    const val ENDPOINT_SERVER_GET_SEARCH_ALL_CONVERSATION = "https://api.app.example/chat/conversation/recent"
    const val ENDPOINT_SERVER_POST_CREATE_POST = "https://api.app.example/user/create_post/{event_id}"
    /**
     * This promotion code path differs from GET_MY_PROMOTION_CODE above,
     * user/my/promotion/code/{uuid}, although both take a {uuid}.
     */
    const val ENDPOINT_SERVER_GET_QR_CODE_MY_REWARD ="https://api.app.example/user/my_promotion_code/{uuid}"
    const val ENDPOINT_SERVER_POST_BLOCK_MEMBER = "https://api.app.example/user/block/member"
    const val ENDPOINT_SERVER_POST_UNBLOCK_MEMBER = "https://api.app.example/user/unblock/member"
    /**
     * Both room-list constants hold the same string.
     */
    const val ENDPOINT_SERVER_GET_LIST_ROOMS = "https://api.app.example/chat/list_rooms"
    const val ENDPOINT_SERVER_GET_CHAT_ALL_LIST_ROOMS = "https://api.app.example/chat/list_rooms"
    const val ENDPOINT_SERVER_GET_TOTAL_CONVERSATION ="https://api.app.example/chat/conversation/total_rooms"
    const val ENDPOINT_SERVER_POST_PIN_CONVERSATION = "https://api.app.example/chat/conversation/pin"
    const val ENDPOINT_SERVER_POST_UNPIN_CONVERSATION = "https://api.app.example/chat/conversation/unpin"
    const val ENDPOINT_SERVER_POST_MUTE_CONVERSATION = "https://api.app.example/chat/conversation/mute"
    const val ENDPOINT_SERVER_POST_UNMUTE_CONVERSATION = "https://api.app.example/chat/conversation/unmute"
    const val ENDPOINT_SERVER_POST_HIDE_CONVERSATION = "https://api.app.example/chat/conversation/hide"
    const val ENDPOINT_SERVER_POST_UNHIDE_CONVERSATION = "https://api.app.example/chat/conversation/unhide"
    const val ENDPOINT_SERVER_PUT_SAVING_PHONE_CONTACT ="https://api.app.example/chat/phone_contact"
    const val ENDPOINT_SERVER_PUT_EDIT_CONTACT ="https://api.app.example/chat/conversation/edit_contact"
    /**
     * Reacting to a post needs {post_id} and {react_id}, while listing all reacts takes only
     * {post_id}.
     */
    const val ENDPOINT_SERVER_GET_SUGGESTION_VIDEOS = "https://api.app.example/post/suggest_video/{uuid}"
    const val ENDPOINT_SERVER_POST_PIN_MESSAGE = "https://api.app.example/chat/pin-message/{target_type}/{target_id}"
    const val ENDPOINT_SERVER_POST_REACT_POST ="https://api.app.example/post/react/{post_id}/{react_id}"
    const val ENDPOINT_SERVER_GET_ALL_REACT_POST ="https://api.app.example/post/react/{post_id}"
    const val ENDPOINT_SERVER_POST_UPDATE_SETTINGS = "https://api.app.example/user/update_setting"
    const val ENDPOINT_SERVER_GET_LIST_BLOCK = "https://api.app.example/user/block/list"
    const val ENDPOINT_SERVER_GET_ALL_MESSAGES_SINGLE_USER = "https://api.app.example/chat/messages_user/{user_id}"
    const val ENDPOINT_SERVER_GET_LIST_FOLLOWING_POST = "https://api.app.example/user/following_post"
    /**
     * The fetch template has the same three placeholders as the history template: target_type,
     * target_id and last_time.
     */
    const val ENDPOINT_SERVER_GET_LASTEST_THREAD_MESSAGES = "https://api.app.example/chat/message/fetch/{target_type}/{target_id}/{last_time}"
    /**
     * This string equals GET_SUGGESTION_FRIENDS above. The other-profile variant appends
     * {user_id}.
     */
    const val ENDPOINT_SERVER_GET_LIST_USER_NEWSFEED = "https://api.app.example/user/suggest/friend"
    const val ENDPOINT_SERVER_GET_LIST_USER_OTHER_PROFILE = "https://api.app.example/user/suggest/friend/{user_id}"
    const val ENDPOINT_SERVER_GET_LIST_UNREAD_CHAT = "https://api.app.example/chat/conversation/ghost/unread"
    /**
     * The partner app URLs sit under partner_app/ on the same host as the user app, with their own
     * subscribe, login, profile, voucher and logout paths. Only get_voucher takes a placeholder,
     * {uuid}.
     */
    const val ENDPOINT_SERVER_SPARTNER_SUBSCRIBE ="https://api.app.example/partner_app/device/subscribe"
    const val ENDPOINT_SERVER_SPARTNER_LOGIN = "https://api.app.example/partner_app/auth/login"

    //NEW ECOM
    const val ENDPOINT_SERVER_GET_ECOM_KEYWORD = "https://api.app.example/ecom/keywords"
    /**
     * The newer ecom URLs are mostly fixed paths. Product detail takes {product_id}, and the
     * promotion detail URLs take {promotion_id}, or {uuid} for the mini form.
     */
    const val ENDPOINT_SERVER_GET_ECOM_SEARCH_KEYWORD = "https://api.app.example/ecom/search"
    const val ENDPOINT_SERVER_GET_ECOM_LIST_CATEGORIES = "https://api.app.example/ecom/categories"
    const val ENDPOINT_SERVER_GET_ECOM_SHOPPING_PAGE = "https://api.app.example/ecom/feed"
    const val ENDPOINT_SERVER_GET_ECOM_PRODUCT_DETAIL = "https://api.app.example/ecom/product/{product_id}"
    const val ENDPOINT_SERVER_GET_LIST_EXPLORE_PRODUCT = "https://api.app.example/explore/products"
    const val ENDPOINT_SERVER_GET_DETAIL_PROMOTION = "https://api.app.example/promotion/{promotion_id}"
    const val ENDPOINT_SERVER_GET_DETAIL_MINI_PROMOTION = "https://api.app.example/promotion/detail_mini/{uuid}"
    const val ENDPOINT_SERVER_GET_DEAL_DETAIL = "https://api.app.example/promotion/detail/{promotion_id}"
    /**
     * The suggestion and location URLs extend promotion/detail/{promotion_id} by one segment each.
     */
    const val ENDPOINT_SERVER_GET_DEAL_DETAIL_SUGGESTION = "https://api.app.example/promotion/detail/{promotion_id}/suggestion"
    const val ENDPOINT_SERVER_GET_DEAL_DETAIL_LOCATION = "https://api.app.example/promotion/detail/{promotion_id}/locations"
    const val ENDPOINT_SERVER_SPARTNER_GET_PROFILE = "https://api.app.example/partner_app/auth/get_profile"
    const val ENDPOINT_SERVER_SPARTNER_GET_VOUCHER = "https://api.app.example/partner_app/voucher/get_voucher/{uuid}"
    const val ENDPOINT_SERVER_SPARTNER_REDEEM_VOUCHER = "https://api.app.example/partner_app/voucher/redeem_voucher"
    const val ENDPOINT_SERVER_SPARTNER_LOGOUT = "https://api.app.example/partner_app/auth/logout"
    const val ENDPOINT_SERVER_POST_UPDATE_FIREBASE_LINK = "https://api.app.example/user/my/share_link"
    const val ENDPOINT_SERVER_MY_PROMOTION = "https://api.app.example/user/myPromotion"
    const val ENDPOINT_SERVER_CHANGE_PASSWORD = "https://api.app.example/user/my/change-password"

    //XMPP
    const val ENDPOINT_SERVER_XMPP_GET_CONVERSATIONS = "https://api.app.example/xmpp/conversations"
    /**
     * Most XMPP URLs sit under xmpp/conversation/{conversation_id}. Per-message actions add
     * {message_id}, so conversation v1 and message m2 give xmpp/conversation/v1/m2/pin. The edit
     * and delete message strings are identical.
     */
    const val ENDPOINT_SERVER_XMPP_GET_CONVERSATION_LAST_MESSAGE = "https://api.app.example/xmpp/conversations/last_message"
    const val ENDPOINT_SERVER_XMPP_POST_CONVERSATION = "https://api.app.example/xmpp/conversation"
    const val ENDPOINT_SERVER_XMPP_GET_CONVERSATION_DETAIL = "https://api.app.example/xmpp/conversation/{group_id}"
    const val ENDPOINT_SERVER_XMPP_CHECK_CONVERSATION_DETAIL = "https://api.app.example/xmpp/conversation/check/{group_id}"
    /**
     * The MUC lookup uses {muc_room_uuid}, filled under MUC_ROOM_UUID, while check and detail use
     * {group_id}.
     */
    const val ENDPOINT_SERVER_XMPP_GET_CONVERSATION_MUC_DETAIL = "https://api.app.example/xmpp/conversation/muc/{muc_room_uuid}"
    const val ENDPOINT_SERVER_XMPP_GET_CREDENTIALS = "https://api.app.example/xmpp/credentials"
    const val ENDPOINT_SERVER_XMPP_GET_MEMBERS = "https://api.app.example/xmpp/conversation/{conversation_id}/members"
    const val ENDPOINT_SERVER_XMPP_ADD_MEMBER = "https://api.app.example/xmpp/conversation/{conversation_id}/add"
    /**
     * Removing a member needs both the conversation id and {user_id}. Rejecting a conversation
     * takes only {user_id}, under xmpp/conversation/user.
     */
    const val ENDPOINT_SERVER_XMPP_REMOVE_MEMBER = "https://api.app.example/xmpp/conversation/{conversation_id}/remove/{user_id}"
    const val ENDPOINT_SERVER_XMPP_LEAVE = "https://api.app.example/xmpp/conversation/{conversation_id}/leave"
    const val ENDPOINT_SERVER_XMPP_REJECT_CONVERSATION = "https://api.app.example/xmpp/conversation/user/{user_id}"
    const val ENDPOINT_SERVER_XMPP_POST_QUICK_LIKE = "https://api.app.example/xmpp/conversation/{conversation_id}/send_acceptance"
    const val ENDPOINT_SERVER_XMPP_POST_QUICK_REPLY = "https://api.app.example/xmpp/conversation/{conversation_id}/send_message"
    const val ENDPOINT_SERVER_XMPP_LIST_PIN_MESSAGE = "https://api.app.example/xmpp/conversation/{conversation_id}/messages/pinned"
    const val ENDPOINT_SERVER_XMPP_EDIT_MESSAGE = "https://api.app.example/xmpp/conversation/{conversation_id}/{message_id}"
    const val ENDPOINT_SERVER_XMPP_DELETE_MESSAGE = "https://api.app.example/xmpp/conversation/{conversation_id}/{message_id}"
    const val ENDPOINT_SERVER_XMPP_PIN_MESSAGE = "https://api.app.example/xmpp/conversation/{conversation_id}/{message_id}/pin"
    const val ENDPOINT_SERVER_XMPP_UNPIN_MESSAGE = "https://api.app.example/xmpp/conversation/{conversation_id}/{message_id}/unpin"
    const val ENDPOINT_SERVER_XMPP_MESSAGE_ADD_REACT = "https://api.app.example/xmpp/conversation/{conversation_id}/{message_id}/add_react"
    const val ENDPOINT_SERVER_XMPP_MESSAGE_REMOVE_REACT = "https://api.app.example/xmpp/conversation/{conversation_id}/{message_id}/remove_react"
    const val ENDPOINT_SERVER_XMPP_MESSAGE_MARK_READ = "https://api.app.example/xmpp/conversation/{conversation_id}/{message_id}/read"
    const val ENDPOINT_SERVER_XMPP_MESSAGE_MARK_RECEIVED = "https://api.app.example/xmpp/conversation/{conversation_id}/{message_id}/received"


    //OTHER
    const val CHALLENGE_ID = "challenge_id"
    /**
     * From here on the constants are short strings used as keys or values, not URLs. Many match
     * the brace names in the templates above, so EVENT_ID fills {event_id}. LIMIT, OFFSET and PAGE
     * are plain key names with no numbers attached.
     */
    const val LIMIT = "limit"
    const val OFFSET = "offset"
    const val PAGE = "page"
    const val USER_ID = "user_id"
    const val MEMBER_ID = "member_id"
    const val UUID = "uuid"
    const val STEP = "step"
    /**
     * LAT and LON send lat and lon, while LOCATION_LAT and LOCATION_LON further down send latitude
     * and longitude. The pair used has to match what the receiving endpoint reads.
     */
    const val LAT = "lat"
    const val LON = "lon"
    /**
     * DESC and DESCRIPTION are separate keys, desc and description.
     */
    const val DESC = "desc"
    const val DESCRIPTION = "description"
    /**
     * TYPE is the key type, while the TYPE_ constants that follow hold the words event, challenge,
     * partner and promotion. TYPE_POST adds post.
     */
    const val TYPE = "type"
    const val TITLE = "title"
    const val CONTENT = "content"
    const val NOTE = "note"
    const val TYPE_EVENT = "event"
    const val TYPE_CHALLENGE = "challenge"
    const val TYPE_PARTNER = "partner"
    const val TYPE_PROMOTION = "promotion"
    const val MESSAGE_ID = "message_id"
    const val THREAD_ID = "thread_id"
    const val REACT_ID = "react_id"
    const val DEVICE_TOKEN = "device_token"
    const val DEVICE_ID = "device_id"
    const val ACCESS_TOKEN = "access_token"
    const val APP_TYPE = "app_type"
    const val APP_VERSION = "app_version"
    const val PROMOTION_ID = "promotion_id"
    const val TYPE_POST = "post"
    const val POST_ID = "post_id"
    const val PARTNER_ID = "partner_id"
    const val RATING_ID = "rating_id"
    const val REASON = "reason"
    const val COMMENT_ID = "comment_id"
    const val NEW_OWNER_ID ="new_owner_id"
    const val GROUP_ID ="group_id"
    const val CONVERSATION_ID ="conversation_id"
    const val CAN_SHARE ="can_share"
    const val CHAT = "chat"
    const val NAME = "name"
    const val ADDRESS = "address"
    const val ADDRESS_ID = "address_id"
    const val CODE = "code"
    const val CITY_ID = "city_id"
    const val DISTRICT_ID = "district_id"
    const val COUNTRY_ID = "country_id"
    const val CART_ID = "cart_id"
    const val ORDER_ID = "order_id"
    const val PRODUCT_ID = "product_id"
    const val PRODUCT_CART_ID = "product_cart_id"
    const val CATEGORY_ID = "category_id"
    const val KEY = "key"
    const val KEYWORD = "keyword"
    const val VIEW_MODE ="view_mode"
    /**
     * The text sent for NUM_RATING is rating.
     */
    const val NUM_RATING ="rating"
    const val COMMENT_MODE ="comment_mode"
    const val EVENT_ID ="event_id"
    const val QUERY ="query"
    /**
     * CAT_ID sends cat, not category_id, which is a separate key.
     */
    const val CAT_ID ="cat"
    const val TAG ="tag"
    const val FILTER ="filter"
    const val FOLLOW ="follow"
    const val BLOG_ID ="blog_id"
    const val ON ="on"
    const val TARGET_TYPE ="target_type"
    const val TARGET_ID = "target_id"
    const val QUANTITY = "quantity"
    const val SCREEN ="screen"
    /**
     * ON_SNAPBLE and ON_SOCIAL hold snapble and social, and SCREEN_MAP holds map. These are plain
     * strings next to the ON and SCREEN keys.
     */
    const val ON_SNAPBLE ="snapble"
    const val ON_SOCIAL ="social"
    const val SESSION = "session"
    const val ACCEPT_NOTI = "accept_noti"
    const val EMAIL = "email"
    const val SCREEN_MAP ="map"
    const val IS_DETAIL ="is_detail"
    const val NEW_PASSWORD ="new_password"
    const val OLD_PASSWORD ="old_password"
    const val CONFIRM_NEW_PASSWORD = "confirm_new_password"
    const val PATH ="path"
    const val TOKEN ="token"
    const val PREVIEW = "preview"
    const val ORIGINAL ="original"
    const val THUMBNAIL ="thumbnail"
    const val MEDIA ="media"
    const val FILE ="file"
    const val DURATION ="duration"
    /**
     * TYPE_AVATAR and TYPE_COVER hold avatar and cover, the same words that end the avatar and
     * cover upload URLs.
     */
    const val TYPE_AVATAR ="avatar"
    const val TYPE_COVER ="cover"
    const val URL ="url"
    const val IMAGE = "image"
    const val VIDEO ="video"
    const val VIDEO_THUMB = "video_thumbnail"
    const val PARAMS = "params"
    const val LINK ="link"
    const val IMAGE_POST ="image_post"
    const val READ ="read"
    const val SEARCH = "search"
    /**
     * LAST_TIME matches the {last_time} segment in the calendar and chat history templates.
     */
    const val LAST_TIME ="last_time"
    const val RANKING_TYPE ="ranking_type"
    const val MEDIA_TYPE = "media_type"
    const val ALBUM_ID ="album_id"
    const val ALBUM ="album"
    const val AUDIO = "audio"
    const val LOCATION_LON = "longitude"
    const val LOCATION_LAT = "latitude"
    const val NOTIFICATION_ID ="notification_id"
    const val BOOKMARK ="bookmark"
    const val PHONE ="phone"
    const val PUBLIC_FOLLOW = "public_follow"
    /**
     * MUC_ROOM_UUID matches the {muc_room_uuid} segment in the XMPP detail template.
     */
    const val MUC_ROOM_UUID="muc_room_uuid"
    const val LOCATION ="location"
    const val RATIO ="ratio"
    /**
     * NUMB sends num.
     */
    const val NUMB ="num"
    const val INCLUDE_HIDDEN ="include_hidden"
}
