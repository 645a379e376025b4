package app.deli.com.snapble.services.xmpp

import android.os.Binder

/** Binder handed to local clients of a bound service; gives them the service itself. */
class LocalBinder<S>(val service: S) : Binder()
