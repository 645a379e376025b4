// Stand-in for FragNav's controller: one fragment stack per tab in a container, driven by real androidx fragment transactions.
package com.ncapdevi.fragnav

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.ncapdevi.fragnav.tabhistory.UniqueTabHistoryStrategy
import java.util.Stack

class FragNavController(private val fragmentManager: FragmentManager, private val containerId: Int) {

    interface TransactionListener {
        fun onTabTransaction(fragment: Fragment?, index: Int)
        fun onFragmentTransaction(fragment: Fragment?, transactionType: TransactionType)
    }

    interface RootFragmentListener {
        fun getNumberOfRootFragments(): Int
        fun getRootFragment(index: Int): Fragment
    }

    enum class TransactionType { PUSH, POP, REPLACE }

    var transactionListener: TransactionListener? = null
    var rootFragmentListener: RootFragmentListener? = null
    var rootFragments: List<Fragment>? = null
    var createEager = false
    var fragNavLogger: FragNavLogger? = null
    var defaultTransactionOptions: FragNavTransactionOptions? = null
    var fragmentHideStrategy = DETACH
    var navigationStrategy: UniqueTabHistoryStrategy? = null

    private val stacks = ArrayList<Stack<Fragment>>()
    private var tagCount = 0

    var currentStackIndex = 0
        private set

    val currentStack: Stack<Fragment>?
        get() = stacks.getOrNull(currentStackIndex)

    val currentFrag: Fragment?
        get() = currentStack?.takeIf { it.isNotEmpty() }?.peek()

    val isRootFragment: Boolean
        get() = (currentStack?.size ?: 0) <= 1

    private val rootCount: Int
        get() = rootFragments?.size ?: rootFragmentListener?.getNumberOfRootFragments() ?: 0

    private fun rootFragment(index: Int): Fragment =
        rootFragments?.get(index) ?: rootFragmentListener?.getRootFragment(index)
        ?: throw IllegalStateException("Either rootFragments or rootFragmentListener must be set")

    fun initialize(index: Int, savedInstanceState: Bundle?) {
        stacks.clear()
        if (savedInstanceState != null && restore(savedInstanceState)) return
        repeat(rootCount) { stacks.add(Stack()) }
        currentStackIndex = index
        navigationStrategy?.onSwitchTab(index)
        val ft = begin(null)
        for (i in 0 until rootCount) {
            if (i != index && !createEager) continue
            val root = rootFragment(i)
            stacks[i].push(root)
            ft.add(containerId, root, newTag(root))
            if (i != index) hide(ft, root)
        }
        commit(ft, null)
        transactionListener?.onTabTransaction(currentFrag, index)
    }

    fun switchTab(index: Int, transactionOptions: FragNavTransactionOptions? = null) {
        if (index !in stacks.indices) throw IndexOutOfBoundsException("Can't switch to a tab that hasn't been initialized")
        if (index == currentStackIndex && currentFrag != null) return
        val ft = begin(transactionOptions)
        currentFrag?.let { hide(ft, it) }
        currentStackIndex = index
        navigationStrategy?.onSwitchTab(index)
        val stack = stacks[index]
        if (stack.isEmpty()) {
            val root = rootFragment(index)
            stack.push(root)
            ft.add(containerId, root, newTag(root))
        } else show(ft, stack.peek())
        commit(ft, transactionOptions)
        transactionListener?.onTabTransaction(currentFrag, index)
    }

    fun pushFragment(fragment: Fragment?, transactionOptions: FragNavTransactionOptions? = null) {
        val stack = currentStack ?: return
        if (fragment == null) return
        val ft = begin(transactionOptions)
        currentFrag?.let { hide(ft, it) }
        ft.add(containerId, fragment, newTag(fragment))
        commit(ft, transactionOptions)
        stack.push(fragment)
        transactionListener?.onFragmentTransaction(fragment, TransactionType.PUSH)
    }

    fun popFragment(transactionOptions: FragNavTransactionOptions? = null): Boolean = popFragments(1, transactionOptions)

