/*
 * A view contract for the challenge detail screen that declares nothing beyond ICoreView.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.view

import app.deli.com.snapble.ui.core.view.ICoreView

interface IFrgChallengeDetailView : ICoreView
