/*
 * Loading screen fragment whose only logic is a redirect in refreshLayout. If
 * presenter.prCheckUserLogined() is true, it calls openCameraForNewPost on the activity given by
 * validMainActivity; otherwise it calls vOpenRegister. The presenter is attached in initPresenter
 * and detached in removePresenter.
 */
package app.deli.com.snapble.ui.main.loading.view

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.view.fragment.CoreFragment
import app.deli.com.snapble.ui.main.loading.contract.ILoadingContract
import app.deli.com.snapble.ui.main.loading.presenter.LoadingPresenter
import javax.inject.Inject

class LoadingFragment : CoreFragment(), ILoadingView {

    /**
     * Filled by the injector that LoadingProvider generates; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: LoadingPresenter<ILoadingView, ILoadingContract>

    companion object {
        const val TAG: String = "LoadingFragment"
        fun newInstance(): LoadingFragment {
            return LoadingFragment()
        }
    }

    override fun initData() {

    }

    override fun initMenuTop() {

    }

    override fun initShrinkClick() {

    }

    override fun refreshLayout() {
        if (presenter.prCheckUserLogined()) {
            validMainActivity {
                it.openCameraForNewPost()
            }
        } else {
            vOpenRegister(false, "")
        }
    }

    override fun getInflateView(): Int {
        return R.layout.layout_loading
    }

    override fun getTagFragment(): String {
        return TAG
    }

    override fun initPresenter() {
        presenter.onAttach(this)
    }

    override fun removePresenter() {
        presenter.onDetach()
    }
}
