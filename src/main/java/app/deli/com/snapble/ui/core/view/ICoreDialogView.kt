/*
 * Marks views shown as dialogs, adding no members beyond the base view contract.
 */
package app.deli.com.snapble.ui.core.view

interface ICoreDialogView : ICoreView
