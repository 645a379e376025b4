/*
 * Four click kinds, each mapped to a fixed integer code from 0 to 3.
 */
package app.deli.com.snapble.ui.main_chat.home_chat.custom

enum class TypeClickSnapbleInfo(val type: Int) {
    DEFAULT(0),
    EMAIL(1),
    HOTLINE(2),
    WEBSITE(3)
}
