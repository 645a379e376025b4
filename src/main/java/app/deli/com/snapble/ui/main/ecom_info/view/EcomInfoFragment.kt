/*
 * Shows the user's saved e-commerce addresses in a list and a sliding bottom panel for adding or
 * editing one, where the country, city, district and ward are picked one level after another. The
 * injected presenter does the server work: `initApi` loads the address list, and results come back
 * through `vRefreshGeneralData` (lists) or `vRefreshApiResponse` (status codes), each keyed by an
 * endpoint name string. Clicks from list rows and from the panel all go to `doingActionClick`,
 * which turns them into presenter requests. The panel `btmInfo` is shown and hidden inside
 * `clEcomInfo` by `toggleInfoBottom`. `initAdapter` must run before any address list arrives,
 * because `adapterInfo` is lateinit and reading it earlier throws.
 */
package app.deli.com.snapble.ui.main.ecom_info.view

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionManager
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.deal.CategoryData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.view.fragment.CoreFragment
import app.deli.com.snapble.ui.main.ecom_info.adapter.EcomInfoAdapter
import app.deli.com.snapble.ui.main.ecom_info.contract.IEcomInfoContract
import app.deli.com.snapble.ui.main.ecom_info.custom.BottomEcomInfo
import app.deli.com.snapble.ui.main.ecom_info.custom.TypeCountry
import app.deli.com.snapble.ui.main.ecom_info.data.request.EcomCountryRequest
import app.deli.com.snapble.ui.main.ecom_info.data.response.EcomAddressData
import app.deli.com.snapble.ui.main.ecom_info.presenter.EcomInfoPresenter
import app.deli.com.snapble.ui.main.explore.custom.CustomButtonExplore
import app.deli.com.snapble.ui.main.explore_ecommerce.data.EcomInfoData
import app.deli.com.snapble.ui.main.explore_ecommerce.data.request.EcomRequest
import app.deli.com.snapble.ui.main.explore_merchant_detail.custom.CustomExploreDetailHeader
import app.deli.com.snapble.util.constants.AppConstants
import com.github.dhl.linkablelog.Log
import javax.inject.Inject

class EcomInfoFragment : CoreFragment(), IEcomInfoView {
    // region variable
    @Inject
    lateinit var presenter: EcomInfoPresenter<IEcomInfoView, IEcomInfoContract>

    /**
     * Set only in `initAdapter`. Its `size` also decides whether a newly added address is sent as
     * the default.
     */
    lateinit var adapterInfo: EcomInfoAdapter
    // end region

    companion object {
        /**
         * Serves both as the fragment tag and as the log tag for the id traces below.
         */
        val TAG: String = EcomInfoFragment::class.java.simpleName

        fun newInstance(): EcomInfoFragment {
            return EcomInfoFragment()
        }
    }

    //region implementation
    override fun getTagFragment(): String {
        return TAG
    }

    override fun initPresenter() {
        // Attaches this fragment as the view, so the presenter's results reach the `vRefresh...`
        // callbacks.
        presenter.onAttach(this)
    }

    override fun removePresenter() {
        presenter.also {
            it.onDetach()
        }
    }

    override suspend fun initApi() {
        // The result is delivered later to `vRefreshGeneralData` under
        // "ENDPOINT_SERVER_GET_ECOM_LIST_ADDRESS_USER", which fills the adapter.
        presenter.pPerformServerGetListAddressUser()
    }

    override fun refreshLayout() {
        // `requireView` throws if the view is not created yet, so this relies on being called
        // after inflation.
        this.requireView().findViewById<CustomExploreDetailHeader>(R.id.ecomHeader)?.also {
            it.setTitle(resources.getString(R.string.lb_deli_info))
        }
    }

    override fun initAdapter() {
        // Starts with an empty list. The row position passed to the callback is ignored, so
        // `doingActionClick` works only from the callback data and action.
        adapterInfo = EcomInfoAdapter(arrayListOf()) { _, data, action ->
            doingActionClick(data, action)
        }
        this.requireView().findViewById<RecyclerView>(R.id.rvInfo)?.also {
            it.setRecycledViewPool(it.recycledViewPool)
            // Vertical and not reversed, so addresses appear in the order the adapter holds them.
            it.layoutManager = LinearLayoutManager(
                it.context,
                RecyclerView.VERTICAL,
                false
            )
            it.adapter = adapterInfo
        }
    }

