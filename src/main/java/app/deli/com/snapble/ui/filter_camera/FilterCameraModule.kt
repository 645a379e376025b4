/*
 * Dagger module that binds the filter camera's concrete contract and presenter to their
 * interfaces. Code that injects IFilterCameraContract or IFilterCameraPresenter receives the
 * instances Dagger builds for FilterCameraContract and FilterCameraPresenter.
 */
package app.deli.com.snapble.ui.filter_camera

import app.deli.com.snapble.ui.filter_camera.contract.FilterCameraContract
import app.deli.com.snapble.ui.filter_camera.contract.IFilterCameraContract
import app.deli.com.snapble.ui.filter_camera.presenter.FilterCameraPresenter
import app.deli.com.snapble.ui.filter_camera.presenter.IFilterCameraPresenter
import app.deli.com.snapble.ui.filter_camera.view.IFilterCameraView

import dagger.Module
import dagger.Provides

@Module
class FilterCameraModule {

    @Provides
    internal fun provideFilterCameraContract(contract: FilterCameraContract): IFilterCameraContract {
        return contract
    }

    @Provides
    internal fun provideFilterCameraPresenter(presenter: FilterCameraPresenter<IFilterCameraView, IFilterCameraContract>): IFilterCameraPresenter<IFilterCameraView, IFilterCameraContract> {
        return presenter
    }
}
