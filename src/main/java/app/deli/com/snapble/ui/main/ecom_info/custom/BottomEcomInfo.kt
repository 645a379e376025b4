/*
 * Provides a panel, inflated from layout_bottom_ecom_info, that collects a name, phone, street
 * address and four location selections. It reports every user action through a single
 * onActionClick callback instead of acting on it. A host calls initData for a new address or
 * initEditData to edit an existing one; both reset the text fields, give the country, city,
 * district and ward spinners empty lists, and wire the buttons. The host then fills the spinners
 * through fetchData and records chosen ids through updateLocalId, and the save button reads those
 * ids back from localId to build an EcomInfoData payload.
 */
package app.deli.com.snapble.ui.main.ecom_info.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.deal.CategoryData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.ui.main.ecom_info.data.response.EcomAddressData
import app.deli.com.snapble.ui.main.explore.custom.CustomButtonExplore
import app.deli.com.snapble.ui.main.explore_ecommerce.data.EcomInfoData
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

import com.github.dhl.linkablelog.Log
import com.google.android.material.textfield.TextInputEditText

class BottomEcomInfo constructor(
    context: Context, attrs: AttributeSet
) : CustomView(context, attrs) {

    /**
     * Holds the selected id for each location level, keyed by TypeCountry name such as CITY.
     * Neither init method nor clearSearch empties it, so an id recorded in an earlier session
     * stays until updateLocalId overwrites it.
     */
    private val localId = mutableMapOf<String, String>()

    private fun getLocalId(key: String) = localId[key]

    /**
     * A repeated key replaces the earlier id, so only the latest choice for each level reaches the
     * payload.
     */
    fun updateLocalId(key: String, id: String) {
        localId[key] = id
    }

    init {
        // Attaches the layout's children to this view at construction, which the findViewById
        // lookups in every later method depend on.
        FrameLayout.inflate(
            context,
            R.layout.layout_bottom_ecom_info,
            this as ViewGroup
        )
    }

    fun initEditData(
        addressData: EcomAddressData,
        onActionClick: ((View, CallBackData, ActionClick) -> Unit)
    ) {
        // Clear data
        clearSearch()
        // clearSearch runs first so the setText calls below are what remain; reversing the order
        // would blank the loaded name, phone and address. The delete button is shown here and
        // hidden by initData, because the same view serves both modes.
        findViewById<CustomButtonExplore>(R.id.btnDeleteLocation)?.toVisible()
        findViewById<CustomButtonExplore>(R.id.btnDeleteLocation)?.text =
            resources.getString(R.string.lb_delete_address)
        findViewById<CustomButtonExplore>(R.id.btnAddLocation)?.text =
            resources.getString(R.string.lb_save_change)

        // Init data Country
        val countries = mutableListOf<CategoryData>()
        val cities = mutableListOf<CategoryData>()
        val districts = mutableListOf<CategoryData>()
        val wards = mutableListOf<CategoryData>()

        findViewById<TextInputEditText>(R.id.edt_customer)?.setText(addressData.name)
        findViewById<TextInputEditText>(R.id.edt_phone)?.setText(addressData.phone)
        findViewById<TextInputEditText>(R.id.edt_address)?.setText(addressData.address)

        // Each spinner gets a new empty list here; its items arrive later through fetchData.
        initCountryData(countries, onActionClick)
        initCityData(cities, onActionClick)
        initDistrictData(districts, onActionClick)
        initWardData(wards, onActionClick)

        findViewById<ConstraintLayout>(R.id.container)?.setOnClickListener {
            onActionClick(this, CallBackData(), ActionClick.ACTION_CLOSE_ECOM_INFO)
        }

        // Passes only the stored address id, so the host knows which address to delete without
        // reading the form.
        findViewById<CustomButtonExplore>(R.id.btnDeleteLocation).setOnClickListener {
            onActionClick(this, CallBackData(addressData.id), ActionClick.ACTION_DELETE_ECOM_ADDRESS)
        }

        // Make onActionClick for Button find->make->send (Position, data(if need), type of action)
        findViewById<CustomButtonExplore>(R.id.btnAddLocation)?.setOnClickListener {
            // Built at click time, so it captures whatever the fields and localId hold at that
            // moment. Missing ids become empty strings: if updateLocalId recorded CITY as 79 but
            // no ward was chosen, wardId is empty and cityId is 79. addressData.isDefault is
            // passed through unchanged.
            val data = EcomInfoData(
                isSelected,
                findViewById<TextInputEditText>(R.id.edt_customer)?.text.toString(),
                findViewById<TextInputEditText>(R.id.edt_phone)?.text.toString(),
                findViewById<TextInputEditText>(R.id.edt_address)?.text.toString(),
                getLocalId(TypeCountry.WARD.name) ?: "",
                getLocalId(TypeCountry.DISTRICT.name) ?: "",
                getLocalId(TypeCountry.CITY.name) ?: "",
                getLocalId(TypeCountry.COUNTRY.name) ?: "",
                addressData.isDefault
            )

            Log.d("btnAddLocation", "dataEcomInfo - ${data.wardId} - ${data.districtId} - ${data.cityId} - ${data.countryId}")

            // Sends addressData.id alongside the payload, which is what separates this edit action
            // from the add action in initData.
            onActionClick(
                this, 
                CallBackData(addressData.id, data = data), 
                ActionClick.ACTION_EDIT_ECOM_ADDRESS
            )
        }
    }

    fun initData(
        onActionClick: ((View, CallBackData, ActionClick) -> Unit)
    ) {
        // Clear data
        clearSearch()
        // Hides the delete button because a new address has nothing to remove.
        findViewById<CustomButtonExplore>(R.id.btnDeleteLocation)?.toGone()

        findViewById<CustomButtonExplore>(R.id.btnAddLocation)?.text =
            resources.getString(R.string.lb_add_new_address)
        // Zeroes the start margin only when the params are ConstraintLayout params; params of
        // other types are left as they are. initEditData does not set this margin back.
        findViewById<CustomButtonExplore>(R.id.btnAddLocation)?.layoutParams?.let {
            (it as? ConstraintLayout.LayoutParams)?.marginStart = 0
        }

        // Init data Country
        val countries = mutableListOf<CategoryData>()
        val cities = mutableListOf<CategoryData>()
        val districts = mutableListOf<CategoryData>()
        val wards = mutableListOf<CategoryData>()

        initCountryData(countries, onActionClick)
        initCityData(cities, onActionClick)
        initDistrictData(districts, onActionClick)
        initWardData(wards, onActionClick)

        findViewById<ConstraintLayout>(R.id.container)?.setOnClickListener {
            onActionClick(this, CallBackData(), ActionClick.ACTION_CLOSE_ECOM_INFO)
        }

        // Make onActionClick for Button find->make->send (Position, data(if need), type of action)
        findViewById<CustomButtonExplore>(R.id.btnAddLocation)?.setOnClickListener {
            // Always sends false as the first field and leaves out the default flag, so
            // EcomInfoData's own default value applies to it; location levels with no recorded id
            // become empty strings.
            val data = EcomInfoData(
                false,
                findViewById<TextInputEditText>(R.id.edt_customer)?.text.toString(),
                findViewById<TextInputEditText>(R.id.edt_phone)?.text.toString(),
                findViewById<TextInputEditText>(R.id.edt_address)?.text.toString(),
                getLocalId(TypeCountry.WARD.name) ?: "",
                getLocalId(TypeCountry.DISTRICT.name) ?: "",
                getLocalId(TypeCountry.CITY.name) ?: "",
                getLocalId(TypeCountry.COUNTRY.name) ?: ""
            )

            Log.d("btnAddLocation", "dataEcomInfo - ${data.wardId} - ${data.districtId} - ${data.cityId} - ${data.countryId}")

            // No address id goes into CallBackData here, unlike the edit path.
            onActionClick(
                this, 
                CallBackData(data = data), 
                ActionClick.ACTION_ADD_ECOM_INFO
            )
        }
    }

    /**
     * Each of these four helpers binds one spinner to its label string, its list and its
     * TypeCountry, and hands it the same callback; a spinner missing from the layout is skipped by
     * the safe call.
     */
    private fun initCountryData(
        countries: MutableList<CategoryData>,
        onActionClick: ((View, CallBackData, ActionClick) -> Unit)
    ) {
        findViewById<CustomEcomSpinner>(R.id.spCountry)?.initData(
            resources.getString(R.string.lb_country),
            countries,
            TypeCountry.COUNTRY,
            onActionClick
        )
    }

    private fun initCityData(
        cities: MutableList<CategoryData>,
        onActionClick: ((View, CallBackData, ActionClick) -> Unit)
    ) {
        findViewById<CustomEcomSpinner>(R.id.spCity)?.initData(
            resources.getString(R.string.lb_city),
            cities,
            TypeCountry.CITY,
            onActionClick
        )
    }

    private fun initDistrictData(
        districts: MutableList<CategoryData>,
        onActionClick: ((View, CallBackData, ActionClick) -> Unit)
    ) {
        findViewById<CustomEcomSpinner>(R.id.spDistrict)?.initData(
            resources.getString(R.string.lb_district),
            districts,
            TypeCountry.DISTRICT,
            onActionClick
        )
    }

    private fun initWardData(
        wards: MutableList<CategoryData>,
        onActionClick: ((View, CallBackData, ActionClick) -> Unit)
    ) {
        findViewById<CustomEcomSpinner>(R.id.spWard)?.initData(
            resources.getString(R.string.lb_ward),
            wards,
            TypeCountry.WARD,
            onActionClick
        )
    }

    /**
     * Routes a fetched list to the spinner of the matching level, for example a CITY list goes to
     * spCity; the list is passed on as given and is not copied here.
     */
    fun fetchData(
        typeCountry: TypeCountry,
        list: MutableList<CategoryData>
    ) {
        when(typeCountry) {
            TypeCountry.COUNTRY -> {
                findViewById<CustomEcomSpinner>(R.id.spCountry)?.fetchData(
                    list
                )
            }
            TypeCountry.CITY -> {
                findViewById<CustomEcomSpinner>(R.id.spCity)?.fetchData(
                    list
                )
            }
            TypeCountry.DISTRICT -> {
                findViewById<CustomEcomSpinner>(R.id.spDistrict)?.fetchData(
                    list
                )
            }
            TypeCountry.WARD -> {
                findViewById<CustomEcomSpinner>(R.id.spWard)?.fetchData(
                    list
                )
            }
        }
    }

    /**
     * Resets only the three text fields; spinner contents and the ids in localId are left
     * untouched.
     */
    private fun clearSearch() {
        findViewById<TextInputEditText>(R.id.edt_customer)?.setText("")
        findViewById<TextInputEditText>(R.id.edt_phone)?.setText("")
        findViewById<TextInputEditText>(R.id.edt_address)?.setText("")
    }

    override fun hideAllViews() {

    }
}
