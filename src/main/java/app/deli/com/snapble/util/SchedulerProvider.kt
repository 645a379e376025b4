/*
 * Supplies RxJava transformers, applied with compose, that choose the threads an Observable chain
 * subscribes and delivers on.
 */
package app.deli.com.snapble.util

import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SchedulerProvider {
    /**
     * Upstream work runs on the IO pool and emissions reach subscribers on the Android main
     * thread, so they may update views.
     */
    fun <T> ioToMainObservableScheduler(): ObservableTransformer<T, T> {
        return ObservableTransformer { observable ->
            observable.subscribeOn(ioThreadScheduler)
                    .observeOn(mainThreadScheduler)
        }
    }



    /**
     * Both subscription and delivery stay on the IO pool, for chains whose results don't go
     * straight to the UI.
     */
    fun <T> ioObservableScheduler(): ObservableTransformer<T, T> {
        return ObservableTransformer { observable ->
            observable.subscribeOn(ioThreadScheduler)
                    .observeOn(ioThreadScheduler)
        }
    }

    /**
     * Each access returns the library scheduler; nothing is cached here.
     */
    private val ioThreadScheduler: Scheduler
        get() = Schedulers.io()

    private val mainThreadScheduler: Scheduler
        get() = AndroidSchedulers.mainThread()




}
