/*
 * Dagger module for the edit-images screen. It exposes the concrete contract and presenter under
 * their interface types, so injection sites can ask for the interfaces.
 */
package app.deli.com.snapble.ui.main.frg_edit_image

import app.deli.com.snapble.ui.main.frg_edit_image.contract.FrgEditImagesContract
import app.deli.com.snapble.ui.main.frg_edit_image.contract.IFrgEditImagesContract
import app.deli.com.snapble.ui.main.frg_edit_image.presenter.FrgEditImagesPresenter
import app.deli.com.snapble.ui.main.frg_edit_image.presenter.IFrgEditImagesPresenter
import app.deli.com.snapble.ui.main.frg_edit_image.view.IFrgEditImagesView

import dagger.Module
import dagger.Provides

@Module
class FrgEditImagesModule {
    /**
     * Returns the injected FrgEditImagesContract unchanged as IFrgEditImagesContract.
     */
    @Provides
    internal fun provideFrgEditImagesContract(contract: FrgEditImagesContract): IFrgEditImagesContract {
        return contract
    }

    /**
     * Returns the injected presenter unchanged as the interface, with the same view and contract
     * type arguments.
     */
    @Provides
    internal fun provideFrgEditImagesPresenter(presenter: FrgEditImagesPresenter<IFrgEditImagesView, IFrgEditImagesContract>): IFrgEditImagesPresenter<IFrgEditImagesView, IFrgEditImagesContract> {
        return presenter
    }
}
