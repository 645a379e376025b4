/*
 * A sealed set of eight data-free singletons naming kinds of bottom list; callers can tell them
 * apart only by identity or type checks.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.custom

sealed class TypeListInfoBottom {

    object TypeListLocationView : TypeListInfoBottom()

    object TypeListGalleryView : TypeListInfoBottom()

    object TypeListUserJoinedView : TypeListInfoBottom()

    object TypeListUserVotedView : TypeListInfoBottom()

    object TypeListGiftView : TypeListInfoBottom()

    object TypeListUserFollowing : TypeListInfoBottom()

    object TypeListUserFollower : TypeListInfoBottom()

    object TypeListUserReact : TypeListInfoBottom()


}
