package app.deli.com.snapble.ui.main_chat.frg_search_chat.contract

import app.deli.com.snapble.ui.core.contract.ICoreInteractor

/**
 * The search runs on the local database only, so this adds nothing to ICoreInteractor.
 */
interface IFrgSearchChatContract : ICoreInteractor
