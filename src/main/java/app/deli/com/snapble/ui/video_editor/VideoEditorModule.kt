/*
 * Dagger module that binds the video editor's interface types to their concrete classes. Anything
 * that asks for IVideoEditorContract or the parameterized IVideoEditorPresenter receives the
 * injected VideoEditorContract or VideoEditorPresenter instance.
 */
package app.deli.com.snapble.ui.video_editor

import app.deli.com.snapble.ui.video_editor.contract.IVideoEditorContract
import app.deli.com.snapble.ui.video_editor.contract.VideoEditorContract
import app.deli.com.snapble.ui.video_editor.presenter.IVideoEditorPresenter
import app.deli.com.snapble.ui.video_editor.presenter.VideoEditorPresenter
import app.deli.com.snapble.ui.video_editor.view.IVideoEditorView

import dagger.Module
import dagger.Provides

@Module
class VideoEditorModule {

    @Provides
    internal fun provideVideoEditorContract(contract: VideoEditorContract): IVideoEditorContract {
        return contract
    }

    /**
     * The type arguments must match the injected presenter's full parameterized type, because
     * Dagger keys each binding on the exact generic type.
     */
    @Provides
    internal fun provideVideoEditorPresenter(presenter: VideoEditorPresenter<IVideoEditorView, IVideoEditorContract>):
            IVideoEditorPresenter<IVideoEditorView, IVideoEditorContract> {
        return presenter
    }
}
