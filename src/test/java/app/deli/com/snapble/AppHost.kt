package app.deli.com.snapble

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.os.Message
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.deli.com.snapble.services.xmpp.SnapleXmppConnection
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.constants.LocalConstant
import com.bumptech.glide.Glide
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.File
import java.time.Duration

/** What the tests need of the host: the process start as a device runs it, waiting, and screenshots. */
object AppHost {

    /** The activities of the run that [start] began, not yet destroyed. */
    private val activities = mutableSetOf<Activity>()

    /** The application, with the manifest's content providers installed as at a process start. */
    fun start(): Application {
        // A device starts each run in a new process; Robolectric keeps one JVM, so end what an earlier run left:
        // its activities, paused, stopped and destroyed, and their windows (their screens dispose their requests, whose
        // answers no longer reach them), ...
        activities.toList().forEach {
            if (it.isResumed) ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, it, "performPause")
            if (!ReflectionHelpers.getField<Boolean>(it, "mStopped")) {
                ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, it, "performStop", ClassParameter.from(Boolean::class.javaPrimitiveType, false), ClassParameter.from(String::class.java, "ended"))
            }
            ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, it, "performDestroy")
            if (ReflectionHelpers.getField(it, "mWindowAdded")) {
                // Robolectric empties the main queue after each test: a layout the window had asked for may have lost its barrier.
                val root = it.window.decorView.parent
                val barrier = ReflectionHelpers.getField<Int>(root, "mTraversalBarrier")
                val queued = generateSequence(ReflectionHelpers.getField<Message?>(Looper.getMainLooper().queue, "mMessages")) { m -> ReflectionHelpers.getField(m, "next") }
                if (queued.none { m -> m.target == null && m.arg1 == barrier }) ReflectionHelpers.setField(root, "mTraversalScheduled", false)
                it.windowManager.removeViewImmediate(it.window.decorView)
            }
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
        // ... its broadcasts, the screens' in-memory data (with the main screen's tab and the upload type), the pictures Glide holds in memory (a photo on the device has
        // the same path in each run) and its chat connection.
        Glide.tearDown()
        LocalConstant.clearLogout()
        MainActivity.cSelectedTab = 0
        AppConstants.updateCurrentTypeUpload(AppConstants.TypeUploadApi.NONE)
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        SnapleXmppConnection.connection?.instantShutdown()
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

    /** Turns the device while [activity] shows: the system re-creates it, as Android does on a rotation; the new one, once resumed. */
    fun rotate(activity: Activity): Activity {
        RuntimeEnvironment.setQualifiers(if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) "+port" else "+land")
        activity.recreate()
        return waitFor { activities.firstOrNull { it !== activity && it.javaClass == activity.javaClass && it.isResumed }?.takeIf { activity.isDestroyed } }
    }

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
        // A device's media store also files it as an image among all files (Robolectric's fake store leaves the kind unset).
        activity.contentResolver.update(photo, ContentValues().apply { put(MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE) }, null, null)
    }

    /** A finger's tap, down and up, on [view] (for views that take touches rather than clicks), through [root] where given: where [view] shows in it. */
    fun touch(view: View, root: View = view) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }.zip(IntArray(2).also { root.getLocationInWindow(it) }) { a, b -> a - b + 0f }
        val now = SystemClock.uptimeMillis()
        for ((time, action) in listOf(now to MotionEvent.ACTION_DOWN, now + 50 to MotionEvent.ACTION_UP)) {
            root.dispatchTouchEvent(MotionEvent.obtain(now, time, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        }
    }

    /** Pulls the list under [root] (its swiHome) down with a finger, as a user asks for older lines or a fresh feed. */
    fun pull(root: View) {
        val swipe = root.findViewById<SwipeRefreshLayout>(R.id.swiHome)
        settle()
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, swipe.width / 2f, y, 0)
            .also { swipe.dispatchTouchEvent(it); it.recycle() }
        touch(MotionEvent.ACTION_DOWN, 100f)
        for (step in 1..12) touch(MotionEvent.ACTION_MOVE, 100f + step * 50)
        touch(MotionEvent.ACTION_UP, 700f)
        // The layout hands a pull to its listener when the spinner's animation ends as the screen is drawn, which this host
        // never does (Robolectric issue 5375), so that end is handed on here once the drag has set the spinner going.
        check(swipe.isRefreshing) { "the drag did not pull the list" }
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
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
