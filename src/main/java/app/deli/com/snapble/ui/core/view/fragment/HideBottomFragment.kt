package app.deli.com.snapble.ui.core.view.fragment

import android.os.Bundle
import android.view.View
import im.ene.toro.R

/**
 * On view creation this hides the bottom area and makes taps on the container dismiss the
 * keyboard.
 */
abstract class HideBottomFragment : CoreFragment() {

    private val container: View?
        get() = view?.findViewById<View>(R.id.container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideBottom()
        // Layouts without a container view get no tap handler.
        container?.setOnClickListener {
            vHideKeyboard()
        }
    }


    override fun initShrinkClick() {
    }

}
