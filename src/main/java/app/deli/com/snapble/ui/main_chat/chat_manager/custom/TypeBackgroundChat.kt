/*
 * A closed set of chat background styles, each one a singleton carrying its own integer typeId
 * from 1 to 8.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.custom

sealed class TypeBackgroundChat(val typeId : Int) {

    object TypeBlack : TypeBackgroundChat(1)

    object TypeWhite : TypeBackgroundChat(2)

    object TypeDeepBlue : TypeBackgroundChat(3)

    object TypeBlue : TypeBackgroundChat(4)

    object TypeRed : TypeBackgroundChat(5)

    object TypeCornerDeepBlue : TypeBackgroundChat(6)

    object TypeShadow : TypeBackgroundChat(7)

    object TypeShadowFaceBook : TypeBackgroundChat(8)

}
