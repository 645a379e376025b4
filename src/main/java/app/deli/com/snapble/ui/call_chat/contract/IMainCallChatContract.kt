/*
 * Server access for the call screen: fetches one user's details by id as an Observable.
 */
package app.deli.com.snapble.ui.call_chat.contract

import app.deli.com.snapble.data.network.response.LoginResponse
import app.deli.com.snapble.ui.core.contract.ICoreInteractor

import io.reactivex.Observable

interface IMainCallChatContract : ICoreInteractor {
    fun iGetUserInfo(userId: String): Observable<LoginResponse>
}
