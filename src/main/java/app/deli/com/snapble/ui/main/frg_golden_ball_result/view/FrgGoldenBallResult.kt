/*
 * Shows one event's golden ball vote results as a paged list that the user can reorder by name or
 * by vote count from a popup menu. The presenter fetches page 1 in initApi and later pages when
 * the list is scrolled to the bottom and comes to rest. Each response reaches
 * vGetGoldenBallResult, which hands the page to the base fragment's local store under
 * eventGoldenBallResultKey. sortData then rebuilds listAllResult from that store in the current
 * optionSort order. The adapter holds that same list instance, so the list is changed in place and
 * the adapter is then notified.
 */
package app.deli.com.snapble.ui.main.frg_golden_ball_result.view

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.Pagination
import app.deli.com.snapble.data.network.response.explore_event_detail.GoldenBall
import app.deli.com.snapble.data.network.response.explore_event_detail.GoldenBallResultData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.view.fragment.CoreFragment
import app.deli.com.snapble.ui.custom.CustomTouchableView
import app.deli.com.snapble.ui.main.explore_event_detail.data.request.EventSimple
import app.deli.com.snapble.ui.main.frg_golden_ball_result.adapter.GoldenBallResultAdapter
import app.deli.com.snapble.ui.main.frg_golden_ball_result.contact.IGoldenBallContact
import app.deli.com.snapble.ui.main.frg_golden_ball_result.data.ItemGoldenResultData
import app.deli.com.snapble.ui.main.frg_golden_ball_result.data.OptionSort
import app.deli.com.snapble.ui.main.frg_golden_ball_result.presenter.GoldenBallPresenter
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomIconChat
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.toGone
import javax.inject.Inject

class FrgGoldenBallResult : CoreFragment(), IFrgGoldenBallResult {
    private var adapterGoldenBall: GoldenBallResultAdapter? = null

    /**
     * Built in initPopupMenu during initAdapter and null until then; a sort click that arrives
     * earlier does nothing because of the safe call.
     */
    var optionsMenu : MenuPopupHelper? = null

    @Inject
    lateinit var presenter: GoldenBallPresenter<IFrgGoldenBallResult, IGoldenBallContact>

    /**
     * Set from the fragment arguments in getPassData; it stays empty if no id was passed, and
     * requests then carry an empty id.
     */
    internal var eventId: String = ""
    /**
     * Joins the endpoint name with "eventId_currentUserUUID", so pages and pagination are kept
     * apart per event and per user; every page, cache and pagination call in this class uses this
     * key.
     */
    internal val eventGoldenBallResultKey: String
        get() = getKeyLocalSpecialId("ENDPOINT_SERVER_GET_LIST_EVENT_VOTED_RESULT", getSpecialEventIdViaUUID())

    /**
     * The adapter receives this exact instance in initView, so sortData clears and refills it
     * rather than replacing it.
     */
    private val listAllResult = mutableListOf<ItemGoldenResultData>()

    /**
     * Starts as ByVote to match the item highlighted in initPopupMenu; a change only shows once
     * sortData runs.
     */
    private  var optionSort: OptionSort = OptionSort.ByVote

    companion object {
        val TAG: String = FrgGoldenBallResult::class.java.simpleName
        fun newInstance(): FrgGoldenBallResult {
            return FrgGoldenBallResult()
        }
    }

    private fun getSpecialEventIdViaUUID(): String {
        return "${eventId}_${AppConstants.currentUserUUID}"
    }

    override fun getInflateView() = R.layout.layout_golden_ball_result

    /**
     * Only page 1 is requested here; later pages come from handleLodMore.
     */
    override suspend fun initApi() {
        /**
         * call api get golden ball voted result (first page)
         */
        presenter.pPerformServerGetListEventVotedResult(
            EventSimple(
                id = eventId,
                page = 1
            )
        )
    }

    override fun initData() {
    }

    override fun getPassData() {
        arguments?.let {
            eventId = it.getString(AppConstants.KeyPassData.KEY_EVENT_ID.name, "")
        }
    }

    override fun removePresenter() {
        presenter.onDetach()
    }

    override fun initPresenter() {
        presenter.onAttach(this)
    }

    override fun refreshLayout() {
    }

    override fun initMenuTop() {
    }

    override fun getTagFragment(): String = TAG

