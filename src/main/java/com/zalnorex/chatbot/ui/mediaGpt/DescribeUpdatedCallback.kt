/*
 * Implements a String callback whose success and failure handlers both do nothing.
 */
package com.zalnorex.chatbot.ui.mediaGpt

import com.mp.common.db.ICallback

class DescribeUpdatedCallback:ICallback<String> {
    override fun onSuccess(data: String?) {

    }

    override fun onFailure(e: Throwable?) {

    }
}
