/*
 * Push detail post view type that adds no members to IFrgCoreNewDetailPost.
 */
package app.deli.com.snapble.ui.main.push_detail_post.view

import app.deli.com.snapble.ui.main.new_detail_post.view.IFrgCoreNewDetailPost

interface IPushDetailPostView : IFrgCoreNewDetailPost {}
