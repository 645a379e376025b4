package app.deli.com.snapble.ui.main.explore

import app.deli.com.snapble.AppHost
import app.deli.com.snapble.ui.main.SeedLogin
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProbeTest {
    fun probe(name: String, open: (app.deli.com.snapble.ui.main.act_main.view.MainActivity) -> Unit) {
        val main = SeedLogin.main()
        try {
            open(main)
            repeat(40) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(20) }
            val f = main.supportFragmentManager.fragments.last()
            println("PROBE $name ${f.javaClass.simpleName} ${main.supportFragmentManager.fragments.map{it.javaClass.simpleName}}: ${Screens.texts(f.view).filter{it.isNotBlank()}.take(40)}")
            AppHost.show(main, "probe-$name")
        } catch (e: Throwable) { println("PROBE $name FAILED"); e.printStackTrace(System.out) }
    }
    @Test fun explore() = probe("explore") { it.vOpenExploreFragment() }
    @Test fun deal() = probe("deal") { it.vOpenExploreDealDetail("pr1") }
    @Test fun challenge() = probe("challenge") { it.vOpenChallengeFromExplore("ch1") }
    @Test fun event() = probe("event") { it.vOpenExploreEventFragment("ev1") }
    @Test fun merchant() = probe("merchant") { it.vOpenExploreMerchantFragment("pa1") }
    @Test fun ecom() = probe("ecom") { it.vOpenEcommerceFragment() }
    @Test fun golden() = probe("golden") { it.vOpenGoldenBallResultFragment("ev3") }
    @Test fun myorder() = probe("myorder") { it.vOpenEcomMyOrderFragment() }
    @Test fun order() = probe("order") { it.vOpenEcomOrderFragment() }
    @Test fun info() = probe("info") { it.vOpenEcomInfoFragment() }
    @Test fun cart() = probe("cart") { it.vOpenCartDetailFragment("prd1") }
}
