/*
 * Replaces a container's fragment with a tagged one, committed asynchronously without a back-stack
 * entry.
 */
package app.deli.com.snapble.util.extension

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

fun FragmentManager.replaceFragment(containerId: Int, fragment: Fragment, tag: String) {
    beginTransaction().replace(containerId, fragment, tag).commit()
}
