/*
 * Declares an empty interface, with no members or supertypes.
 */
package app.deli.com.snapble.ui.main.frg_register_done.view

interface IFrgRegisterDoneView
