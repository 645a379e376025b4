/*
 * Retry handler for a failed request that reruns the stored observable through vRunApi under the
 * same method name. It only does so when the dialog result is 0 and an observable exists; any
 * other result does nothing.
 */
package app.deli.com.snapble.ui.core.view.activity

import io.reactivex.Observable

internal class ShowErrorRequestRetry(
    private val disposable: Observable<Any>?,
    private val activity: CoreActivity,
    private val method: String
) : Function1<Int, Unit> {
    override fun invoke(check: Int) {
        if (check == 0 && disposable != null) {
            activity.vRunApi(method, disposable)
        }
    }
}
