/*
 * Dagger module that binds the edit-post interfaces to their concrete classes, so injecting
 * IFrgEditPostContract or IFrgEditPostPresenter yields the @Inject-built FrgEditPostContract or
 * FrgEditPostPresenter.
 */
package app.deli.com.snapble.ui.main.frg_edit_post

import app.deli.com.snapble.ui.main.frg_edit_post.contract.FrgEditPostContract
import app.deli.com.snapble.ui.main.frg_edit_post.contract.IFrgEditPostContract
import app.deli.com.snapble.ui.main.frg_edit_post.presenter.FrgEditPostPresenter
import app.deli.com.snapble.ui.main.frg_edit_post.presenter.IFrgEditPostPresenter
import app.deli.com.snapble.ui.main.frg_edit_post.view.IFrgEditPostView
import dagger.Module
import dagger.Provides

@Module
class FrgEditPostModule {

    @Provides
    internal fun provideFrgEditPostContract(contract: FrgEditPostContract): IFrgEditPostContract = contract

    /**
     * The binding fixes the type arguments to IFrgEditPostView and IFrgEditPostContract, so
     * injection sites must ask for exactly that form.
     */
    @Provides
    internal fun provideFrgEditPostPresenter(presenter: FrgEditPostPresenter<IFrgEditPostView, IFrgEditPostContract>): IFrgEditPostPresenter<IFrgEditPostView, IFrgEditPostContract> = presenter
}
