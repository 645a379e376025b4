/*
 * Declares an empty singleton object with no members.
 */
package app.deli.com.snapble.ui.main.fr_create_post.constant

object CreatePostConstant
