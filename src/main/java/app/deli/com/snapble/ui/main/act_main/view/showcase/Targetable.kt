/*
 * Contract for a highlight target that supplies its bounds as a RectF and its outline as a Path.
 */
package app.deli.com.snapble.ui.main.act_main.view.showcase

import android.graphics.Path
import android.graphics.RectF

interface Targetable {
    fun boundingRect(): RectF

    fun guidePath(): Path
}
