/*
 * Resets the state field of every message in a chat response to 0, then passes the response, an
 * empty string, and the request time and page to the view's list refresh.
 */
package app.deli.com.snapble.ui.main_chat.exts

import app.deli.com.snapble.data.network.response.ChatResponse
import app.deli.com.snapble.ui.main.act_main.interactor.MainInteractor

fun <T> processGetAllUserMessages(param : MainInteractor.InputMainContractParam<T>){
        val res = param.response as ChatResponse
        if(res?.data?.messages?.isNotEmpty() == true){
            res?.data?.messages?.forEach { item ->
                item.state = 0
            }
        }
        param.view?.vRefreshListMessage(res,"",param.time,param.page)

}
