/*
 * Share-outside contract type that adds nothing to ICoreGroupContract.
 */
package app.deli.com.snapble.ui.main.share_outside.contract

import app.deli.com.snapble.ui.main_chat.core_chat.contract.ICoreGroupContract

interface IShareOutsideContract : ICoreGroupContract
