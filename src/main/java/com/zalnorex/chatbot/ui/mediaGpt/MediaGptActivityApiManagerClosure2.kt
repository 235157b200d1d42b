package com.zalnorex.chatbot.ui.mediaGpt

import com.mc.session.net.SessionManager

internal object MediaGptActivityApiManagerClosure2 : () -> SessionManager {
    override fun invoke(): SessionManager {
        return SessionManager()
    }
}
