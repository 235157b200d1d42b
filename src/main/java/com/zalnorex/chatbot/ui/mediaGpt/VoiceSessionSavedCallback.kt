/*
 * Handles the Long id from saving the activity's session. On success it stores the id and saves a
 * text chat built from the session; on failure it resets the id to 0.
 */
package com.zalnorex.chatbot.ui.mediaGpt

import com.mc.session.bean.ChatHelper
import com.mp.common.db.ICallback
import com.mp.common.db.RoomHelper

class VoiceSessionSavedCallback(val activity:MediaGptActivity):ICallback<Long> {
    override fun onSuccess(id: Long?) {
        if(id != null){
            activity.userSession?.id = id
            // The chat takes the session's title and the id just assigned, so the assignment must
            // come first.
            activity.userSession?.let{
                val chat = ChatHelper.createTextSendMessage(it.title,it.id)
                RoomHelper.get().saveChat(null,chat)
            }
        }
    }

    override fun onFailure(e: Throwable?) {
        activity.userSession?.id = 0L
    }
}
