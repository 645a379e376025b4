/*
 * Adds nothing beyond the core post-detail fragment view.
 */
package app.deli.com.snapble.ui.main.personal_home.view

import app.deli.com.snapble.ui.main.new_detail_post.view.IFrgCoreNewDetailPost

interface IPersonalHomeView : IFrgCoreNewDetailPost
