/*
 * Interactor contract for single chat; it adds nothing to ICoreInteractor.
 */
package app.deli.com.snapble.ui.main.single_chat_setting.contract

import app.deli.com.snapble.ui.core.contract.ICoreInteractor

interface ISingleChatContract : ICoreInteractor
