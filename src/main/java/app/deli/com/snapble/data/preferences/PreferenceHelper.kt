/*
 * Declares the preference operations that AppPreferenceHelper implements over string-keyed
 * storage. The keyword methods take the TYPE_KEYWORD enum nested in that class.
 */
package app.deli.com.snapble.data.preferences

import app.deli.com.snapble.data.preferences.AppPreferenceHelper.Companion.TYPE_KEYWORD

interface PreferenceHelper {

    /**
     * Each type has its own slot, and saving one type does not affect the others.
     */
    fun saveLastSearchKeyword(type: TYPE_KEYWORD, list: String)
    fun getLastSearchKeyword(type: TYPE_KEYWORD): String
    fun saveTokenFirebase(newToken: String)
    fun getTokenFirebase(): String
    fun setGhostSetting(show: Int)
    fun getGhostSetting(): Int
    fun getPulsator(): Boolean
    fun setPulsator(data: Boolean)
    /**
     * In AppPreferenceHelper this clears user-bound values only; the device id and token are kept.
     */
    fun clearUserInfo()
    fun setHintCamera(data: Boolean)
    fun getHintCamera(): Boolean
    fun setDeviceId(deviceId : String)
    fun getDeviceId(): String
    fun setCurrentUserId(uuid: String)
    fun getCurrentUserId(): String
    fun getCurrentName(): String
    fun setCurrentName(userName: String)
    fun getCurrentPhone(): String
    fun setCurrentPhone(phone: String)
    fun getCurrentUserEmail(): String
    fun setCurrentUserEmail(email: String)
    fun getAccessToken(): String
    fun setAccessToken(accessToken: String)
    fun getCredentials(): String
    /**
     * The nullable setters accept null, and AppPreferenceHelper then keeps the old value.
     */
    fun setCredentials(credentials: String?)
    fun getJid(): String
    fun setJid(jid: String?)
    fun getCurrentUserAvatar(): String
    fun setCurrentUserAvatar(avatar: String?)
}
