/*
 * Profile search view contract; adds nothing to the IFrgCoreNewDetailPost it extends.
 */
package app.deli.com.snapble.ui.main.my_profile_search.view

import app.deli.com.snapble.ui.main.new_detail_post.view.IFrgCoreNewDetailPost

interface IProfileSearchView : IFrgCoreNewDetailPost
