/*
 * Fixes a pixel size for each image variant in a closed set.
 */
package app.deli.com.snapble.data.network.response

/**
 * The size comes from the constructor argument, not the name: Value240 gives 256.
 */
sealed class TypeImageSize(val size: Int) {
    object Original : TypeImageSize(720)
    object SquareL : TypeImageSize(720)
    object Value240 : TypeImageSize(256)
    object Value1158 : TypeImageSize(720)
    object Value96 : TypeImageSize(96)
    object Value5 : TypeImageSize(128)
    object Full : TypeImageSize(720)
    object Path : TypeImageSize(720)
    object Value512 : TypeImageSize(512)
}
