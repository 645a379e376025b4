/*
 * Gives each profile tab a filled state and an empty state, each with its own fixed integer code.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.data

enum class DataType(val value: Int) {
    Posts(0), PostsEmpty(1),
    Albums(2), AlbumsEmpty(3),
    Events(4), EventsEmpty(5),
    Challenges(6), ChallengesEmpty(7),
    Partners(8), PartnersEmpty(9),
    Deals(16), DealsEmpty(17)
}
