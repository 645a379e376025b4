/*
 * Sends form-encoded POST requests straight to the server at BuildConfig.BASE_URL, outside the
 * app's screens, and builds a second account that follows a given user. follow registers that
 * account, takes its session token from the register reply, then posts the follow under that
 * token.
 */
package app.deli.com.snapble.ui.main.my_profile_notification

import app.deli.com.snapble.BuildConfig
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.util.constants.AppConstants

/** Another user, made straight on the API stand-in: registers a fresh account that follows [userId]; gives its name. */
object Follower {
    /**
     * Without a token argument the request runs as the signed-in user. A reply with an error
     * status makes inputStream throw, which fails the calling test.
     */
    fun post(path: String, form: String, token: String = AppConstants.currentUserToken): String {
        val c = java.net.URL(BuildConfig.BASE_URL + path).openConnection() as java.net.HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        c.setRequestProperty("token", token)
        c.setRequestProperty("accessKey", AppConstants.getCurrentAccessKey())
        c.outputStream.use { it.write(form.toByteArray()) }
        return c.inputStream.reader().readText()
    }

    fun follow(userId: String): String {
        val name = "Fan " + SeedLogin.freshPhone()
        val session = post("/user/auth/register", "phone=${SeedLogin.freshPhone()}&password=pw123456&confirm_password=pw123456&name=${name.replace(' ', '+')}", "")
        // The token must be word characters inside the register reply; if none is found, !! throws
        // before the follow is sent.
        post("/user/my/follow", "user_id=$userId&follow=1", Regex("\"token\":\"(\\w+)\"").find(session)!!.groupValues[1])
        return name
    }
}
