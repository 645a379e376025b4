/*
 * Passes ResultReceiver callbacks, delivered on the given Handler's thread, to one replaceable
 * listener. Results that arrive while no listener is set are dropped.
 */
package app.deli.com.snapble.ui.main_chat.service_chat.service

import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver

class ChatResultReceiver(handler: Handler) : ResultReceiver(handler) {

    interface IGetChatResultInterface {
        fun getResult(resultCode: Int, resultData: Bundle?)
    }

    var listener: IGetChatResultInterface? = null


    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        listener?.getResult(resultCode, resultData)
    }

    /**
     * Replaces any earlier listener; the public listener property can also be set or cleared
     * directly.
     */
    fun setReceiver(listener: IGetChatResultInterface) {
        this.listener = listener
    }
}
