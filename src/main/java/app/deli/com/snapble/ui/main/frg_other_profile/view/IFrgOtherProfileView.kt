/*
 * Declares the other-profile screen view contract, adding no members to IFrgCoreNewDetailPost.
 */
package app.deli.com.snapble.ui.main.frg_other_profile.view

import app.deli.com.snapble.ui.main.new_detail_post.view.IFrgCoreNewDetailPost

interface IFrgOtherProfileView : IFrgCoreNewDetailPost
