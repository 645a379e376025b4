/*
 * Dagger module that binds the album-detail interfaces to their concrete classes. Code that asks
 * for IFrgAlbumDetailContract gets the @Inject-built FrgAlbumDetailContract, and code that asks
 * for the presenter interface gets FrgAlbumDetailPresenter.
 */
package app.deli.com.snapble.ui.main.fr_album_detail

import app.deli.com.snapble.ui.main.fr_album_detail.contract.FrgAlbumDetailContract
import app.deli.com.snapble.ui.main.fr_album_detail.contract.IFrgAlbumDetailContract
import app.deli.com.snapble.ui.main.fr_album_detail.presenters.FrgAlbumDetailPresenter
import app.deli.com.snapble.ui.main.fr_album_detail.presenters.IFrgAlbumDetailPresenter
import app.deli.com.snapble.ui.main.fr_album_detail.view.IFrgAlbumDetailView

import dagger.Module
import dagger.Provides

@Module
class FrgAlbumDetailModule {

    @Provides
    internal fun providerFrgAlbumDetailContract(contract: FrgAlbumDetailContract): IFrgAlbumDetailContract {
        return contract
    }

    /**
     * The type arguments must match what the consumer injects exactly, because Dagger treats each
     * parameterization as a separate key.
     */
    @Provides
    internal fun providerFrgAlbumDetailPresenter(presenter: FrgAlbumDetailPresenter<IFrgAlbumDetailView, IFrgAlbumDetailContract>):
            IFrgAlbumDetailPresenter<IFrgAlbumDetailView, IFrgAlbumDetailContract> = presenter


}
