/*
 * Edit-post view contract that adds nothing to ICoreView.
 */
package app.deli.com.snapble.ui.main.frg_edit_post.view

import app.deli.com.snapble.ui.core.view.ICoreView

interface IFrgEditPostView : ICoreView
