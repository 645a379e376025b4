/*
 * Gives three comment modes the integer codes 0, 1 and 2, held in mode.
 */
package app.deli.com.snapble.data.network.response.comment

enum class ModeComment(val mode: Int) {
    MODE_OPEN(0),
    MODE_PRIVATE(1),
    MODE_DISCUSSION(2)
}
