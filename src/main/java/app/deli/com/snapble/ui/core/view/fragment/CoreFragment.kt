/*
 * Provides an abstract base for screens that delays inflating each subclass's layout behind a
 * loading placeholder and then runs a fixed chain of setup hooks. It also holds shared helpers for
 * paging, intents, media and list conversion. onCreateView inflates a placeholder whose ViewStub
 * takes its layout from getInflateView(); the stub is inflated there when the fragment is already
 * visible, otherwise in onResume, and afterViewStubInflated then starts a main-thread job that
 * calls processChatTask. Separately, onResume, un-hiding and vForceResetProcessApi start an IO job
 * that calls initApi, and each new job cancels the previous one of its kind. The visible and
 * hasInflated flags coordinate these paths across pause, resume and view destruction, while paging
 * state lives in LocalConstant keyed by a method string.
 */
package app.deli.com.snapble.ui.core.view.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ProgressBar

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.UploadMediaRequest
import app.deli.com.snapble.data.network.param.chat.InitChatParams
import app.deli.com.snapble.data.network.response.EventData
import app.deli.com.snapble.data.network.response.GalleryData
import app.deli.com.snapble.data.network.response.Pagination
import app.deli.com.snapble.data.network.response.SlideShowData
import app.deli.com.snapble.data.network.response.TopJoinedUserDetailResponse
import app.deli.com.snapble.data.network.response.home.ChildTypeSearchingData
import app.deli.com.snapble.ui.core.presenter.CorePresenter
import app.deli.com.snapble.ui.core.view.activity.CoreActivity
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main.personal_home.data.CategoryData
import app.deli.com.snapble.ui.main.personal_home.data.ListItemCategoryData
import app.deli.com.snapble.ui.main.personal_home.data.TypeCategory
import app.deli.com.snapble.ui.main_chat.chat_manager.data.ChatDefines
import app.deli.com.snapble.util.CommonStringUtils
import app.deli.com.snapble.util.CommonUtils
import app.deli.com.snapble.util.LockableNestedScrollView
import app.deli.com.snapble.util.MaterialBadgeTextView
import app.deli.com.snapble.util.isVideoPath
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import app.deli.com.snapble.util.constants.LocalConstant

import com.androidnetworking.AndroidNetworking
import com.github.dhl.linkablelog.Log
import com.github.satoshun.coroutine.autodispose.lifecycle.autoDisposeScope
import com.khoiron.actionsheets.ActionSheet
import com.khoiron.actionsheets.callback.ActionSheetCallBack
import com.yinglan.keyboard.HideUtil

import dagger.android.support.AndroidSupportInjection

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID

import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Subclasses supply the layout id, presenter lifecycle, setup hooks and tag, and this class
 * decides when those hooks run. Resume and un-hiding both restart the API job, so initApi can run
 * many times per instance and should be repeatable.
 */
