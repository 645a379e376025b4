/*
 * Shows the app info screen and wires its rows to actions, with no data to load. The presenter is
 * attached with this fragment as its view in initPresenter and detached in removePresenter. The
 * terms and privacy rows load a page into the shared bottomWebView and slide it up over clAppInfo
 * through toggleInfoBottom, and a click on clBottomWebView slides it back down. The contact row
 * opens a dialog whose callback picks email, phone or website, and the rate row opens the store
 * listing.
 */
package app.deli.com.snapble.ui.main.app_info.view

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.transition.Slide
import androidx.transition.TransitionManager
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.view.fragment.CoreFragment
import app.deli.com.snapble.ui.main.app_info.contract.IAppInfoContract
import app.deli.com.snapble.ui.main.app_info.presenter.AppInfoPresenter
import app.deli.com.snapble.ui.main_chat.home_chat.custom.CustomDialogChat
import app.deli.com.snapble.ui.main_chat.home_chat.custom.TypeClickSnapbleInfo
import app.deli.com.snapble.util.UtilK
import kotlinx.android.synthetic.main.layout_app_info_fragment.*
import javax.inject.Inject

class AppInfoFragment : CoreFragment(), IAppInfoView {

    /**
     * Dagger fills this with the concrete presenter class; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: AppInfoPresenter<IAppInfoView, IAppInfoContract>

    companion object {
        // The class's simple name, returned by getTagFragment as this fragment's tag.
        val TAG: String = AppInfoFragment::class.java.simpleName
        private const val urlChPlay = "https://play.google.com/store/apps/details?id=app.deli.com.snapble"
        private const val urlCondition = "https://vendor.example/policy.html"
        private const val urlTerm = "https://vendor.example/term_condition.html"

        fun newInstance(): AppInfoFragment {
            return AppInfoFragment()
        }
    }

    override fun getTagFragment(): String {
        return TAG
    }

    override fun getInflateView(): Int {
        return R.layout.layout_app_info_fragment
    }

    /**
     * Animates a visibility change of layout alone as a slide from the bottom edge, decelerating
     * over duration milliseconds; isVisible false sets GONE, so the panel also stops taking layout
     * space.
     */
    private fun toggleInfoBottom(layout: View, parentLayout: ViewGroup, isVisible: Boolean, duration: Long) {
        val bottomSlide = Slide(Gravity.BOTTOM)
        bottomSlide.run {
            this.duration = duration
            addTarget(layout)
            interpolator = DecelerateInterpolator()
        }
        // This must come before the visibility change, because the transition records the starting
        // state here; set afterwards, the view would jump without animation.
        TransitionManager.beginDelayedTransition(parentLayout, bottomSlide)
        layout.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun refreshLayout() {
        // Clicking the container slides the web view panel back down, using the same 300 ms that
        // the terms and privacy rows use to show it.
        clBottomWebView?.let {
            it.setOnClickListener {
                toggleInfoBottom(bottomWebView, clAppInfo, false, 300)
            }
        }
    }

    override fun initPresenter() {
        // The presenter must already be injected when this runs.
        this.presenter.onAttach(this)
    }

    override fun removePresenter() {
        this.presenter.onDetach()
    }

    override fun initListener() {
        //Set app version
        csAppVersion?.let {
            it.setAppVersionType("1.0.27")
        }

        headerAppInfo?.let {
            it.onBackPress {
                vOnClickedBack()
            }
        }

        //Content Term Condition
        csTermConditions?.let {
            // The page is loaded first so the panel slides up with the terms content already set.
            it.onClickListener {
                bottomWebView?.initTermWebView(activity, urlTerm)
                toggleInfoBottom(bottomWebView, clAppInfo, true, 300)
            }
        }

        //Content Privacy
        csPrivacyPolicy?.let {
            it.onClickListener {
                // Reuses the same bottomWebView panel that the terms row opens.
                bottomWebView?.initPrivacyWebView(activity, urlCondition)
                toggleInfoBottom(bottomWebView, clAppInfo, true, 300)
            }
        }

        //Content Contact
        csContact?.let {
            it.onClickListener {
                // The callback receives the tapped item's type; a type matching none of the three
                // branches does nothing, since the when has no else.
                CustomDialogChat.showAppInfoDialog(
                        context, resources.getString(R.string.app_name),
                        resources.getString(R.string.lb_text_email_info),
                        resources.getString(R.string.lb_text_hotline_info),
                        resources.getString(R.string.lb_text_website_info)) { type ->
                    when {
                        type == TypeClickSnapbleInfo.EMAIL.type -> {
                            UtilK.openSendEmail(context, "info@vendor.example")
                        }
                        type == TypeClickSnapbleInfo.HOTLINE.type -> {
                            UtilK.openPhone(context, "0900000000")
                        }
                        type == TypeClickSnapbleInfo.WEBSITE.type -> {
                            UtilK.openWeb(context, "https://vendor.example")
                        }
                    }
                }
            }
        }

        //Rate us
        csRateUs?.let {
            it.onClickListener {
                UtilK.openChPlay(context, urlChPlay)
            }
        }
    }

    /**
     * This screen needs no data, top menu or shrink handling, so these three hooks stay empty.
     */
    override fun initData() { }

    override fun initMenuTop() { }

    override fun initShrinkClick() { }
}
