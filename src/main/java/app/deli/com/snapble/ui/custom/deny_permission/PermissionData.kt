/*
 * Holds the texts and image resource id a DenyPermissionView shows.
 */
package app.deli.com.snapble.ui.custom.deny_permission

data class PermissionData(
    var perName: String = "",
    var perImage: Int = -1,
    var perDescr: String = "",
    var perDescrSub: String? = null
)
