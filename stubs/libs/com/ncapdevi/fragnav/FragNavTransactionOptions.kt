// Stand-in for FragNav's transaction options: animations, transition, reordering and state-loss flags applied to each transaction.
package com.ncapdevi.fragnav

class FragNavTransactionOptions private constructor(builder: Builder) {
    val enterAnimation = builder.enterAnimation
    val exitAnimation = builder.exitAnimation
    val popEnterAnimation = builder.popEnterAnimation
    val popExitAnimation = builder.popExitAnimation
    val transition = builder.transition
    val allowStateLoss = builder.allowStateLoss
    val reordering = builder.reordering

    class Builder internal constructor() {
        internal var enterAnimation = 0
        internal var exitAnimation = 0
        internal var popEnterAnimation = 0
        internal var popExitAnimation = 0
        internal var transition = 0
        internal var allowStateLoss = false
        internal var reordering = false

        fun customAnimations(enter: Int, exit: Int, popEnter: Int, popExit: Int): Builder = apply {
            enterAnimation = enter; exitAnimation = exit; popEnterAnimation = popEnter; popExitAnimation = popExit
        }

        fun allowStateLoss(allow: Boolean): Builder = apply { allowStateLoss = allow }
        fun allowReordering(reorder: Boolean): Builder = apply { reordering = reorder }
        fun transition(transition: Int): Builder = apply { this.transition = transition }
        fun build() = FragNavTransactionOptions(this)
    }

    companion object {
        fun newBuilder() = Builder()
    }
}
