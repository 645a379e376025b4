/*
 * Create-post view contract that adds an upload-success callback to ICoreView.
 */
package app.deli.com.snapble.ui.main.fr_create_post.view

import app.deli.com.snapble.ui.core.view.ICoreView

interface ICreatePostView : ICoreView {
    fun vUploadFileSuccess(method: String, path: String, option: Any? = null)
}
