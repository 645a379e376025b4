package app.deli.com.snapble.ui.main_chat.core_chat.adapter

import android.view.View
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData

// Shared no-op click handler; captures nothing
internal val ViewHolderMainChatNoOpClick5 = { _: View, _: CallBackData?, _: ActionClick -> }
