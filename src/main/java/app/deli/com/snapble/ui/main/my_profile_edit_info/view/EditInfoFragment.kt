/*
 * Shows the user's profile as an editable two-row list, collects edits into a LoginData held in
 * the fragment's local store under KEY_USER_PROFILE_EDIT, and sends them to the server on Done.
 * The profile is seeded from JSON arguments in getPassData; if the store is empty, refreshLayout
 * asks the presenter to fetch it instead. Both rows are built from the same LoginData instance.
 * Row clicks come back through doingActionClick, which edits that profile directly or opens the
 * birthday picker or the gender popup. Server results return to vRefreshApiResponse keyed by
 * endpoint name, and keyboard changes resize the container.
 */
package app.deli.com.snapble.ui.main.my_profile_edit_info.view

import android.app.DatePickerDialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.DatePicker

import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.UpdateProfileRequest
import app.deli.com.snapble.data.network.response.LoginData
import app.deli.com.snapble.data.network.response.LoginResponse
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.view.fragment.CoreFragment
import app.deli.com.snapble.ui.main.explore_merchant_detail.custom.CustomExploreDetailHeader
import app.deli.com.snapble.ui.main.my_profile_edit_info.adapter.ListEditInfoAdapter
import app.deli.com.snapble.ui.main.my_profile_edit_info.contract.IEditInfoContract
import app.deli.com.snapble.ui.main.my_profile_edit_info.custom.TypeToastBottomView
import app.deli.com.snapble.ui.main.my_profile_edit_info.data.ItemListInfoData
import app.deli.com.snapble.ui.main.my_profile_edit_info.presenter.EditInfoPresenter
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.constants.ConstantsValue

import com.github.dhl.linkablelog.Log
import com.google.gson.Gson

import java.util.Calendar
import java.util.Date

import javax.inject.Inject

class EditInfoFragment : CoreFragment(), IEditInfoView {

    companion object {
        val TAG: String = EditInfoFragment::class.java.simpleName

        fun newInstance(): EditInfoFragment {
            return EditInfoFragment()
        }
    }

    @Inject lateinit var presenter: EditInfoPresenter<IEditInfoView, IEditInfoContract>
    /**
     * The store key is the class simple name plus a fixed suffix, so the saved profile is tied to
     * this fragment class.
     */
    private val KEY_USER_PROFILE_EDIT = TAG+"KEY_USER_PRO_FILE"
    private lateinit var adapterInfo: ListEditInfoAdapter
    /**
     * Holds either nothing or exactly two rows: index 0 is the profile header and index 1 is the
     * personal info row. The date picker, the gender menu and the update handler reach the rows by
     * these indexes.
     */
    private var listInfo: MutableList<ItemListInfoData> = mutableListOf()

    /**
     * Returns null both when nothing is stored and when the stored value is not a LoginData, such
     * as a fetch result of another type.
     */
    internal fun getMyProfile(): LoginData? {
        val data = getCurrentLocalData(KEY_USER_PROFILE_EDIT)
        return if (data is LoginData){
            data
        }else {
            null
        }
    }

    override fun getTagFragment(): String {
        return TAG
    }

    /**
     * A missing or blank argument leaves the store untouched, so refreshLayout later falls back to
     * fetching the profile from the server.
     */
    override fun getPassData() {
        val json = arguments?.getString(AppConstants.KeyPassData.KEY_USER_DATA.name)
        if (!json.isNullOrBlank()){
            val data = Gson().fromJson(json,LoginData::class.java)
            updateCurrentData(KEY_USER_PROFILE_EDIT,data)
        }
    }

    override fun getInflateView(): Int {
        return R.layout.layout_edit_info_fragment
    }

    override fun initPresenter() {
        presenter.onAttach(this)
    }

    override fun removePresenter() {
        presenter.onDetach()
    }

    override fun initData() {
    }

    override fun initMenuTop() {
    }

    override fun initShrinkClick() {
    }

