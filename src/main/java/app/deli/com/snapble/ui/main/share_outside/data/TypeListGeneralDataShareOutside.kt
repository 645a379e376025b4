package app.deli.com.snapble.ui.main.share_outside.data

import app.deli.com.snapble.R

/**
 * layoutId is used as the RecyclerView view type, so every entry needs a distinct layout.
 */
enum class TypeListGeneralDataShareOutside(val layoutId: Int) {
    /**
     * Type Empty
     */
    ITEM_EMPTY(R.layout.layout_item_empty_conversation),

    /**
     * Chọn bạn bè ở share outside
     */
    ITEM_CHOOSE_CONNECTS(R.layout.item_child_choose_connect),

    /**
     * Chọn chủ đề ở share outside
     */
    ITEM_CHOOSE_CHILD_THREADS(R.layout.item_child_choose_thread)
}
