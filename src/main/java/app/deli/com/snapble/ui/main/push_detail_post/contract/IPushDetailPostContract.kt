/*
 * Push detail post contract type that adds no members to ICoreNewDetailPostContract.
 */
package app.deli.com.snapble.ui.main.push_detail_post.contract

import app.deli.com.snapble.ui.main.new_detail_post.contract.ICoreNewDetailPostContract

interface IPushDetailPostContract : ICoreNewDetailPostContract {
}
