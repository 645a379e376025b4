package app.deli.com.snapble.ui.main.search_user

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.search_user.view.SearchUserFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchUserTest {

    @Test
    fun searchingANameListsThatUser() {
        val main = SeedLogin.main()
        main.vOpenSearchUserFragment()
        val search = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<SearchUserFragment>().firstOrNull()?.view }
        // The screen's first suggestions come before a person types; an answer that lands after the search would replace its results.
        AppHost.waitFor { AppHost.texts(search.findViewById<RecyclerView>(R.id.rvSearchUser)).takeIf { it.isNotEmpty() } }
        search.findViewById<EditText>(R.id.edtSearch).apply { setText("Minh"); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        AppHost.waitFor { AppHost.texts(search.findViewById<RecyclerView>(R.id.rvSearchUser)).takeIf { "Minh Pham" in it && "Hoa Nguyen" !in it } }
        AppHost.settle()
        AppHost.show(main, "search_user")
    }
}
