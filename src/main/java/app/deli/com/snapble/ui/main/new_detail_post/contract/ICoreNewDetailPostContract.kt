/*
 * Extends ICoreInteractor and adds no members of its own.
 */
package app.deli.com.snapble.ui.main.new_detail_post.contract

import app.deli.com.snapble.ui.core.contract.ICoreInteractor

interface ICoreNewDetailPostContract : ICoreInteractor
