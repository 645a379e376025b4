/*
 * An empty camera interactor contract that inherits everything from ICoreInteractor.
 */
package app.deli.com.snapble.ui.main.fr_camera.interactor

import app.deli.com.snapble.ui.core.contract.ICoreInteractor

interface ICameraInteractor : ICoreInteractor {}