    override fun initListener() {
        this.requireView().findViewById<CustomExploreDetailHeader>(R.id.ecomHeader)?.also {
            it.onBackPress {
                vOnClickedBack()
            }
        }

        // "Add location" binds the panel's callback, slides the panel in, and then asks for
        // countries to start the selection chain at its top level.
        this.requireView().findViewById<CustomButtonExplore>(R.id.btnAddLocation)?.also {
            it.setOnClickListener {
                this.requireView().findViewById<BottomEcomInfo>(R.id.btmInfo)?.also {
                    // Binding before the panel is shown means any selection made in it is already
                    // routed to `doingActionClick`.
                    it.initData { _, data, action ->
                        doingActionClick(data, action)
                    }
                }

                toggleInfoBottom(
                    this.requireView().findViewById(R.id.btmInfo),
                    this.requireView().findViewById(R.id.clEcomInfo),
                    true,
                    300L
                )

                // A param built with no arguments requests the full country list; the reply
                // arrives as "ENDPOINT_SERVER_GET_LIST_COUNTRIES".
                presenter.pPerformServerGetListCountries(
                    EcomCountryRequest.EcomCountryParam()
                )
            }
        }
    }

    override fun initData() {
        // do Nothing
    }

    override fun getInflateView(): Int {
        return R.layout.layout_ecom_info_fragment
    }

