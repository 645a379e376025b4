/*
 * Dagger bindings for the video preview screen. Each method maps an interface to its injectable
 * concrete class, so code that asks for IPreviewVideoContract or IPreviewVideoPresenter receives
 * PreviewVideoContract or PreviewVideoPresenter. The presenter binding fixes the type arguments to
 * the interface types, matching the interactor binding.
 */
package app.deli.com.snapble.ui.main.fr_preview_video

import app.deli.com.snapble.ui.main.fr_preview_video.contract.IPreviewVideoContract
import app.deli.com.snapble.ui.main.fr_preview_video.contract.PreviewVideoContract
import app.deli.com.snapble.ui.main.fr_preview_video.presenter.IPreviewVideoPresenter
import app.deli.com.snapble.ui.main.fr_preview_video.presenter.PreviewVideoPresenter
import app.deli.com.snapble.ui.main.fr_preview_video.view.IPreviewVideoView

import dagger.Module
import dagger.Provides

@Module
class PreviewVideoModule {
    @Provides
    internal fun providePreviewVideoContract(contract: PreviewVideoContract): IPreviewVideoContract =
        contract

    @Provides
    internal fun providePreviewVideoPresenter(presenter: PreviewVideoPresenter<IPreviewVideoView, IPreviewVideoContract>): IPreviewVideoPresenter<IPreviewVideoView, IPreviewVideoContract> =
        presenter
}