    /**
     * With a cached profile the list is built at once; otherwise the fetch result arrives in
     * vRefreshApiResponse, which stores it and then builds the list.
     */
    override fun refreshLayout() {
        if (getMyProfile() != null){
            initView()
        }else {
            presenter.pGetUserInfo()
        }
    }

    override fun initListener() {
        val headerView = requireView().findViewById<CustomExploreDetailHeader>(R.id.headerEditInfo)
        headerView?.onBackPress {
            vOnClickedBack()
        }
        // Done sends a snapshot of the stored profile, which already holds every edit made through
        // doingActionClick. The slots passed as null are fields this screen does not edit.
        requireView().findViewById<AppCompatTextView>(R.id.tvActionDone)?.setOnClickListener {
            val profile = getMyProfile()
            if (profile != null){
                //past value for req update info
                val name = profile.full_name
                val description = profile.about
                // A missing birthday is sent as 0, and a missing gender string is sent as a null
                // Int.
                val birthDay = profile.birthday ?: 0L
                val gender = profile.gender?.toInt()
                val address = profile.address
                val email = profile.email
                presenter.pPerformServerUpdateProfile(UpdateProfileRequest.UpdateProfileParam(name,
                    birthDay,
                    gender,
                    null,
                    null,
                    email,
                    address,
                    null,
                    null,
                    null,
                    description))
            }
        }
    }

    override fun doingActionClick(callback: CallBackData?, action: ActionClick?) {
        // Typed values are kept at once; the birthday and gender choices open their pickers after the default delay.
        val act: () -> Unit = {
            callback?.let { it1 ->
                val profile = getMyProfile()
                // With no stored profile, every action is ignored, including the birthday and
                // gender pickers.
                if (profile != null){
                    when(action){
                        ActionClick.ACTION_UPDATE_INFO_NAME -> {
                            // A null value1 leaves the field unchanged, so clearing the input does
                            // not erase the saved name.
                            it1.value1?.let { nameUser ->
                                profile.full_name = nameUser
                            }
                        }
                        ActionClick.ACTION_UPDATE_INFO_BIO -> {
                            it1.value1?.let { hisBio ->
                                profile.about = hisBio
                            }
                        }
                        ActionClick.ACTION_UPDATE_INFO_BIRTHDAY -> {
                            showDateTimePicker()
                        }
                        ActionClick.ACTION_UPDATE_INFO_GENDER -> {
                            it1.view?.let {
                                showPopupMenu(R.menu.fragment_edit_info_menu,it,it1)
                            }
                        }
                        ActionClick.ACTION_UPDATE_INFO_HOMETOWN -> {
                            it1.value1?.let { hometown ->
                                profile.address = hometown
                            }
                        }
                        ActionClick.ACTION_UPDATE_INFO_EMAIL -> {
                            // The row reports an invalid email by passing the error label text
                            // itself as the value. In that case Done is greyed (cl43) and made
                            // unclickable, and the old email stays in the profile. Any other text
                            // is stored, and Done is re-enabled with colour cl50.
                            it1.value1?.let { email ->
                                if (email == resources.getString(R.string.lb_text_error_email)){
                                    context?.let {
                                        requireView().findViewById<AppCompatTextView>(R.id.tvActionDone)?.setTextColor(
                                            ContextCompat.getColor(it,R.color.cl43)
                                        )
                                        requireView().findViewById<AppCompatTextView>(R.id.tvActionDone)?.isClickable = false
                                    }
                                }else {
                                    profile.email = email
                                    context?.let {
                                        requireView().findViewById<AppCompatTextView>(R.id.tvActionDone)?.setTextColor(
                                            ContextCompat.getColor(it,R.color.cl50)
                                        )
                                        requireView().findViewById<AppCompatTextView>(R.id.tvActionDone)?.isClickable = true
                                    }

                                }
                            }

                        }
                        else -> {
                        }
                    }
                }
            }
        }
        if (action == ActionClick.ACTION_UPDATE_INFO_BIRTHDAY || action == ActionClick.ACTION_UPDATE_INFO_GENDER) defaultDelayAction(act) else act()
    }

