/*
 * Holds one audience option, with a nullable id, label and value plus a drawable icon.
 */
package app.deli.com.snapble.ui.main.fr_create_post.data

import app.deli.com.snapble.R

data class AudienceData(
    var id: Int? = 0,
    var tilte: String? = "",
    var value: String? = "",
    var icon: Int = R.drawable.ic_planet
)
