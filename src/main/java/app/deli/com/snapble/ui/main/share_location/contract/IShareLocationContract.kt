/*
 * Marker interface for the share-location interactor, adding nothing to ICoreInteractor.
 */
package app.deli.com.snapble.ui.main.share_location.contract

import app.deli.com.snapble.ui.core.contract.ICoreInteractor

interface IShareLocationContract : ICoreInteractor
