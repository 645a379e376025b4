package app.deli.com.snapble.ui.main.ecom_order

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.ecom_my_order.view.EcomMyOrderFragment
import app.deli.com.snapble.ui.main.ecom_order.view.EcomOrderFragment
import app.deli.com.snapble.ui.main.explore.Screens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h2400dp") // a tall screen: the order button's row is laid out
class EcomOrderFragmentTest {

    @Test
    fun checkOutMakesAnOrder() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pass1234", register = true)
        Screens.send("POST", "/ecom/product/add_cart", """{"products":[{"product_id":"prd1","quantity":1,"properties_selected":[]}]}""")
        Screens.send("POST", "/ecom/user/add_delivery_address", """{"name":"Tester","phone":"0900000999","address":"1 Test Street","country_id":"co1","city_id":"ci1","district_id":"di1","ward_id":"wa1"}""")
        main.vOpenEcomOrderFragment()
        val order = Screens.showing<EcomOrderFragment>(main, "Padded winter jacket")
        val list = order.requireView().findViewById<RecyclerView>(R.id.rvContainer)
        val bottom = AppHost.waitFor { list.findViewHolderForAdapterPosition(2) }.itemView
        // One discounted jacket: the total to pay is the price its row shows (as its product page does), and the order stores that total.
        val total = bottom.findViewById<TextView>(R.id.tvPrice).text.toString()
        assertEquals(total, list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.tvPrice).text.toString())
        bottom.findViewById<View>(R.id.btnOrder).findViewById<View>(R.id.btnChild).performClick()
        AppHost.waitFor { SeedLogin.server("/ecom/user/orders").takeIf { "\"code\":\"OD" in it } }
        check("Padded winter jacket" !in SeedLogin.server("/ecom/cart"))
        // The success sheet's "View order" opens My orders, whose order row opens the order's detail sheet.
        val next = AppHost.waitFor { main.findViewById<View>(R.id.btnNext)?.takeIf { it.isShown } }
        AppHost.show(main, "order_success")
        next.findViewById<View>(R.id.btnChild).performClick()
        val orders = Screens.showing<EcomMyOrderFragment>(main, total)
        AppHost.waitFor { orders.requireView().findViewById<RecyclerView>(R.id.rvEcommerce).findViewHolderForAdapterPosition(0) }.itemView.performClick()
        Screens.showing<EcomMyOrderFragment>(main, "Order #")
        val detail = Screens.showing<EcomMyOrderFragment>(main, "Padded winter jacket")
        // The jacket's line in the detail shows the price paid, the order's total for one jacket.
        val line = AppHost.all(detail.requireView().findViewById(R.id.btmMyOrder)).first { it.id == R.id.tvPrice } as TextView
        assertEquals(total, line.text.toString())
    }
}
