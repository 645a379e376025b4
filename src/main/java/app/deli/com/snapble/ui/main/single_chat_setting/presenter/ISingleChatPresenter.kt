/*
 * Presenter contract for the single chat settings screen, typed by its view and contract, that
 * re-declares the Firebase link update taken from ICorePresenter.
 */
package app.deli.com.snapble.ui.main.single_chat_setting.presenter

import app.deli.com.snapble.data.network.param.ThreadRequest
import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.main.single_chat_setting.contract.ISingleChatContract
import app.deli.com.snapble.ui.main.single_chat_setting.view.ISingleChatView

interface ISingleChatPresenter<V : ISingleChatView, I : ISingleChatContract> : ICorePresenter<V, I> {
    /**
     * Forwards to ICorePresenter's default body; implementers that also extend CorePresenter
     * inherit two bodies and must pick one.
     */
    override fun pPerformServerPostUpdateFirebaseLink(request : ThreadRequest.PostUpdateFirebaseLinkParam) {
        super.pPerformServerPostUpdateFirebaseLink(request)
    }
}
