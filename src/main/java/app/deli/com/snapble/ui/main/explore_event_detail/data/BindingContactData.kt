/*
 * Holds optional contact details and social links, each defaulting to null so callers set only the
 * ones they have.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.data

data class BindingContactData(
        val phone: String? = null,
        val email: String? = null,
        val website: String? = null,
        val facebook: String? = null,
        val youtube: String? = null,
        val instagram: String? = null,
        val linkedin: String? = null,
        val twitter: String? = null
)
