package app.deli.com.snapble

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.view.menu.MenuItemImpl
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.deli.com.snapble.services.xmpp.SnapleXmppConnection
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration

/** What the tests need of the host: the process start as a device runs it, waiting, and screenshots. */
object AppHost {

    /** The activities of the run that [start] began, not yet destroyed. */
    private val activities = mutableListOf<Activity>()

    /** The application, with the manifest's content providers installed as at a process start. */
    fun start(): Application {
        // A device starts each run in a new process; Robolectric keeps one JVM, so end what an earlier run left:
        // its activities and their windows (their screens dispose their requests, whose answers no longer reach them), ...
        activities.toList().forEach {
            runCatching { ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, it, "performDestroy") }
            runCatching { it.windowManager.removeViewImmediate(it.window.decorView) }
        }
        activities.clear()
        val app = RuntimeEnvironment.getApplication()
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, state: Bundle?) { activities += activity }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) { activities -= activity }
        })
        app.applicationInfo.processName = app.packageName // as a device names the main process (WorkManager runs work only there)
        // ... its broadcasts and its chat connection.
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        SnapleXmppConnection.connection?.let { runCatching { it.instantShutdown() } }
        SnapleXmppConnection::class.java.getDeclaredField("connection").apply { isAccessible = true }.set(null, null)
        val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
        for (info in providers) {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(info.name) as Class<ContentProvider>).create(info)
        }
        return app
    }

    /** Runs the main looper until [value] gives non-null, for at most [limit]. */
    fun <T> waitFor(limit: Duration = Duration.ofSeconds(20), value: () -> T?): T {
        val end = System.nanoTime() + limit.toNanos()
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            value()?.let { return it }
            check(System.nanoTime() < end) { "gave up after $limit" }
            Thread.sleep(20)
        }
    }

    /** Lets what the screens started settle for [seconds], as a person looks before tapping (taps debounce 200 ms). */
    fun settle(seconds: Int = 2) = repeat(seconds * 10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }

    /** [view] and every view under it. */
    fun all(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /** The texts [view]'s tree holds (only those on the screen, when [shown]). */
    fun texts(view: View?, shown: Boolean = false): List<String> =
        view?.let { all(it) }.orEmpty().filterIsInstance<TextView>().filter { !shown || it.isShown }.map { it.text.toString() }

    /** Taps [text] where [root] shows it: as under a finger, the nearest view there that takes taps gets the click. */
    fun tapText(root: View, text: String) {
        var v = waitFor { all(root).firstOrNull { it is TextView && it.isShown && it.text.toString() == text } }
        while (!v.isClickable) v = v.parent as View
        v.performClick()
    }

    /** A photo of [color] on the device, as the media store holds it, with the storage permissions granted. */
    fun photoOnDevice(activity: Activity, color: Int) {
        shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val photo = activity.contentResolver.insert(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL), ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "face.png")
            put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
        })!!
        activity.contentResolver.openOutputStream(photo)!!.use { Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** A finger's tap on [view], down and up, for views that take touches rather than clicks. */
    fun touch(view: View) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
    }

    /** Picks [item] in the popup menu that shows in its own window, as a finger does. */
    @Suppress("UNCHECKED_CAST")
    fun pickFromPopupMenu(item: Int) {
        val menu = waitFor {
            (WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }.get(WindowManagerGlobal.getInstance()) as List<View>)
                .flatMap { all(it) }.filterIsInstance<ListView>().firstOrNull { it.isShown && it.adapter.count > 0 && it.adapter.getItem(0) is MenuItemImpl }
        }
        menu.performItemClick(null, (0 until menu.adapter.count).first { (menu.adapter.getItem(it) as MenuItemImpl).itemId == item }, 0)
    }

    /** Saves what [dialog] shows to target/screens/[name].png. */
    fun show(dialog: android.app.Dialog, name: String) {
        shadowOf(Looper.getMainLooper()).idle()
        save(dialog.window!!.decorView, name)
        println("screen: dialog -> target/screens/$name.png")
    }

    private fun save(view: View, name: String): File {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** Saves what [activity] shows to target/screens/[name].png and prints the screen's activity and fragments. */
    fun show(activity: Activity, name: String) {
        shadowOf(Looper.getMainLooper()).idle()
        val view = activity.window.decorView
        val file = save(view, name)
        val fragments = (activity as? FragmentActivity)?.supportFragmentManager?.fragments
            ?.filter { it.isVisible }?.joinToString { it.javaClass.simpleName }
        println("screen: ${activity.javaClass.simpleName} [$fragments] -> ${file.absolutePath}")
    }
}