@Suppress("PrivatePropertyName")
abstract class CoreFragment :
    ImplementationCoreFragment() {

    /**
     * Minimum vertical movement, in pixels, between two successive touch events before
     * enableScrollParent hands the gesture back to the parent. Smaller vertical moves leave the
     * parent's interception state unchanged.
     */
    private val Y_BUFFER: Int = 10
    /**
     * Coordinates of the previous touch event seen by enableScrollParent. They are updated on
     * every event, so movement is measured step by step rather than from the initial press.
     */
    private var preX: Float = 0f
    private var preY: Float = 0f
    /**
     * Main-thread job that runs processChatTask. launchUI replaces it and onPause cancels it;
     * onResume relaunches it only when the layout is already inflated and this job was cancelled.
     */
    private var jobUI: Job? = null
    /**
     * IO job that runs initApi; it is replaced on each launchApi and cancelled in onPause.
     */
    private var jobApi: Job? = null
    /**
     * True between onResume and onPause. onCreateView reads it to inflate the stub at once when
     * the view is rebuilt while the fragment is resumed.
     */
    private var visible: Boolean = false
    /**
     * Set once the real layout has been inflated from the stub. It is reset in onDestroyView and
     * onDetach so the next view gets inflated again.
     */
    private var hasInflated: Boolean = false
    /**
     * Placeholder from the loading layout whose layoutResource is set to getInflateView(). A
     * ViewStub can be inflated only once, which is why hasInflated guards each inflate call.
     */
    private var mViewStub: ViewStub? = null
    private var mSavedInstanceState: Bundle? = null

    /**
     * Closed set of states describing whether a list has reached an edge, cannot scroll, or is
     * moving or idle; a when over it can be exhaustive.
     */
    sealed class TypeReachEdgeRecyclerview {
        object ReactTop : TypeReachEdgeRecyclerview()
        object ReactBottom : TypeReachEdgeRecyclerview()
        object ReactLeft : TypeReachEdgeRecyclerview()
        object ReactRight : TypeReachEdgeRecyclerview()
        object NoneScrollable : TypeReachEdgeRecyclerview()

        object IsScrolling : TypeReachEdgeRecyclerview()

        object IsIdle : TypeReachEdgeRecyclerview()
    }

    /**
     * Stores both the current and the maximum page from one Pagination under the same method key,
     * so a later validRequestLoadmore compares values from the same response.
     */
    fun updateLocalPagination(
        method: String,
        pagination: Pagination
    ) {
        LocalConstant.updateCurrentPage(method, pagination)
        LocalConstant.updateCurrentMaxPage(method, pagination)
    }

    /**
     * Runs callback only when the stored current page for method is 1, that is, while the list is
     * on its first page.
     */
    fun isDefaultPage(
        method: String,
        callback: () -> Unit
    ) = getCurrentPage(method).run {
        if (this == 1) callback()
    }

    /**
     * Computes the next page as the stored current page plus one and calls callback with it only
     * while it does not exceed the stored max. For example, current 2 and max 3 give callback(3),
     * while current 3 and max 3 give 4, so nothing happens.
     */
    fun validRequestLoadmore(
        method: String,
        callback: (currentPage: Int) -> Unit
    ) = (getCurrentPage(method) + 1).let { currentPage ->
        val maxPage = getCurrentMaxPage(method)
        val tag: String = "LOAD_MORE"
        Log.d(tag, "${getTagFragment()} validRequestLoadmore 1 page= $currentPage")
        Log.d(tag, "${getTagFragment()} validRequestLoadmore 1 maxpage= $maxPage")
        Log.d(tag, "${getTagFragment()} validRequestLoadmore 1 method= $method")
        if (currentPage <= maxPage) {
            callback(currentPage)
        }
    }

    /**
     * Same check as the two-argument overload, but it calls fail when the next page would pass the
     * stored max, letting the caller react when there is nothing more to load.
     */
    fun validRequestLoadmore(
        method: String,
        callback: (currentPage: Int) -> Unit,
        fail: () -> Unit
    ) = (getCurrentPage(method) + 1).let { currentPage ->
        val maxPage = getCurrentMaxPage(method)
        val tag: String = "LOAD_MORE"
        Log.d(tag, "${getTagFragment()} validRequestLoadmore 2 page= $currentPage")
        Log.d(tag, "${getTagFragment()} validRequestLoadmore 2 maxpage= $maxPage")
        Log.d(tag, "${getTagFragment()} validRequestLoadmore 2 method= $method")
        if (currentPage <= maxPage) {
            Log.d(tag, "${getTagFragment()} validRequestLoadmore start")
            callback(currentPage)
        } else {
            Log.d(tag, "${getTagFragment()} validRequestLoadmore failed")
            fail()
        }
    }

    fun getCurrentPage(method: String): Int = LocalConstant.getCurrentPage(method)

    fun getCurrentMaxPage(method: String): Int = LocalConstant.getCurrentMaxPage(method)

    /**
     * Reads the cached single item stored under method in LocalConstant; getCurrentLocalList reads
     * the cached list for the same key.
     */
    fun getCurrentLocalData(method: String): Any? =
        LocalConstant.getCurrentLocalData(method)

    fun getCurrentLocalList(method: String): MutableList<Any> =
        LocalConstant.getCurrentLocalList(method)

    fun updateCurrentPage(method: String, pagination: Pagination) {
        LocalConstant.updateCurrentPage(method, pagination)
    }

    fun updateCurrentMaxPage(method: String, pagination: Pagination) {
        LocalConstant.updateCurrentMaxPage(method, pagination)
    }

    /**
     * Stores a single item under method. updateCurrentLocal and refreshGeneralLocalData both store
     * a list under the key instead.
     */
    fun updateCurrentData(method: String, item: Any?) {
        LocalConstant.updateCurrentData(method, item)
    }

    fun updateCurrentLocal(method: String, listData: List<*>) {
        LocalConstant.updateCurrentLocal(method, listData)
    }

    /**
     * Clears cached entries for every given method key in one call; removeCurrentLocalData does
     * the same for the cached lists.
     */
    fun removeCurrentData(vararg methods: String) {
        LocalConstant.removeMultiKey(methods.toMutableList())
    }

    fun removeCurrentLocalData(vararg methods: String) {
        LocalConstant.removeMultiKeyForList(methods.toMutableList())
    }

    /**
     * Builds a per-item cache key by joining method and id with an underscore. For example, method
     * "feed" and id "42" give "feed_42", and a null id is rendered by the string template as
     * "null".
     */
    fun getKeyLocalSpecialId(method: String, id: String?) = "${method}_$id"

    /**
     * Restarts both jobs, the API job first and then the UI job that re-runs processChatTask. Each
     * launcher cancels its previous job, so repeated calls do not stack.
     */
    override fun vForceResetProcessApi() {
        launchApi()
        launchUI()
    }

    /**
     * Cancels any running UI job and starts a new one on the main dispatcher in autoDisposeScope
     * after a 100 ms delay. A cancel within that window means processChatTask never runs for that
     * launch.
     */
    private fun launchUI() {
        jobUI?.cancel()
        jobUI = autoDisposeScope.launch(Dispatchers.Main) {
            delay(100)
            processChatTask()
        }
    }

    fun refreshGeneralLocalData(method: String, listData: List<*>) {
        LocalConstant.updateCurrentLocal(method, listData)
    }

    override fun vShowKeyboard() {
        coreActivity?.vShowKeyboard()
    }

    /**
     * Requires the fragment to have a view, since view!! throws otherwise. A positive count sets
     * and shows the badge, zero or a negative count hides it, and a layout without
     * lb_menu_top_notification is left untouched through the safe calls.
     */
    fun updateUnreadNotificationNumb(count: Int) {
        if (count > 0) {
            view!!.findViewById<MaterialBadgeTextView>(R.id.lb_menu_top_notification)
                ?.setText(count.toString())
            view!!.findViewById<MaterialBadgeTextView>(R.id.lb_menu_top_notification)
                ?.toVisible()
        } else {
            view!!.findViewById<MaterialBadgeTextView>(R.id.lb_menu_top_notification)
                ?.toGone()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Tells the host it has a fragment attached, but only when the host extends CoreActivity.
        if (context is CoreActivity) {
            context.onFragmentAttached()
        }
    }

    override fun onDetach() {
        super.onDetach()
        hasInflated = false
    }

    /**
     * Progress indicators are hidden before super.onDestroyView. hasInflated is cleared so a later
     * onCreateView starts again from the placeholder.
     */
    override fun onDestroyView() {
        Log.d("LIFECYCLE", "lifecycle onDestroyView")
        hideProgress()
        hideProgressBar()
        super.onDestroyView()
        hasInflated = false
    }

    /**
     * Called when the fragment is shown or hidden without being destroyed. The bottom UI is hidden
     * either way; showing restarts the API job and hiding pauses playing videos.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.d("LIFECYCLE", "lifecycle onHiddenChanged ${getTagFragment()} hidden= $hidden")
        hideBottom()
        if (!hidden) launchApi() else pauseAllVideo()
    }

    /**
     * The default cancels every pending AndroidNetworking request, not only this fragment's.
     * Overrides can release more handlers, and clearData calls this.
     */
    open fun removeAllHandlers() {
        AndroidNetworking.forceCancelAll()
    }

    /**
     * register all dagger inject
     * */
    private fun initDI() {
        AndroidSupportInjection.inject(this)
    }

    /**
     * Teardown order: clear screen data and network work, drop the presenter, then let the
     * framework finish destroying.
     */
    override fun onDestroy() {
        Log.d("LIFECYCLE", "lifecycle onDestroy ${getTagFragment()}")
        clearData()
        removePresenter()
        cancelProcessingTask()
        super.onDestroy()
    }

    /**
     * Returns eventClosedStr for any duration below 60 and a localized day, hour and minute string
     * from CommonUtils otherwise. For example, 59 yields eventClosedStr while 60 is formatted.
     */
    fun getValidTimeStrWithDuration(
        duration: Long,
        eventClosedStr: String,
        localizeDay: String,
        localizeHour: String,
        localizeMinute: String
    ) = when {
        (duration < 60) -> eventClosedStr
        else -> CommonUtils.calculateFormattedTime(
            duration,
            localizeDay,
            localizeHour,
            localizeMinute
        )
    }

    override fun vHideKeyboard() {
        HideUtil.hideSoftKeyboard(activity)
    }

    override fun updateSelectViewMode(viewMode: Int) {
        // do nothing
    }

    /**
     * Both jobs are cancelled and visible is cleared, so a pending delayed setup or API call does
     * not run while paused; onResume restarts them.
     */
    override fun onPause() {
        Log.d("LIFECYCLE", "lifecycle onPause ${getTagFragment()}")
        super.onPause()
        cancelProcessingTask()
        visible = false
        pauseAllVideo()
        jobUI?.cancel()
        jobApi?.cancel()
    }

    /**
     * initPresenter runs before super.onViewCreated. Even when onCreateView already started the UI
     * job, processChatTask waits on the busy main thread plus its delay, so it runs after the
     * presenter exists. The tag is then reported, the bottom UI shown and the sliding menu
     * disabled.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initPresenter()
        super.onViewCreated(view, savedInstanceState)
        vOnFragmentChanged(getTagFragment())
        showBottom()
        enableSlidingMenu(false)
    }

    /**
     * Dependency injection runs before super.onCreate, so injected members are ready for
     * showLoadingInit and getPassData in the same call.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        initDI()
        super.onCreate(savedInstanceState)
        showLoadingInit()
        setHasOptionsMenu(false)
        getPassData()
        Log.d("LIFECYCLE", "lifecycle onCreate ${getTagFragment()}")
    }

    /**
     * Hides the soft keyboard each time the host activity finishes creating, using the window of
     * the activity's content view.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let {
            hideKeyboard(it)
        }
        Log.d("LIFECYCLE", "lifecycle onActivityCreated ${getTagFragment()}")
    }

    /**
     * Runs background on the IO dispatcher inside autoDisposeScope and waits for it there. The
     * call itself returns immediately, and the work is tied to the fragment's lifecycle scope.
     */
    fun validBackgroundApi(background: () -> Unit) {
        autoDisposeScope.launch(Dispatchers.IO)
        {
            val result = async { background() }
            result.await()
        }
    }


    /**
     * Touch listener that lets a nested RecyclerView keep horizontal drags while giving vertical
     * drags back to the scrolling parent. A press always blocks the parent. On each move, a larger
     * horizontal than vertical step keeps the parent blocked, and a vertical step above Y_BUFFER
     * releases it. For example, a step of dx 15 and dy 5 stays in the list, dx 3 and dy 12 lets
     * the parent scroll, and dx 3 and dy 8 changes nothing. Returning false means the event is
     * never consumed here.
     */
    val enableScrollParent = object : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            when (e.action) {
                MotionEvent.ACTION_DOWN ->
                    rv.parent.requestDisallowInterceptTouchEvent(true)
                MotionEvent.ACTION_MOVE -> {
                    if (abs(e.x - preX) > abs(e.y - preY)) {
                        rv.parent.requestDisallowInterceptTouchEvent(true)
                    } else if (abs(e.y - preY) > Y_BUFFER) {
                        rv.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
            preX = e.x
            preY = e.y
            return false
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
    }

    /**
     * Sets the status bar colour and marks the fragment visible. It then either inflates the stub
     * the first time or restarts the UI job if onPause cancelled it. The API job is restarted on
     * every resume.
     */
    override fun onResume() {
        super.onResume()
        context?.let {
            activity?.window?.statusBarColor = ContextCompat.getColor(it, R.color.cl45)
        }
        Log.d(
            "LIFECYCLE",
            "lifecycle onResume ${getTagFragment()} hasInflated= $hasInflated mViewStub= $mViewStub"
        )
        visible = true
        if (mViewStub != null && !hasInflated) {
            mViewStub?.inflate()
            // The fragment's root view is passed because the progress bar to hide lives in the
            // placeholder layout, not in the inflated content.
            afterViewStubInflated(view)
        } else if (hasInflated && jobUI?.isCancelled == true) {
            launchUI()
        }
        launchApi()
    }

    /**
     * Cancels the previous API job and starts initApi on the IO dispatcher after 100 ms, so rapid
     * resume and show calls collapse into one run.
     */
    private fun launchApi() {
        jobApi?.cancel()

        jobApi = autoDisposeScope.launch(Dispatchers.IO) {
            delay(100)
            initApi()
        }
    }

    /**
     * Hook for network loading. It runs on an IO thread, so overrides must switch to the main
     * thread before touching views.
     */
    open suspend fun initApi() {
        // doing nothing
    }

    /**
     * Runs the subclass setup hooks in a fixed order on the main thread. Listeners, adapters, top
     * menu, map and data all come before refreshLayout, so the layout refresh can rely on them. An
     * exception from refreshLayout is logged and swallowed, so refreshCachedData and
     * hideLoadingInit still run. Exceptions from the earlier hooks are not caught and stop the
     * chain.
     */
    fun processChatTask() {
        hideBottom()
        initListener()
        initAdapter()
        initMenuTop()
        initMap()
        initData()
        try {
            refreshLayout()
        } catch (exLayout: Exception) {
            Log.e("LIFECYCLE", "processChatTask init exception: $exLayout")
        }
        Log.d("LIFECYCLE", "processChatTask init task ${getTagFragment()}")
        refreshCachedData()
        hideLoadingInit()
    }

    /**
     * refresh data cached via register data on Singleton
     * */
    open fun refreshCachedData() {}

    /**
     * retrieve cached id
     * */
    open fun getCachedId(id: String): String {
        return ""
    }

    private fun cancelProcessingTask() {
    }


    /**
     * view layout
     * */
    abstract fun getInflateView(): Int

    /**
     * init presenter
     * */
    abstract fun initPresenter()

    /**
     * remove presenter
     * */
    abstract fun removePresenter()

    /**
     * Optional hook for map setup, called in processChatTask between initMenuTop and initData; it
     * is empty by default.
     */
    open fun initMap() {
    }

    /**
     * init menu top item
     * */
    abstract fun initMenuTop()

    /**
     * init data for fragment
     * */
    abstract fun initData()

    /**
     * refresh layout when data loading cpmplete
     * */
    @Throws(IOException::class)
    abstract fun refreshLayout()

    /**
     * clear data on screen when finish
     * */
    open fun clearData() {
        context
        // Cancels all AndroidNetworking requests directly and again through removeAllHandlers, so
        // an override of removeAllHandlers still runs its extra cleanup. The shimmer animation is
        // stopped last.
        AndroidNetworking.forceCancelAll()
        removeAllHandlers()
        vHideShimmerAnimation()
    }

    /**
     * init custom click shrink
     * */
    abstract fun initShrinkClick()

    /**
     * Opens the dialer prefilled with the number through ACTION_DIAL, which places no call by
     * itself. Any failure to start it, such as having no dialer app, is ignored.
     */
    fun openCallScreen(phone: String?) {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse("tel:$phone")
                )
            )
        } catch (_: Exception) {
        }
    }

    /**
     * Opens url with any app that handles ACTION_VIEW. Exceptions from parsing or from having no
     * matching activity are swallowed, so the action simply does nothing.
     */
    fun openBrowserUrl(url: String?) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (_: Exception) {
        }
    }

    /**
     * Starts a chooser titled "Send" with the subject and recipient. EXTRA_EMAIL takes a string
     * array, hence the single-element arrayOf.
     */
    fun openEmail(title: String?, email: String?) {
        val emailIntent = Intent(android.content.Intent.ACTION_SEND)
        emailIntent.type = "plain/text"
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, title)
        emailIntent.putExtra(
            android.content.Intent.EXTRA_EMAIL,
            arrayOf(email)
        )
        startActivity(Intent.createChooser(emailIntent, "Send"))
    }

    /**
     * When hasNavigation is true, starts turn-by-turn navigation to address through a
     * google.navigation URI. Otherwise, shows address as a map search through a geo URI. Both
     * intents target only the Google Maps package.
     */
    fun openNavigationMap(address: String?, hasNavigation: Boolean) {
        if (hasNavigation) {
            val navigationIntentUri =
                Uri.parse("google.navigation:q=$address")
            val mapIntent =
                Intent(Intent.ACTION_VIEW, navigationIntentUri)
            mapIntent.setPackage("com.google.android.apps.maps")
            startActivity(mapIntent)
        } else {
            val geoUri = Uri.parse("geo:0,0?q=$address")
            val mapIntent = Intent(Intent.ACTION_VIEW, geoUri)
            mapIntent.setPackage("com.google.android.apps.maps")
            startActivity(mapIntent)
        }
    }

    /**
     * open single chat via initChat param
     * */
    fun openSingleChatWithOtherUser(initParam: InitChatParams) {
        // Passes the other user's id, name and avatar in a bundle to
        // MainActivity.refreshConversation with load-more off. Nothing happens when the host is
        // not MainActivity.
        val bundle = Bundle().apply {
            putString(ChatDefines.KeyChatDefinition.KEY_CHAT_UUID.name, initParam.userId)
            putString(ChatDefines.KeyChatDefinition.KEY_CHAT_USER_NAME.name, initParam.full_name)
            putString(ChatDefines.KeyChatDefinition.KEY_CHAT_USER_AVATAR.name, initParam.avatar)
            putBoolean(ChatDefines.KeyChatDefinition.KEY_CHAT_REFRESH_IS_LOADMORE.name, false)
        }
        (activity as? MainActivity)?.run {
            this.refreshConversation(bundle)
        }
    }

    /**
     * open single chat via initChat param
     * */
    fun openSingleChatWithPartner(initParam: InitChatParams) {
        // Builds the same bundle as openSingleChatWithOtherUser, filled from the partner's params.
        val bundle = Bundle().apply {
            putString(ChatDefines.KeyChatDefinition.KEY_CHAT_UUID.name, initParam.userId)
            putString(ChatDefines.KeyChatDefinition.KEY_CHAT_USER_NAME.name, initParam.full_name)
            putString(ChatDefines.KeyChatDefinition.KEY_CHAT_USER_AVATAR.name, initParam.avatar)
            putBoolean(ChatDefines.KeyChatDefinition.KEY_CHAT_REFRESH_IS_LOADMORE.name, false)
        }
        (activity as? MainActivity)?.run {
            this.refreshConversation(bundle)
        }
    }


    /**
     * open group thread chat via initChat param
     * */
    fun openThreadChatInGroup(initParam: InitChatParams) {
        val bundle = Bundle().apply {
            // Uses the group id rather than the user id as the chat key, so the conversation
            // opened is the group thread.
            putString(ChatDefines.KeyChatDefinition.KEY_CHAT_UUID.name, initParam.groupId)
            putString(ChatDefines.KeyChatDefinition.KEY_CHAT_USER_NAME.name, initParam.full_name)
            putString(ChatDefines.KeyChatDefinition.KEY_CHAT_USER_AVATAR.name, initParam.avatar)
            putBoolean(ChatDefines.KeyChatDefinition.KEY_CHAT_REFRESH_IS_LOADMORE.name, false)
        }
        (activity as? MainActivity)?.run {
            this.refreshConversation(bundle)
        }
    }

    override fun vDismissFetchMessage() {
        coreActivity?.vDismissFetchMessage()
    }

    /**
     * get UUID unique id
     * */
    fun getUUID() = UUID.randomUUID().toString()


    /**
     * AsyncTask that writes bitmap to a JPEG file off the main thread and hands the file to
     * finishUI on the main thread. Scaling by 1f keeps the original width and height. Any failure
     * yields null, in which case finishUI is never called, and exceptions thrown by finishUI are
     * swallowed.
     */
    inner class SaveBitmapTask(
        val bitmap: Bitmap,
        val finishUI: (file: File) -> Unit
    ) : AsyncTask<Void, Void, File?>() {
        override fun doInBackground(vararg params: Void?): File? = try {
            val resizedBitmap = Bitmap.createScaledBitmap(
                bitmap, (bitmap.width * 1f).toInt(),
                (bitmap.height * 1f).toInt(), true
            )
            storeImage(resizedBitmap)
        } catch (ex: Exception) {
            null
        }

        override fun onPostExecute(result: File?) {
            super.onPostExecute(result)
            try {
                if (result != null) finishUI(result)
            } catch (ex: Exception) {

            }
        }

        // Creates the hidden .snapble_lib folder under external storage if needed and names the
        // file with a random UUID, then writes it at JPEG quality 90.
        private fun storeImage(image: Bitmap): File {
            val pictureFile: File =
                File("${Environment.getExternalStorageDirectory()}/.snapble_lib/").run {
                    mkdirs()
                    File(this, "${getUUID()}.jpg")
                }
            // A file with the same name is removed first, so the write starts from an empty file.
            if (pictureFile.exists()) pictureFile.delete()
            // Write errors are printed and rethrown, so no File is returned for a failed write.
            try {
                FileOutputStream(pictureFile).use { fos ->
                    image.compress(Bitmap.CompressFormat.JPEG, 90, fos)
                    fos.flush()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                pictureFile.delete()
                throw e
            }
            return pictureFile
        }

    }

    /**
     * AsyncTask that downloads the image at path over HTTP and decodes it off the main thread; the
     * connection is disconnected in finally. Any error, including a malformed URL, yields null,
     * and so does a stream BitmapFactory cannot decode, so finishUI runs only for a decoded image.
     */
    inner class LoadBitmapFromUrl(
        val path: String,
        val finishUI: (image: Bitmap) -> Unit
    ) : AsyncTask<Void, Void, Bitmap?>() {
        override fun doInBackground(vararg params: Void?): Bitmap? {
            return try {
                val url: URL =
                    path.let { URL(it) }
                val connection: HttpURLConnection =
                    url.openConnection() as HttpURLConnection
                try {
                    connection.doInput = true
                    connection.connect()
                    connection.inputStream.use { input: InputStream ->
                        BitmapFactory.decodeStream(input)
                    }
                } finally {
                    connection.disconnect()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.d("CoreFragment", "LoadBitmapFromUrl $e")
                null
            }
        }

        override fun onPostExecute(result: Bitmap?) {
            super.onPostExecute(result)
            if (result != null)
                try {
                    Log.d("CoreFragment", "LoadBitmapFromUrl ${result.width}")
                    // The image is forced to 100 by 100 pixels without keeping its aspect ratio,
                    // so for example 400x200 becomes 100x100.
                    finishUI(Bitmap.createScaledBitmap(result, 100, 100, true))
                } catch (ex: Exception) {

                }
        }
    }

    /**
     * Grid of spanCount columns that scrolls vertically and is not reversed.
     */
    fun getDynamicVerticalLayoutManager(spanCount: Int): GridLayoutManager =
        GridLayoutManager(
            activity, spanCount,
            RecyclerView.VERTICAL,
            false
        )

    /**
     * This request and the two after it are forwarded to the host CoreActivity and dropped when
     * there is none.
     */
    override fun vRequestChooseLibraryPhotos(callback: ((path: String) -> Unit)) {
        coreActivity?.vRequestChooseLibraryPhotos(callback)
    }

    override fun vRequestChooseLibraryPhotosAttachment(callback: ((path: String) -> Unit)) {
        coreActivity?.vRequestChooseLibraryPhotosAttachment(callback)
    }

    override fun vRequestFilesAttachment(type: Int, callback: ((data: Any?) -> Unit)) {
        coreActivity?.vRequestFilesAttachment(type, callback)
    }

    /**
     * Shows an action sheet of share options from R.array.dialog_share_post. Position 0 shares
     * inside the app, 1 shares externally, and any other entry does nothing. context!! requires
     * the fragment to be attached.
     */
    fun displayShareOtherUserPost() {
        ActionSheet(
            context!!, resources.getStringArray(R.array.dialog_share_post).toMutableList()
        )
            .setFontTitle(R.font.roboto_light)
            .setFontCancelTitle(R.font.roboto)
            .setFontData(R.font.roboto)
            .hideTitle()
            .setCancelTitle(resources.getString(R.string.lb_cancel))
            .create(object : ActionSheetCallBack {
                override fun data(data: String, position: Int) {
                    when (position) {
                        0 -> {
                            shareInternalPost()
                        }
                        1 -> {
                            shareExternalPost()
                        }
                    }
                }
            })
    }

    /**
     * Returns the placeholder layout rather than the real one. The real layout is set on the
     * ViewStub and inflated here only when the fragment is already visible and not yet inflated;
     * otherwise onResume inflates it.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            inflater.inflate(R.layout.layout_loading_background, container, false)
        mViewStub = view.findViewById<View>(R.id.inflate_layout) as ViewStub
        mViewStub?.layoutResource = getInflateView()
        mSavedInstanceState = savedInstanceState
        if (visible && !hasInflated) {
            mViewStub?.inflate()
            afterViewStubInflated(view)
        }
        return view
    }

    /**
     * Marks the layout as inflated, hides the placeholder progress bar and starts the UI setup
     * job. With a null container only the flag is set and no setup runs.
     */
    protected fun afterViewStubInflated(originalViewContainerWithViewStub: View?) {
        hasInflated = true
        originalViewContainerWithViewStub?.let {
            val pb: ProgressBar = it.findViewById(R.id.inflateProgressbar)
            pb.toGone()
            launchUI()
        }
    }

    /**
     * Removes the first element whose uuid equals currentData's and returns the same list
     * instance, mutated in place. A list with no match is returned unchanged.
     */
    fun removeChildInListEvent(
        currentData: EventData,
        listChild: MutableList<EventData>
    ): MutableList<EventData> {
        Log.d("TEST", "removeChildInListEvent list= ${listChild.size}")
        listChild.firstOrNull { it.uuid == currentData.uuid }?.run {
            Log.d("TEST", "removeChildInListEvent remove item= ${this.uuid}")
            listChild.remove(this)
        }
        return listChild
    }

    /**
     * Passes callback the holder at newPosition only when that position is currently laid out. An
     * empty adapter or an offscreen position produces no call.
     */
    fun processChildViewHolder(
        recyclerView: RecyclerView?,
        newPosition: Int,
        callback: (parentViewHolder: Any?) -> Unit
    ) {
        Log.d("TEST", "processVideoHolder 0")
        recyclerView?.let {
            Log.d("TEST", "processVideoHolder 1")
            if (it.adapter?.itemCount == 0) return
            Log.d("TEST", "processVideoHolder 2")
            val holder = it.findViewHolderForAdapterPosition(newPosition)
            Log.d("TEST", "processVideoHolder $holder")
            if (holder != null) callback(holder)
        }
    }

    fun processOpenSlideShow(
        pathData: SlideShowData,
        listData: List<*>
    ) {
        fun getMediaPathFromEvent(e: EventData?): String? {
            Log.d("TEST", "processOpenSlideShow path= ${e?.currentMediaPath}")
            return e?.run { this.currentMediaPath }
        }

        fun getMediaTypeFromEvent(e: EventData?): String {
            Log.d("TEST", "processOpenSlideShow path= ${e?.currentMediaType}")
            return e?.run { this.currentMediaType } ?: "img"
        }

        val slideSlowShow = mutableListOf<SlideShowData>()
        var focusPosition = -1
        var actualPosition = 0
        listData.forEach { data ->
            var path: String = ""
            var typeMedia: String? = "img"
            when (data) {
                is EventData -> {
                    getMediaPathFromEvent(data)?.let { pathEvent ->
                        path = pathEvent
                        typeMedia = getMediaTypeFromEvent(data)
                    }

                }
                is GalleryData -> {
                    data.path?.let {
                        path = it
                        typeMedia = data.type
                    }
                }
                is TopJoinedUserDetailResponse -> {
                    data.icon?.value594?.let { path = it }
                }
                is String -> {
                    pathData.path?.let { path = it }
                }
                is SlideShowData -> {
                    data.path?.let {
                        path = it
                        typeMedia = data.type
                    }
                }
            }
            if (path.isBlank()) return@forEach
            slideSlowShow.add(
                SlideShowData(path, typeMedia ?: "img")
            )
            if (path == pathData.path && focusPosition == -1) focusPosition = actualPosition
            actualPosition++
        }
    }

    /**
     * When isOpenOther is true, opens the other user's profile screen for uuid; otherwise callback
     * handles opening the profile.
     */
    fun processOpenProfile(uuid: String, isOpenOther: Boolean, callback: (() -> Unit)) {
        if (isOpenOther) vOpenProfileOtherScreen("", uuid) else callback()
    }

    /**
     * Uploads file through the presenter together with id, but only while the fragment has a
     * context; when detached, nothing is sent.
     */
    fun callApiUploadMediaFile(
        id: String,
        presenter: CorePresenter<*, *>,
        file: File
    ) {
        context?.let {
            presenter.pServerUploadFileMedia(it, file, id)
        }
    }

    /**
     * Same upload as the overload above, without an id.
     */
    fun callApiUploadMediaFile(
        presenter: CorePresenter<*, *>,
        file: File
    ) {
        context?.let {
            presenter.pServerUploadFileMedia(it, file)
        }
    }

    /**
     * Decompresses the byte array into a file path and posts it to the presenter, flagged 1 when
     * the path is a video and 0 otherwise. A null array sends nothing.
     */
    @Throws(IOException::class)
    fun callApiAddMediaFile(presenter: CorePresenter<*, *>, imageURI: ByteArray?) {
        Log.d("UPLOAD_FILE", "callApiUploadMediaFile start ")
        imageURI?.let { uriPath ->
            val absolutePath: String = CommonStringUtils.decompress(uriPath)
            Log.d("UPLOAD_FILE", "upload callApiAddMediaFile $absolutePath")
            presenter.pServerPostAddMedia(
                UploadMediaRequest.UploadMediaParam(
                    if (absolutePath.isVideoPath()) 1 else 0,
                    absolutePath
                )
            )
        }
    }

    /**
     * Decodes the content at uri into a bitmap through the content resolver, then closes the
     * stream after decoding.
     */
    @Throws(IOException::class)
    fun getBitmapFromUri(uri: Uri): Bitmap? {
        val inputStream = context?.contentResolver?.openInputStream(uri)
        val bitmap = BitmapFactory.decodeStream(inputStream)
        inputStream?.close()
        return bitmap
    }

    private fun logData(TAG: String, dataLog: String, action: String?) {
        if (dataLog.length > 4000) {
            Log.d(TAG, dataLog.substring(0, 4000) + " " + action)
            logData(TAG, dataLog.substring(4000), action)
        } else Log.d(TAG, dataLog)
    }

    /**
     * Calls callback for each adapter position that currently has a bound holder, so only rows on
     * screen are visited. An empty adapter stops at once.
     */
    fun findViewHolderOnRecyclerView(
        recyclerView: RecyclerView?,
        callback: (viewHolder: Any?) -> Unit
    ) {
        recyclerView?.run {
            if (this.adapter?.itemCount == 0) return@run
            for (i in 0..(this.adapter?.itemCount ?: 0)) {
                val holder: RecyclerView.ViewHolder? =
                    this.findViewHolderForAdapterPosition(i)
                if (holder != null) {
                    callback(holder)
                }
            }
        }
    }

    override fun vIsDisplayKeyboard(isDisplay: Boolean, heightKeyboard: Int) {
        coreActivity?.vIsDisplayKeyboard(isDisplay, heightKeyboard)
    }

    /**
     * While a finger is down on editText, the enclosing scroll view stops scrolling, so drags move
     * the text field's own content; lifting the finger re-enables scrolling. The touch is still
     * passed to the EditText's own onTouchEvent, and its result is returned.
     */
    open fun scrollEditText(editText: EditText, nestedScrollView: LockableNestedScrollView) {
        editText.setOnTouchListener { v, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> nestedScrollView.setScrollingEnabled(false)
                MotionEvent.ACTION_UP -> nestedScrollView.setScrollingEnabled(true)
            }
            v.onTouchEvent(event)
        }
    }

    /**
     * Maps each search result to a list item by its type string, keeping the order. partner
     * becomes a merchant item with follow, request and block flags. post carries the author name
     * and attachment. promotion, event and challenge carry the common fields. Any other type
     * becomes a people item that uses content as the user name.
     */
    fun convertTypeCategoryData(list: List<ChildTypeSearchingData>): List<ListItemCategoryData> =
        arrayListOf<ListItemCategoryData>()
            .apply {
                this.addAll(list.map { item ->
                    when (item.type) {
                        "partner" -> {
                            ListItemCategoryData.ItemMerchantCategory(
                                CategoryData(
                                    uuid = item.uuid,
                                    imageCategory = item.imageMediaPath,
                                    postName = item.content,
                                    num = item.num,
                                    type = TypeCategory.TYPE_MERCHANT,
                                    followed = item.followed,
                                    sent_request = item.sent_request,
                                    is_blocked_me = item.is_blocked_me
                                )
                            )
                        }
                        "promotion" -> {
                            ListItemCategoryData.ItemPromotionCategory(
                                CategoryData(
                                    uuid = item.uuid,
                                    imageCategory = item.imageMediaPath,
                                    postName = item.content,
                                    num = item.num,
                                    type = TypeCategory.TYPE_PROMOTION
                                )
                            )
                        }
                        "post" -> {
                            ListItemCategoryData.ItemPostCategory(
                                CategoryData(
                                    uuid = item.uuid,
                                    imageCategory = item.imageMediaPath,
                                    userName = item.user?.name,
                                    postName = item.content,
                                    num = item.num,
                                    attachment = item.attachment,
                                    type = TypeCategory.TYPE_POST
                                )
                            )
                        }
                        "event" -> {
                            ListItemCategoryData.ItemEventCategory(
                                CategoryData(
                                    uuid = item.uuid,
                                    imageCategory = item.imageMediaPath,
                                    postName = item.content,
                                    num = item.num,
                                    type = TypeCategory.TYPE_EVENT
                                )
                            )
                        }
                        "challenge" -> {
                            ListItemCategoryData.ItemChallengeCategory(
                                CategoryData(
                                    uuid = item.uuid,
                                    imageCategory = item.imageMediaPath,
                                    postName = item.content,
                                    num = item.num,
                                    type = TypeCategory.TYPE_CHALLENGE
                                )
                            )
                        }
                        else -> {
                            ListItemCategoryData.ItemPeopleCategory(
                                CategoryData(
                                    uuid = item.uuid,
                                    imageCategory = item.imageMediaPath,
                                    userName = item.content,
                                    num = item.num,
                                    type = TypeCategory.TYPE_PEOPLE,
                                    followed = item.followed,
                                    sent_request = item.sent_request,
                                    is_blocked_me = item.is_blocked_me
                                )
                            )
                        }
                    }
                })
            }

    /**
     * Returns a localized error message when f exceeds its limit, else null. Videos may be up to
     * 100 MiB (104857600 bytes) and everything else up to 10 MiB. For example, an 11 MiB image
     * returns the image message while an 11 MiB video returns null. A null file also returns null.
     */
    fun validLimitUploadMedia(f: File?): String? {
        f?.run {
            when {
                this.absolutePath.isVideoPath() -> if (this.length() > 100 * 1024 * 1024) return resources.getString(
                    R.string.lb_limit_upload_video
                )
                else -> if (this.length() > 10 * 1024 * 1024) return resources.getString(R.string.lb_limit_upload_image)
            }
        }
        return null
    }

    override fun vUpdateMaxPaging(method: String, maxPage: Int) {
    }

    /**
     * Forwards chat paging updates to the host CoreActivity; nothing happens without one.
     */
    override fun vRefreshPaginationChat(method: String, pagination: Pagination, key: String?, lastTime: Long) {
        coreActivity
            ?.vRefreshPaginationChat(method, pagination, key, lastTime)
    }

    /**
     * Hides the soft keyboard using the window token of the activity's content view, and does
     * nothing if that view is missing.
     */
    fun hideKeyboard(activity: Activity) {
        val view = activity.findViewById<View>(android.R.id.content)
        if (view != null) {
            val imm =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    override fun vRefreshListUserVotedEvent(listUser: MutableList<TopJoinedUserDetailResponse>) {

    }

    /**
     * Name used in lifecycle and paging logs, and reported through vOnFragmentChanged when the
     * view is created.
     */
    abstract fun getTagFragment(): String

    /**
     * Runs callback only when the host is MainActivity.
     */
    fun validMainActivity(callback: ((mainActivity: MainActivity) -> Unit)) {
        (coreActivity as? MainActivity)?.apply { callback(this) }
    }

    /**
     * Callbacks a host can implement to hear when a fragment attaches or detaches, with the
     * detaching fragment identified by tag.
     */
    interface CallBack {
        fun onFragmentAttached()

        fun onFragmentDetached(tag: String)
    }
}