    /**
     * `beginDelayedTransition` has to come before the visibility change so the transition records
     * the before and after states and animates between them. For example, `show = true` with 300L
     * slides the target up from the bottom over 300 ms, slowing as it ends. `GONE` also frees the
     * panel's layout space once hidden.
     */
    fun toggleInfoBottom(
        target: View,
        parent: ViewGroup,
        show: Boolean,
        duration: Long
    ) {
        val transition: Transition = Slide(Gravity.BOTTOM)
        transition.duration = duration
        transition.addTarget(target)
        transition.interpolator = DecelerateInterpolator()
        TransitionManager.beginDelayedTransition(parent, transition)
        target.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun initMenuTop() {
        // do Nothing
    }

    override fun initShrinkClick() {
        // do Nothing
    }

    /**
     * Each branch first checks for the success code. A `result` that is null, not an Int, or a
     * different code leaves the screen unchanged. Endpoint names not listed are ignored.
     */
    override fun vRefreshApiResponse(method: String, result: Any?) {
        when (method) {
            "ENDPOINT_SERVER_POST_ECOM_ADD_ADDRESS_USER" -> {
                // After a successful add, the list is reloaded from the server rather than patched
                // locally, and the panel is closed.
                if ((result as? Int) == AppConstants.CodeActionActivityResult.API_SUCCESS.code) {
                    presenter.pPerformServerGetListAddressUser()

                    toggleInfoBottom(
                        this.requireView().findViewById(R.id.btmInfo),
                        this.requireView().findViewById(R.id.clEcomInfo),
                        false,
                        300L
                    )
                }
            }

            "ENDPOINT_SERVER_PUT_ECOM_EDIT_ADDRESS_USER" -> {
                // A successful edit is handled the same way as an add: the list is reloaded and
                // the panel is hidden.
                if ((result as? Int) == AppConstants.CodeActionActivityResult.API_SUCCESS.code) {
                    presenter.pPerformServerGetListAddressUser()

                    toggleInfoBottom(
                        this.requireView().findViewById(R.id.btmInfo),
                        this.requireView().findViewById(R.id.clEcomInfo),
                        false,
                        300L
                    )
                }
            }

            "ENDPOINT_SERVER_PUT_SET_DEFAULT_ADDRESS" -> {
                if ((result as? Int) == AppConstants.CodeActionActivityResult.API_SUCCESS.code) {
                    // Once the chosen address has become the default, the screen is left.
                    vOnClickedBack()
                }
            }

            "ENDPOINT_SERVER_DELETE_ECOM_DELETE_ADDRESS_USER" -> {
                if ((result as? Int) == AppConstants.CodeActionActivityResult.API_SUCCESS.code) {
                    // A successful delete reloads the list and hides the panel, whether or not the
                    // panel was open.
                    presenter.pPerformServerGetListAddressUser()

                    toggleInfoBottom(
                        this.requireView().findViewById(R.id.btmInfo),
                        this.requireView().findViewById(R.id.clEcomInfo),
                        false,
                        300L
                    )
                }
            }

            else -> {}
        }
    }

    /**
     * The casts below check only that `list` is a List. Element types are not checked at runtime,
     * so a wrong element type would fail only when an element is read.
     */
    override fun <T> vRefreshGeneralData(method: String, list: List<T>, vararg options: Any?) {
        when (method) {
            "ENDPOINT_SERVER_GET_LIST_COUNTRIES" -> {
                var countryList = list as MutableList<CategoryData>

                Log.d(TAG, "country_id - ${countryList.firstOrNull()?.id}")

                // When there is exactly one country, its id is stored as the panel's COUNTRY
                // selection so the user need not pick it. For example, a single entry with id 5
                // calls `updateLocalId(COUNTRY, 5)`; with a null id nothing is stored. This branch
                // does not itself request cities.
                if (countryList.size == 1) {
                    countryList[0].id?.also {
                        this.requireView().findViewById<BottomEcomInfo>(R.id.btmInfo)?.also {
                            it.updateLocalId(
                                TypeCountry.COUNTRY.name,
                                countryList[0].id!!
                            )
                        }
                    }
                }

                // The panel receives the whole country list for any size, including an empty list.
                this.requireView().findViewById<BottomEcomInfo>(R.id.btmInfo)?.also {
                    it.fetchData(
                        TypeCountry.COUNTRY,
                        countryList
                    )
                }
            }

            "ENDPOINT_SERVER_GET_LIST_CITIES" -> {
                // Cities arrive after a country is picked in the panel, and they fill the CITY
                // level.
                var cityList = list as MutableList<CategoryData>

                this.requireView().findViewById<BottomEcomInfo>(R.id.btmInfo)?.also {
                    it.fetchData(
                        TypeCountry.CITY,
                        cityList
                    )
                }
            }

            "ENDPOINT_SERVER_GET_LIST_DISTRICTS" -> {
                // Districts arrive after a city is picked, and they fill the DISTRICT level.
                var districtList = list as MutableList<CategoryData>

                this.requireView().findViewById<BottomEcomInfo>(R.id.btmInfo)?.also {
                    it.fetchData(
                        TypeCountry.DISTRICT,
                        districtList
                    )
                }
            }

            "ENDPOINT_SERVER_GET_LIST_WARDS" -> {
                // Wards arrive after a district is picked, and they fill the WARD level, which is
                // the last one.
                var wardList = list as MutableList<CategoryData>

                this.requireView().findViewById<BottomEcomInfo>(R.id.btmInfo)?.also {
                    it.fetchData(
                        TypeCountry.WARD,
                        wardList
                    )
                }
            }

            "ENDPOINT_SERVER_GET_ECOM_LIST_ADDRESS_USER" -> {
                var listAddressData = list as MutableList<EcomAddressData>

                // Receives the list both on first load and after each successful add, edit or
                // delete.
                adapterInfo.addNewData(listAddressData)
            }

            else -> {}
        }
    }

    override fun doingActionClick(callback: CallBackData?, action: ActionClick?) {
        // All handling runs inside `defaultDelayAction`. A null `callback` does nothing, and each
        // `return@defaultDelayAction` leaves only this lambda, dropping the click.
        defaultDelayAction {
            callback?.also {
                when (action) {
                    // nếu là hành động cập nhật địa chỉ
                    ActionClick.ACTION_EDIT_ECOM_ADDRESS -> {
                        // Both the form data and the address id in `value1` are required; if
                        // either is missing, no request is sent.
                        val data = it.data as? EcomInfoData ?: return@defaultDelayAction
                        val addressId = it.value1 ?: return@defaultDelayAction

                        presenter.pPerformServerPutAddressUser(
                            addressId, request = EcomRequest.EcomUserParam(
                                name = data.name,
                                phone = data.phone,
                                address = data.address,
                                wardId = data.wardId,
                                districtId = data.districtId,
                                cityId = data.cityId,
                                countryId = data.countryId,
                                isDefault = data.isDefault
                            )
                        )
                    }

                    // Opens the panel filled with an existing address, then requests countries so
                    // the top level of the selection chain is populated.
                    ActionClick.ACTION_EDIT_ECOM_INFO -> {
                        val data = it.data as? EcomAddressData

                        data?.also {
                            this.requireView().findViewById<BottomEcomInfo>(R.id.btmInfo)?.also {
                                it.initEditData(data) { _, callbackData, clickAction ->
                                    doingActionClick(callbackData, clickAction)
                                }
                            }

                            toggleInfoBottom(
                                this.requireView().findViewById(R.id.btmInfo),
                                this.requireView().findViewById(R.id.clEcomInfo),
                                true,
                                300L
                            )

                            presenter.pPerformServerGetListCountries(
                                EcomCountryRequest.EcomCountryParam()
                            )
                        }
                    }

                    // thực hiện thêm mới địa chỉ
                    ActionClick.ACTION_ADD_ECOM_INFO -> {
                        // Without form data, nothing is posted.
                        val data = it.data as? EcomInfoData ?: return@defaultDelayAction

                        // Arguments are positional, and the last one is the default flag. It is 1
                        // when the list is empty, so the first address becomes the default, and 0
                        // otherwise. For example, with three rows it is 0.
                        presenter.pPerformServerPostAddress(
                            EcomRequest.EcomUserParam(
                                data.name,
                                data.phone,
                                data.address,
                                data.wardId,
                                data.districtId,
                                data.cityId,
                                data.countryId,
                                if (adapterInfo.size == 0) 1 else 0
                            )
                        )
                    }

                    // Hides the panel without clearing it or sending any request.
                    ActionClick.ACTION_CLOSE_ECOM_INFO -> {
                        val bottomInfo = this.requireView().findViewById<BottomEcomInfo>(R.id.btmInfo)
                        val viewParent = this.requireView().findViewById<ConstraintLayout>(R.id.clEcomInfo)

                        toggleInfoBottom(
                            bottomInfo,
                            viewParent,
                            false,
                            300L
                        )
                    }

                    // nếu là hành động thay đổi giá trị trên local country
                    ActionClick.ACTION_SELECT_ECOM_SPINNER -> {
                        // Each level stores its id in the panel and requests the next level. For
                        // example, picking city id 12 stores CITY = 12 and requests districts with
                        // `cityId = 12`; the reply then fills DISTRICT. A `type` that matches no
                        // level does nothing.
                        val typeSelective = it.type
                        val idSelective = it.value1 ?: return@defaultDelayAction

                        when {
                            // nếu type là COUNTRY
                            (typeSelective == TypeCountry.COUNTRY.type) -> {
                                // Choosing a country requests its cities, whose reply is handled
                                // under "ENDPOINT_SERVER_GET_LIST_CITIES".
                                Log.d(TAG, "country_id - $idSelective")

                                this.requireView().findViewById<BottomEcomInfo>(R.id.btmInfo)?.also {
                                    it.updateLocalId(TypeCountry.COUNTRY.name, idSelective)
                                }

                                // thực hiện gọi dữ liệu dựa trên dữ liệu country
                                presenter.pPerformServerGetListCities(
                                    EcomCountryRequest.EcomCountryParam(countryId = idSelective)
                                )
                            }

                            (typeSelective == TypeCountry.CITY.type) -> {
                                // Choosing a city requests its districts.
                                Log.d(TAG, "city_id - $idSelective")

                                this.requireView().findViewById<BottomEcomInfo>(R.id.btmInfo)?.also {
                                    it.updateLocalId(TypeCountry.CITY.name, idSelective)
                                }

                                // thực hiện gọi dữ liệu dựa trên dữ liệu city
                                presenter.pPerformServerGetListDistricts(
                                    EcomCountryRequest.EcomCountryParam(cityId = idSelective)
                                )
                            }

                            (typeSelective == TypeCountry.DISTRICT.type) -> {
                                // Choosing a district requests its wards.
                                Log.d(TAG, "district_id - $idSelective")

                                this.requireView().findViewById<BottomEcomInfo>(R.id.btmInfo)?.also {
                                    it.updateLocalId(TypeCountry.DISTRICT.name, idSelective)
                                }

                                // thực hiện gọi dữ liệu dựa trên dữ liệu district
                                presenter.pPerformServerGetListWards(
                                    EcomCountryRequest.EcomCountryParam(districtId = idSelective)
                                )
                            }

                            (typeSelective == TypeCountry.WARD.type) -> {
                                // A ward is the last level, so only its id is stored and no
                                // request is sent.
                                Log.d(TAG, "ward_id - $idSelective")

                                this.requireView().findViewById<BottomEcomInfo>(R.id.btmInfo)?.also {
                                    it.updateLocalId(TypeCountry.WARD.name, idSelective)
                                }
                            }
                        }
                    }

                    ActionClick.ACTION_DELETE_ECOM_ADDRESS -> {
                        // The result comes back under the delete endpoint, where success reloads
                        // the list.
                        val addressId = it.value1 ?: return@defaultDelayAction

                        // thực hiện xóa địa chỉ user
                        presenter.pPerformServerDeleteAddressUser(addressId)
                    }

                    ActionClick.ACTION_SELECT_ECOM_INFO -> {
                        // Only a row that is not yet default (position carries isDefault) is set as default.
                        if (it.position == 0) {
                            // The id to promote comes from `value1`; success is handled under
                            // "ENDPOINT_SERVER_PUT_SET_DEFAULT_ADDRESS", which leaves the screen.
                            val dataId = it.value1 ?: return@defaultDelayAction

                            presenter.pPerformServerPutSetDefaultAddress(addressId = dataId)
                        }
                    }

                    else -> {}
                }
            }
        }
    }
    //endregion
}