    /**
     * Results are matched by the endpoint name string; any other name is ignored.
     */
    override fun vRefreshApiResponse(method: String, result: Any?) {
        when(method){
            "ENDPOINT_SERVER_GET_USER_DETAIL" -> {
                // The result is stored whatever its type. If it is not a LoginData, getMyProfile
                // returns null and initView adds no rows.
                updateCurrentData(KEY_USER_PROFILE_EDIT,result)
                initView()
            }
            "ENDPOINT_SERVER_UPDATE_USER_PROFILE" -> {
                (result as? LoginResponse)?.let { result ->
                    if (result.code == AppConstants.CodeActionActivityResult.API_SUCCESS.code){
                        // On success both rows are pointed at the stored profile and marked
                        // isUpdated, then the whole list is rebound before the success toast is
                        // shown. A non-success code only shows the failure toast and leaves the
                        // edits in place.
                        vHideKeyboard()
                        val data = getMyProfile()
                        data?.let {
                            listInfo.filterIsInstance<ItemListInfoData>().apply {
                                //reset item data
                                (this[0] as? ItemListInfoData.ItemProfile)?.apply {
                                    this.data = it
                                    this.data?.isUpdated = true
                                }
                                (this[1] as? ItemListInfoData.ItemPersonalInfo)?.apply {
                                    this.data = it
                                    this.data?.isUpdated = true
                                }
                            }
                            adapterInfo.notifyDataSetChanged()
                        }
                        validMainActivity { mainActivity ->
                            mainActivity.showToastViewWithAutoHide(TypeToastBottomView.TypeSuccess,getString(R.string.lb_text_update_info_success))
                        }
                    }else {
                        validMainActivity { mainActivity ->
                            mainActivity.showToastViewWithAutoHide(TypeToastBottomView.TypeError,getString(R.string.lb_text_update_info_fail))
                        }
                    }
                }
            }
        }
    }

    private fun initView(){
        // Only the first call creates the rows and the adapter and attaches them to the
        // RecyclerView; later calls just rebind, because listInfo is no longer empty.
        if (listInfo.isEmpty()){
            val data = getMyProfile()
            data?.let {
                listInfo.add(ItemListInfoData.ItemProfile(it))
                listInfo.add(ItemListInfoData.ItemPersonalInfo(it))
            }
            // The adapter's first callback argument is not used; each click is forwarded with its
            // CallBackData and action.
            adapterInfo= ListEditInfoAdapter(listInfo){ _, callback, action ->
                doingActionClick(callback,action)
            }
            requireView().findViewById<RecyclerView>(R.id.rvEditInfo)?.apply {
                this.setRecycledViewPool(recycledViewPool)
                // With no item animator, notifyItemChanged(1) rebinds the personal info row
                // without a change animation.
                this.itemAnimator = null
                this.layoutManager = LinearLayoutManager(this.context,RecyclerView.VERTICAL,false)
                this.adapter = adapterInfo
            }
        }else {
            adapterInfo.notifyDataSetChanged()
        }
    }

