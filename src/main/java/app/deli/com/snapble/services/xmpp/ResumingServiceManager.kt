/*
 * Wraps Context start and stop service calls in an owner's Lifecycle. Below Android O the call is
 * made at once. Otherwise it is queued as a delayed Rx single held in one shared
 * CompositeDisposable. The ON_STOP handler clears that container and the ON_DESTROY handler
 * detaches the observer, so the owning lifecycle drives both cancellation and cleanup.
 */
package app.deli.com.snapble.services.xmpp

import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

/**
 * Starts and stops services. From Android O on the call is delayed by 300 ms
 * and dropped if the lifecycle stops before it runs.
 */
class ResumingServiceManager(val lifecycle: Lifecycle): LifecycleObserver {

    /**
     * Registering in the initializer means ON_STOP and ON_DESTROY reach this object without any
     * extra call from the owner.
     */
    init {
        lifecycle.addObserver(this)
    }

    /**
     * Holds every pending delayed call. clear() disposes them but leaves the container usable for
     * later calls.
     */
    val disposable = CompositeDisposable()

    fun startService(context: Context, intent: Intent) {
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            context.startService(intent)
        } else {
            disposable.add(
                Single.just(true)
                    .delaySubscription(300, TimeUnit.MILLISECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe( {
                        // The single only ever emits true, so this check always passes.
                        if(it == true) {
                            context.startService(intent)
                        }
                    }, {
                    })
            )
        }
    }

    fun stopService(context: Context, intent: Intent) {
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            context.stopService(intent)
        }else {
            disposable.add(
                Single.just(true)
                    .delaySubscription(300, TimeUnit.MILLISECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe( {
                        if(it == true) {
                            context.stopService(intent)
                        }
                    }, {
                    })
            )
        }
    }


    /**
     * For example, a stop queued 100 ms before ON_STOP is disposed here and never reaches
     * stopService.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun stopped() {
        disposable.clear()
    }

    /**
     * Only removes the observer and leaves the disposable untouched.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        lifecycle.removeObserver(this)
    }
}
