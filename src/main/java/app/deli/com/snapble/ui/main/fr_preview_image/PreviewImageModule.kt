/*
 * Dagger module that binds the preview-image screen's interfaces to their concrete classes, so
 * anything asking for IPreviewImageContract or the typed IPreviewImagePresenter gets the instance
 * Dagger supplies for PreviewImageContract or PreviewImagePresenter.
 */
package app.deli.com.snapble.ui.main.fr_preview_image

import app.deli.com.snapble.ui.main.fr_preview_image.contract.IPreviewImageContract
import app.deli.com.snapble.ui.main.fr_preview_image.contract.PreviewImageContract
import app.deli.com.snapble.ui.main.fr_preview_image.presenter.IPreviewImagePresenter
import app.deli.com.snapble.ui.main.fr_preview_image.presenter.PreviewImagePresenter
import app.deli.com.snapble.ui.main.fr_preview_image.view.IPreviewImageView

import dagger.Module
import dagger.Provides

@Module
class PreviewImageModule {
    @Provides
    internal fun providePreviewImageContract(contract: PreviewImageContract): IPreviewImageContract {
        return contract
    }

    /**
     * The type arguments must match the injection site exactly, or Dagger finds no binding for it.
     */
    @Provides
    internal fun providePreviewImagePresenter(presenter: PreviewImagePresenter<IPreviewImageView, IPreviewImageContract>): IPreviewImagePresenter<IPreviewImageView, IPreviewImageContract> {
        return presenter
    }
}