    /** Pops up to popDepth fragments, never the tab's root; at a root the tab history may switch tabs instead. */
    fun popFragments(popDepth: Int, transactionOptions: FragNavTransactionOptions? = null): Boolean {
        val stack = currentStack ?: return false
        if (stack.size <= 1) return navigationStrategy?.popToPreviousTab(transactionOptions) ?: false
        val ft = begin(transactionOptions, pop = true)
        // A popDepth below 1 is not rejected here: nothing is popped, yet the top fragment is
        // shown again, a POP is reported and true is returned. FragNav instead throws
        // IllegalArgumentException for such a depth.
        var n = popDepth
        while (n-- > 0 && stack.size > 1) ft.remove(stack.pop())
        show(ft, stack.peek())
        commit(ft, transactionOptions)
        transactionListener?.onFragmentTransaction(currentFrag, TransactionType.POP)
        return true
    }

    fun clearStack(transactionOptions: FragNavTransactionOptions? = null) {
        val stack = currentStack ?: return
        if (stack.size <= 1) return
        popFragments(stack.size - 1, transactionOptions)
    }

    fun replaceFragment(fragment: Fragment, transactionOptions: FragNavTransactionOptions? = null) {
        val stack = currentStack ?: return
        val ft = begin(transactionOptions)
        if (stack.isNotEmpty()) ft.remove(stack.pop())
        ft.add(containerId, fragment, newTag(fragment))
        commit(ft, transactionOptions)
        stack.push(fragment)
        transactionListener?.onFragmentTransaction(fragment, TransactionType.REPLACE)
    }

    fun onSaveInstanceState(outState: Bundle?) {
        outState ?: return
        outState.putInt(KEY_INDEX, currentStackIndex)
        outState.putInt(KEY_TAG_COUNT, tagCount)
        outState.putInt(KEY_STACKS, stacks.size)
        stacks.forEachIndexed { i, stack -> outState.putStringArrayList(KEY_STACK + i, ArrayList(stack.map { it.tag })) }
    }

    // The FragmentManager restores the fragments themselves; the stacks are rebuilt from their tags.
    private fun restore(state: Bundle): Boolean {
        val count = state.getInt(KEY_STACKS, -1)
        if (count < 0) return false
        try {
            for (i in 0 until count) {
                val stack = Stack<Fragment>()
                state.getStringArrayList(KEY_STACK + i)?.forEach { tag ->
                    stack.push(fragmentManager.findFragmentByTag(tag) ?: throw IllegalStateException("Missing fragment $tag"))
                }
                stacks.add(stack)
            }
        } catch (e: IllegalStateException) {
            fragNavLogger?.error("Could not restore fragment state", e)
            stacks.clear()
            return false
        }
        currentStackIndex = state.getInt(KEY_INDEX)
        tagCount = state.getInt(KEY_TAG_COUNT)
        navigationStrategy?.onSwitchTab(currentStackIndex)
        transactionListener?.onTabTransaction(currentFrag, currentStackIndex)
        return true
    }

    private fun newTag(fragment: Fragment) = fragment.javaClass.name + (++tagCount)

    private fun begin(options: FragNavTransactionOptions?, pop: Boolean = false): FragmentTransaction {
        val ft = fragmentManager.beginTransaction()
        (options ?: defaultTransactionOptions)?.let {
            if (pop) ft.setCustomAnimations(it.popEnterAnimation, it.popExitAnimation)
            else ft.setCustomAnimations(it.enterAnimation, it.exitAnimation, it.popEnterAnimation, it.popExitAnimation)
            ft.setTransition(it.transition)
            ft.setReorderingAllowed(it.reordering)
        }
        return ft
    }

    private fun commit(ft: FragmentTransaction, options: FragNavTransactionOptions?) {
        if ((options ?: defaultTransactionOptions)?.allowStateLoss == true) ft.commitAllowingStateLoss() else ft.commit()
    }

    private fun hide(ft: FragmentTransaction, fragment: Fragment) {
        if (fragmentHideStrategy == HIDE) ft.hide(fragment) else ft.detach(fragment)
    }

    private fun show(ft: FragmentTransaction, fragment: Fragment) {
        if (fragmentHideStrategy == HIDE) ft.show(fragment) else ft.attach(fragment)
    }

    companion object {
        const val DETACH = 0
        const val HIDE = 1
        private const val KEY_INDEX = "fragnav.index"
        private const val KEY_TAG_COUNT = "fragnav.tagCount"
        private const val KEY_STACKS = "fragnav.stacks"
        private const val KEY_STACK = "fragnav.stack."
    }
}
