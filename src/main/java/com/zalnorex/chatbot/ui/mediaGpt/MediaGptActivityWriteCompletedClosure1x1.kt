package com.zalnorex.chatbot.ui.mediaGpt

import com.mp.common.db.ICallback

class MediaGptActivityWriteCompletedClosure1x1:ICallback<String> {
    override fun onSuccess(data: String?) {

    }

    override fun onFailure(e: Throwable?) {

    }
}
