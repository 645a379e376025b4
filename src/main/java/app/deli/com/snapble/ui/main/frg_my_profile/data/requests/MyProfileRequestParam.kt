/*
 * Holds the page number for a profile request, starting at page one.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.data.requests

open class MyProfileRequestParam(
        var page: Int = 1
)