    /**
     * Both branches run inside defaultDelayAction and are skipped when callback is null. For
     * ACTION_SORT_MENU_CLICK, data must be the MenuItem and sharingData the MenuBuilder, as the
     * menu callback in initPopupMenu sets them.
     */
    override fun doingActionClick(callback: CallBackData?, action: ActionClick?) {
        defaultDelayAction {
            callback?.let {
                when (action) {
                    ActionClick.ACTION_GOLDEN_BALL_SORT -> {
                        optionsMenu?.show()
                    }

                    ActionClick.ACTION_SORT_MENU_CLICK ->{
                        val menuItem = it.data as MenuItem
                        val menuBuilder = it.sharingData as MenuBuilder
                        handleActionPopupMenuClick(menuItem,menuBuilder)
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * The page number is read before the new results are stored. Only page 1 hides the loading
     * layout, but every page re-sorts the whole stored list, so rows from all loaded pages are
     * ordered together.
     */
    override fun vGetGoldenBallResult(data: GoldenBallResultData) {
        val currentPage = getCurrentPage(method = eventGoldenBallResultKey)
        val apiResults = data.result
        updateCurrentLocal(method = eventGoldenBallResultKey, listData = apiResults)

        if(currentPage == 1){
            //ẩn layout loading in first call api
            requireView().findViewById<View>(R.id.layoutStateLoading).toGone()
            listAllResult.clear()

        }

       sortData()

    }

    /**
     * Only the voted-result endpoint is handled; a result that is not GoldenBallResultData is
     * dropped by the safe cast.
     */
    override fun vRefreshApiResponse(method: String, result: Any?) {
        when(method){
            "ENDPOINT_SERVER_GET_LIST_EVENT_VOTED_RESULT"->{
                val data = result as? GoldenBallResultData
                data?.let { vGetGoldenBallResult(it) }
            }
        }
    }

    /**
     * handle load more list
     */
    private fun handleLodMore() {
        // validRequestLoadmore decides whether another page is due and supplies its number; that
        // page of the same event is then requested.
        validRequestLoadmore(method = eventGoldenBallResultKey) { page ->
            presenter.pPerformServerGetListEventVotedResult(
                EventSimple(
                    id = eventId,
                    page = page
                )
            )
        }
    }

    /**
     * Stored pagination is what validRequestLoadmore uses to decide the next page for this key.
     */
    override fun vRefreshPagination(method: String, pagination: Pagination) {
        when(method){
            "ENDPOINT_SERVER_GET_LIST_EVENT_VOTED_RESULT"->{
                updateLocalPagination(method = eventGoldenBallResultKey, pagination = pagination)
            }
        }
    }

    /**
     * The list is set up before the popup menu, which is anchored to the filter view.
     */
    override fun initAdapter() {
        initView()
        // set up popup menu
        requireView().findViewById<CustomTouchableView>(R.id.ctvFilter).let {
            initPopupMenu(it)
        }
    }

    private fun initView() {
        // Item clicks from the adapter go into doingActionClick, the same path the filter button
        // and menu use.
        adapterGoldenBall = GoldenBallResultAdapter(
            data = listAllResult
        ){_,data,action->
            doingActionClick(data,action)
        }
        requireView().findViewById<RecyclerView>(R.id.rvContainer).apply {
            setRecycledViewPool(recycledViewPool)
            layoutManager = getLayoutManger(1)
            // With no item animator, the notifyDataSetChanged after each sort redraws rows without
            // change animations.
            itemAnimator = null
            adapter = adapterGoldenBall
            //add scroll listener
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // canScrollVertically(1) is false only at the bottom, and the state must be
                    // idle, so one load-more check runs per stop at the end of the list rather
                    // than one per scroll event.
                    val scrollDown = !canScrollVertically(1)
                    if (scrollDown && newState == RecyclerView.SCROLL_STATE_IDLE)
                        handleLodMore()
                }
            })
        }
    }

    /**
     * initView passes 1, which gives a single vertical column.
     */
    private fun getLayoutManger(spanCount: Int): StaggeredGridLayoutManager {
        return StaggeredGridLayoutManager(
            spanCount,
            StaggeredGridLayoutManager.VERTICAL
        )
    }

    override fun initListener() {
        requireView().findViewById<CustomIconChat>(R.id.ctvBackExplore).setOnClickListener {
            vOnClickedBack()
        }

        // An empty CallBackData still passes the null check in doingActionClick, so the popup
        // opens.
        requireView().findViewById<CustomTouchableView>(R.id.ctvFilter).setOnClickListener {
            doingActionClick(CallBackData(),ActionClick.ACTION_GOLDEN_BALL_SORT)
        }
    }


    override fun initShrinkClick() {
    }

    //region handle sort

    private fun initPopupMenu(v : View) {
        // The themed wrapper styles the inflated sort menu items.
        val wrapper = ContextThemeWrapper(context,R.style.popup_menu_sort)
        val menuBuilder = MenuBuilder(wrapper)
        val inflater = MenuInflater(wrapper)
        inflater.inflate(R.menu.sort_menu, menuBuilder)

         // Anchored to the filter view, aligned to its end, with item icons forced visible.
         optionsMenu = MenuPopupHelper(wrapper,menuBuilder, v, false,0,R.style.popup_menu_themes)
        optionsMenu?.let {
            it.setGravity(Gravity.END)
            it.setForceShowIcon(true)

        }

        // add callback each menu item
        menuBuilder.setCallback(object : MenuBuilder.Callback{
            override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {

                // The menu goes in sharingData and the item in data, matching the casts in
                // doingActionClick; returning true marks the selection handled.
                doingActionClick(CallBackData(sharingData = menu,data = item),ActionClick.ACTION_SORT_MENU_CLICK)
                return true
            }

            override fun onMenuModeChange(menu: MenuBuilder) {
            }

        })

        // Highlights the sort-by-vote item at start to match the default optionSort.
        val listItem = menuBuilder.visibleItems
        for (menuItem in listItem){
            if(menuItem.itemId == R.id.menuItemSortByVote){
                setCheckMenuItem(menuItem,true)
            }
        }
    }

    /**
     * Choosing the option already active does nothing. Otherwise the clicked item gets the
     * highlight colour, every other visible item the normal colour, optionSort switches, and
     * sortData runs once, for the matching item only.
     */
    fun handleActionPopupMenuClick(item : MenuItem,menuBuilder: MenuBuilder){
        when(item.itemId){
            R.id.menuItemSortByName->{
                // reorder depend on option sort
                if(optionSort!= OptionSort.ByName){
                    val listItem = menuBuilder.visibleItems
                    for (menuItem in listItem){
                        if (menuItem == item){
                            setCheckMenuItem(menuItem,true)
                            optionSort =OptionSort.ByName
                            sortData()
                        }else{
                            setCheckMenuItem(menuItem,false)
                        }
                    }
                }

            }

            R.id.menuItemSortByVote->{
                // reorder depend on option sort
                if(optionSort!= OptionSort.ByVote){
                    val listItem = menuBuilder.visibleItems
                    for (menuItem in listItem){
                        if (menuItem == item){
                            setCheckMenuItem(menuItem,true)
                            optionSort =OptionSort.ByVote
                            sortData()
                        }else{
                            setCheckMenuItem(menuItem,false)
                        }
                    }
                }
            }
        }
    }

    /**
     * this is function to sort data by option and submit to adapter
     */
    private fun sortData(){
        // Rebuilds from the stored results rather than from listAllResult, so the same call serves
        // both a new page and a changed sort option.
        listAllResult.clear()
        listAllResult.addAll(copyData())
        adapterGoldenBall?.notifyDataSetChanged()
    }


    private fun copyData(): List<ItemGoldenResultData> {
        // sortBy and sortByDescending reorder this list object in place before it is mapped to UI
        // items.
        val listCopy = getCurrentLocalList(method = eventGoldenBallResultKey) as MutableList<GoldenBall>
        when(optionSort){
            OptionSort.ByName -> {
                // Lists of size 0 or 1 are left as they are.
                if (listCopy.size>1) {
                    // Ascending by getLastName key, so "Anna Smith" (" Smith") comes before "Bob
                    // Young" (" Young"); sortBy is stable, so equal keys keep their prior order.
                    listCopy.sortBy {goldenBall->
                         getLastName(goldenBall.name)
                    }
                }
            }

            OptionSort.ByVote ->{
                if (listCopy.size>1) {
                    // Highest numVoted first, for example votes 12, 30, 5 become 30, 12, 5.
                    listCopy.sortByDescending { goldenBall->
                        goldenBall.numVoted
                    }
                }
            }
        }

        return convertGoldenBallToUI(listCopy)
    }

    /**
     * Scans from the end for the last space and returns the text from that space on, so "Anna
     * Maria Smith" yields " Smith" with its leading space. A name without a space is returned
     * whole, and null yields " ". Keys compare case-sensitively, and a leading space sorts before
     * letters.
     */
    private fun getLastName(name: String?) : String{
        name?.let {
            for (i in name.indices.reversed()){
                val char = name[i].toString()
                if(char == " "){
                   return name.substring(i,name.length)
                }
            }
            return name
        }?:return " "
    }

    /**
     * this is function to change check item menu
     */
    private fun setCheckMenuItem(item:MenuItem,isCheck:Boolean){
        // Does nothing when detached from a context; otherwise it replaces the title with a copy
        // coloured cl37 if checked or cl43 if not, across the full text.
        context?.let{
            val spanString = SpannableString(item.title.toString())
            if (isCheck) {
                spanString.setSpan(ForegroundColorSpan(
                    ContextCompat.getColor(it, R.color.cl37)),
                    0, spanString.length, 0)
            }else{
                spanString.setSpan(ForegroundColorSpan(
                    ContextCompat.getColor(it, R.color.cl43)),
                    0, spanString.length, 0)
            }

            item.title = spanString
        }
    }
    // endregion

    /**
     * This is function to convert list golden ball to list item golden ball to show on ui
     */
    private fun convertGoldenBallToUI(results:List<GoldenBall>) : List<ItemGoldenResultData>{
        // Wraps each GoldenBall one-to-one as ItemGoldenBallResult and keeps the sorted order.
        return results.map {
            ItemGoldenResultData.ItemGoldenBallResult(data = it)
        }.toMutableList()
    }
}