    /**
     * The picker opens on today's date. The chosen day is written into the same Calendar, so the
     * current time of day is kept, and the result is stored in both the profile and row 1. Only
     * that row is then redrawn.
     */
    internal fun showDateTimePicker() {
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]
        val datePickerDialog = context?.let {
            DatePickerDialog(
                it,{ _: DatePicker, mYear: Int, mMonth: Int, mDay: Int ->
                    calendar[mYear, mMonth] = mDay
                    // The birthday is kept in epoch seconds, for example 1,000,000,000,000 ms
                    // becomes 1,000,000,000 s.
                    val dateVal = calendar.timeInMillis / 1000
                    val info = getMyProfile()
                    info?.birthday = dateVal
                    (
                            listInfo.filterIsInstance<ItemListInfoData>()[1]
                    as? ItemListInfoData.ItemPersonalInfo)?.apply {
                        this.data?.birthday = dateVal
                    }
                    adapterInfo.notifyItemChanged(1)
                }, year, month, day)
        }
        // TimeInSecond.YEAR.value is in seconds, so it is multiplied by 1000 before being taken
        // from the current time in milliseconds. Dates after that limit cannot be picked.
        datePickerDialog?.datePicker?.maxDate = Date().time  - ConstantsValue.TimeInSecond.YEAR.value *1000
        datePickerDialog?.show()
    }

    internal fun showPopupMenu(menuId : Int,v: View,data: CallBackData){
        // The popup is built from MenuBuilder and MenuPopupHelper under popup_menu_themes and is
        // aligned to the end edge of the clicked row view.
        val ctx: Context = ContextThemeWrapper(context, R.style.popup_menu_themes)
        val menuBuilder = MenuBuilder(ctx)
        val inflater = MenuInflater(ctx)
        inflater.inflate(menuId, menuBuilder)
        val optionsMenu = MenuPopupHelper(ctx, menuBuilder, v, false, 0, R.style.popup_menu_themes)
        optionsMenu.setGravity(Gravity.END)
        // callback is in charge of menu item interactions
        optionsMenu.show()
        // Each choice writes a gender code string to both the stored profile and row 1: male is
        // "1", female is "2" and other is "3". The Done button later parses this code with toInt.
        menuBuilder.setCallback(object : MenuBuilder.Callback {
            override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
                // handle menu item clicks here
                val info = getMyProfile()
                info?.let {
                    when(item.itemId) {
                        R.id.menuFemale -> {
                            Log.d("EDIT INFO FRAGMENT", "female has been clicked")
                            info.gender = "2"
                            (
                                    listInfo.filterIsInstance<ItemListInfoData>()[1]
                                    as? ItemListInfoData.ItemPersonalInfo)?.apply {
                                this.data?.gender = "2"
                            }
                            adapterInfo.notifyItemChanged(1)
                        }
                        R.id.menuMale -> {
                            Log.d("EDIT INFO FRAGMENT", "male has been clicked")
                            info.gender = "1"
                            (
                                    listInfo.filterIsInstance<ItemListInfoData>()[1]
                                    as? ItemListInfoData.ItemPersonalInfo)?.apply {
                                this.data?.gender = "1"
                            }
                            adapterInfo.notifyItemChanged(1)
                        }
                        R.id.menuOther -> {
                            Log.d("EDIT INFO FRAGMENT", "other has been clicked")
                            info.gender = "3"
                            (
                                    listInfo.filterIsInstance<ItemListInfoData>()[1]
                                            as? ItemListInfoData.ItemPersonalInfo)?.apply {
                                this.data?.gender = "3"
                            }
                            adapterInfo.notifyItemChanged(1)
                        }
                    }
                }
                // Returning true marks the item as handled, even when no profile was stored and
                // nothing changed.
                return true
            }

            override fun onMenuModeChange(menu: MenuBuilder) {}
        })
        optionsMenu.show()
    }

    /**
     * When the keyboard is shown, the container height becomes the screen height minus the
     * keyboard height, for example 2000 − 800 = 1200 px. When it is hidden, the height goes back
     * to the full screen height. requestLayout applies the new height.
     */
    override fun vIsDisplayKeyboard(isDisplay: Boolean, heightKeyboard: Int) {
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val screenHeight: Int = displayMetrics.heightPixels
        val clEditInfoContainer = requireView().findViewById<ConstraintLayout>(R.id.clEditInfoContainer)
        val params = clEditInfoContainer?.layoutParams
        if (isDisplay) {
            params?.height = screenHeight - heightKeyboard
        } else {
            params?.height = screenHeight
        }
        clEditInfoContainer?.requestLayout()
    }
}
