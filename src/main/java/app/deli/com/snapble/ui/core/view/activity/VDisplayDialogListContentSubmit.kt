/*
 * Submit callback for a list dialog that first dismisses the activity's dialog. It then collects
 * the thread of each ItemChooseChildThread entry whose isSelected flag is true, keeping list
 * order, and hands that list to result.
 */
package app.deli.com.snapble.ui.core.view.activity

import app.deli.com.snapble.ui.main.share_outside.data.ListGeneralDataShareOutside
import app.deli.com.snapble.ui.main_chat.activity_chat.data.HeaderChildThreadData

internal class VDisplayDialogListContentSubmit(
    private val activity: CoreActivity,
    private val arr: List<ListGeneralDataShareOutside>,
    private val result: (data: List<Any>) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        activity.dialog?.dismiss()
        val box = ArrayList<HeaderChildThreadData>()
        arr.forEachIndexed { _, item ->
            val data = (item as? ListGeneralDataShareOutside.ItemChooseChildThread)?.thread
            if (data?.isSelected == true) {
                box.add(data)
            }
        }
        result.invoke(box)
    }

}
