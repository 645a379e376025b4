/*
 * Keeps the ChildReactionData reaction list in baseData under ValidReactMessage so a screen can
 * reuse it rather than fetch it again; the update and the callback lookup share one stored list.
 */
package app.deli.com.snapble.util.variables

import app.deli.com.snapble.ui.main.view_detail_slide_post.data.ChildReactionData
import java.util.Collections

@Suppress("UNCHECKED_CAST")
fun AppVariables.getDefaultListReactMessage(): MutableList<ChildReactionData> {
    return this.baseData.getOrDefault(TypeBaseVariables.ValidReactMessage, Collections.EMPTY_LIST) as MutableList<ChildReactionData>
}

fun AppVariables.updateDefaultListReactMessage(list: List<ChildReactionData>) {
    // If the stored list is empty and an empty list is passed, that empty list is stored, and the
    // next lookup still calls callApi.
    if (getDefaultListReactMessage().isEmpty())
        this.baseData[TypeBaseVariables.ValidReactMessage] = list
    else {
        getDefaultListReactMessage().clear()
        getDefaultListReactMessage().addAll(list)
    }
}

fun AppVariables.getDefaultListReactMessage(
    callApi: () -> Unit,
    refresh: ((MutableList<ChildReactionData>) -> Unit)
) {
    if (getDefaultListReactMessage().isEmpty()) {
        callApi()
    } else refresh(getDefaultListReactMessage())
}
