/*
 * Opens the registration screen from the Explore fragment when invoked, passing false and the
 * "ExploreFragment" tag.
 */
package app.deli.com.snapble.ui.main.explore.view

private class OpenRegisterAction(
    val fragment: ExploreFragment
) : () -> Unit {
    override fun invoke() {
        performAction()
    }

}

private fun OpenRegisterAction.performAction() {
    this.fragment.vOpenRegister(false, "ExploreFragment")
}
