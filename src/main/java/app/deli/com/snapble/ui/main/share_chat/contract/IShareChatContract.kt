/*
 * Interactor contract for the share-chat screen; it adds nothing beyond ICoreInteractor.
 */
package app.deli.com.snapble.ui.main.share_chat.contract

import app.deli.com.snapble.ui.core.contract.ICoreInteractor

interface IShareChatContract : ICoreInteractor
