/*
 * Pairs each explore object kind with a numeric id and a text type key.
 */
package app.deli.com.snapble.ui.main.explore.data

enum class ObjectTypeExploreData(val objectId: Int, val objectType: String) {
    EVENT(0, "event"),
    CHALLENGE(1, "challenge"),
    PROMOTION(2, "promotion"),
    NEARBY(3, "nearby"),
    MERCHANT(4, "partner"),
    SHOPPING(5, "ecommerce"),//Shopping list
}
