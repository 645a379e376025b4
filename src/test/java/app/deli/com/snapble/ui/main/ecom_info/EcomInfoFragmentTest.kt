package app.deli.com.snapble.ui.main.ecom_info

import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.deal.CategoryData
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.ecom_info.view.EcomInfoFragment
import app.deli.com.snapble.ui.main.explore.Screens
import app.deli.com.snapble.ui.main.explore.custom.CustomButtonExplore
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h2400dp")
class EcomInfoFragmentTest {

    /** On the delivery info screen a user opens the add sheet, fills it, picks the second country, and adds: the server stores the address with the city, district and ward its pickers then show; a second address added in the same visit is stored with its own. */
    @Test
    fun addressIsAdded() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pass1234", register = true)
        main.vOpenEcomInfoFragment()
        val f = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<EcomInfoFragment>().lastOrNull()?.takeIf { it.isVisible } }
        AppHost.settle()
        assertEquals(main.getString(R.string.lb_add_new_address), f.requireView().findViewById<CustomButtonExplore>(R.id.btnAddLocation).text)
        val sheet = f.requireView().findViewById<View>(R.id.btmInfo)
        fun picker(id: Int) = sheet.findViewById<View>(id).findViewById<AppCompatSpinner>(R.id.spEcom)
        fun shown(id: Int) = (picker(id).selectedItem as? CategoryData)?.name
        // Add opens the sheet, which the user fills. Its pickers first fill for the first country, down to its wards; the
        // user then picks [place] in the picker [level], and the levels under it show their first places without more taps.
        fun fill(name: String, phone: String, address: String, level: Int, place: String, ward: String) {
            f.requireView().findViewById<View>(R.id.btnAddLocation).findViewById<View>(R.id.btnChild).performClick()
            sheet.findViewById<EditText>(R.id.edt_customer).setText(name)
            sheet.findViewById<EditText>(R.id.edt_phone).setText(phone)
            sheet.findViewById<EditText>(R.id.edt_address).setText(address)
            AppHost.waitFor { shown(R.id.spWard) }
            AppHost.settle(1)
            val p = picker(level)
            p.setSelection((0 until p.adapter.count).first { (p.adapter.getItem(it) as CategoryData).name == place })
            AppHost.waitFor { shown(R.id.spWard)?.takeIf { it == ward } }
            AppHost.settle(1)
        }
        fill("Lan Tran", "0900000888", "7 Garden Lane", R.id.spCountry, "Example Land", "Central Ward")
        AppHost.show(main, "address_sheet")
        sheet.findViewById<View>(R.id.btnAddLocation).findViewById<View>(R.id.btnChild).performClick()
        val stored = AppHost.waitFor { SeedLogin.server("/ecom/user/delivery_address").takeIf { "7 Garden Lane" in it } }
        for (id in listOf("co2", "ci3", "di4", "wa6")) assertTrue(stored, "\"id\":\"$id\"" in stored)
        val list = Screens.showing<EcomInfoFragment>(main, "7 Garden Lane").requireView().findViewById<RecyclerView>(R.id.rvInfo)
        // A second address in the same visit: the sheet opens again and fills for the first country, where the user picks its second city.
        fill("Minh Le", "0900000777", "9 River Road", R.id.spCity, "Sample Town", "River Ward")
        AppHost.show(main, "address_sheet_second")
        val pickers = listOf(R.id.spCountry, R.id.spCity, R.id.spDistrict, R.id.spWard).map { shown(it) }
        sheet.findViewById<View>(R.id.btnAddLocation).findViewById<View>(R.id.btnChild).performClick()
        // Each address is stored with its own country, city, district and ward: the second with those its pickers showed.
        val addresses = JSONObject(AppHost.waitFor { SeedLogin.server("/ecom/user/delivery_address").takeIf { "9 River Road" in it } }).getJSONObject("data").getJSONArray("list")
        fun places(address: String) = (0 until addresses.length()).map { addresses.getJSONObject(it) }.first { it.getString("address") == address }
            .let { a -> listOf("country", "city", "district", "ward").map { a.getJSONObject(it).getString("name") } }
        assertEquals(listOf("Example Land", "Testville", "Centre", "Central Ward"), places("7 Garden Lane"))
        assertEquals(listOf("Vietnam", "Sample Town", "Old Quarter", "River Ward"), pickers)
        assertEquals(pickers, places("9 River Road"))
        // The row's Edit opens the sheet filled with the address, with its save and delete buttons.
        AppHost.waitFor { list.findViewHolderForAdapterPosition(0) }.itemView.findViewById<View>(R.id.icEditInfo).findViewById<View>(R.id.clChildIcon).performClick()
        AppHost.waitFor { sheet.findViewById<View>(R.id.btnDeleteLocation)?.takeIf { it.isShown } }
        AppHost.settle(1)
        AppHost.show(main, "address_edit_sheet")
        assertEquals("7 Garden Lane", sheet.findViewById<EditText>(R.id.edt_address).text.toString())
    }
}
