/*
 * Tells RecyclerView's DiffUtil how to compare two ChatData snapshots. Rows match by chat_id, and
 * a matched row is redrawn only when its status, read flag or text differs.
 */
package app.deli.com.snapble.ui.main_chat.service_chat.adapter

import androidx.recyclerview.widget.DiffUtil

import app.deli.com.snapble.data.network.response.ChatData

class ChatDiffCallback internal constructor(): DiffUtil.ItemCallback<ChatData>() {
        override fun areItemsTheSame(oldItem: ChatData, newItem: ChatData): Boolean {
            return oldItem.chat_id == newItem.chat_id
        }

        /**
         * Fields outside these four, such as attachment, can change without the row being rebound.
         */
        override fun areContentsTheSame(oldItem: ChatData, newItem: ChatData): Boolean {
            return oldItem.chat_id == newItem.chat_id &&
                    oldItem.status == newItem.status &&
                    oldItem.is_read == newItem.is_read
                    && oldItem.text == newItem.text
        }

        /**
         * Defers to the base class, which yields no payload, so changed rows are fully rebound.
         */
        override fun getChangePayload(oldItem: ChatData, newItem: ChatData): Any? {
            return super.getChangePayload(oldItem, newItem)
        }
    }
