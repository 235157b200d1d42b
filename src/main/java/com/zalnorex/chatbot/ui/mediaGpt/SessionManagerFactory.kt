/*
 * Function object that returns a new SessionManager on each call.
 */
package com.zalnorex.chatbot.ui.mediaGpt

import com.mc.session.net.SessionManager

internal object SessionManagerFactory : () -> SessionManager {
    override fun invoke(): SessionManager {
        return SessionManager()
    }
}
