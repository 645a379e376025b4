/*
 * Presenter contract for sharing outside: the core group presenter plus two upload calls. Each
 * call takes a local file and a Context for building and queuing the request.
 */
package app.deli.com.snapble.ui.main.share_outside.presenter

import android.content.Context
import app.deli.com.snapble.ui.main.share_outside.contract.IShareOutsideContract
import app.deli.com.snapble.ui.main.share_outside.view.IShareOutsideView
import app.deli.com.snapble.ui.main_chat.core_chat.presenter.ICoreGroupPresenter
import java.io.File

interface IShareOutsidePresenter<V : IShareOutsideView, I : IShareOutsideContract> : ICoreGroupPresenter<V, I> {


    fun pServerUploadFilePhotoShareOutside(file: File, context: Context)

    fun pServerUploadFileVideoShareOutside(file: File, context: Context)
}
