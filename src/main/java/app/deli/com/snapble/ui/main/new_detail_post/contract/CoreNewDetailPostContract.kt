/*
 * Declares an empty abstract class that has no members of its own.
 */
package app.deli.com.snapble.ui.main.new_detail_post.contract

abstract class CoreNewDetailPostContract
