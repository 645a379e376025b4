/*
 * Wraps any (output method, interactor) lambda as a named callable whose invoke passes both
 * arguments to it unchanged.
 */
package app.deli.com.snapble.ui.core.presenter

import app.deli.com.snapble.ui.core.contract.ICoreInteractor

internal class CorePresenterInitApi(
    private val block: (output: String, interactor: ICoreInteractor) -> Unit
) : (String, ICoreInteractor) -> Unit {
    override fun invoke(outputMethod: String, interactor: ICoreInteractor) {
        block.invoke(outputMethod, interactor)
    }
}
