/*
 * Sealed set of shimmer image shapes; each singleton carries an int code 0, 1 or 2.
 */
package app.deli.com.snapble.ui.custom

sealed class TypeCustomShimmerImage (val shape: Int) {
    object TypeDefaultImageShape : TypeCustomShimmerImage (0)
    object TypeCircleImageShape : TypeCustomShimmerImage (1)
    object TypeRoundImageShape : TypeCustomShimmerImage (2)
}
