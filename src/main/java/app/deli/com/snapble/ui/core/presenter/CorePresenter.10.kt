package app.deli.com.snapble.ui.core.presenter

import android.content.Context
import app.deli.com.snapble.ui.core.contract.ICoreInteractor
import app.deli.com.snapble.ui.core.view.ICoreView
import app.deli.com.snapble.ui.main.single_chat_setting.data.request.SingleChatRequest
import com.github.dhl.linkablelog.Log
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.Scanner
import kotlin.random.Random

abstract class CorePresenter<V : ICoreView, I:ICoreInteractor> : ICorePresenter<V, I>{

    override fun pServerGetSingleChatSetting(request: SingleChatRequest.SingleChatParam){
        initApi("ENDPOINT_SERVER_GET_SINGLE_CHAT_SETTING"){ method, interactor ->
            runApi(method, interactor.iServerGetSingleChatSetting(request))
        }
    }

    override fun pLoadListDbChatData(uuidChat: String, time: Long, page: Int) {
    }

    override fun pLoadListDbChatDataViaID(uuid: String, time: Long, page: Int) {
    }

    companion object {
        // Device id: four random matrix indices, the sum of the two matrix values they
        // point to (matrix read from the "setting.txt" asset), then 30 random characters.
        fun getRandomDeviceId(context: Context?): String{
            // A null context yields an empty id without opening the asset.
            if (context == null) return ""
            val istream = context.assets.open("setting.txt")
            val sc = Scanner(BufferedReader(InputStreamReader(istream)))
            val myArray = Array(10, {IntArray(10)})
            while (sc.hasNextLine()) {
                // Each pass reads exactly ten lines, so the asset must hold rows in groups of ten,
                // each with at most ten space-separated integers. Later groups overwrite earlier
                // ones.
                for (i in myArray.indices) {
                    val line = sc.nextLine()
                    for ((j, v) in line.trim().split(" ").withIndex()) {
                        myArray[i][j] = v.toInt()
                    }

                }
            }
            var dId = ""
            // nextInt(0, 10) yields 0..9, always within the 10x10 matrix.
            val t1 = Random.nextInt(0, 10)
            val t2 = Random.nextInt(0, 10)
            val r1 = Random.nextInt(0, 10)
            val r2 = Random.nextInt(0, 10)

            dId += t1.toString()
            dId += t2.toString()
            dId += r1.toString()
            dId += r2.toString()
            // The sum has no fixed width, so the id length varies. For example, t1=3, t2=4, r1=1,
            // r2=2 with cells 5 and 7 gives "3412" followed by "12".
            dId += (myArray[t1][t2] + (myArray[r1][r2])).toString()

            val charPool : List<Char> = ('a'..'z') + ('A'..'Z') + ('0'..'9')
            Log.d("MATRIX","myArray[0][0]= "+myArray[0][0])
            (0..29).forEach { _ ->
                dId += charPool.random()
            }
            return dId
        }
    }
}
