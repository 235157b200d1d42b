/*
 * Holds enums whose numeric codes tag chat modes, model version, system-message and voice flags,
 * and entry routes.
 */
package com.mc.session.bean

class ChatType {
    enum class interactivity(val type:Int){
        TXT_TO_IMG(1),
        IMG_TO_IMG(2),
        IMG_TO_TXT(3)
    }
    enum class version(val type:Double){
        GPT35(3.5),
        GPT40(4.0)
    }
    /**
     * Here 1 means no system message and 0 means one, the reverse of voice below, where 1 turns
     * voice on.
     */
    enum class system(val type:Int){
        NO_SYS_MSG(1),
        YES_SYS_MSG(0)
    }
    enum class voice(val type:Int){
        NO_VOICE(0),
        YES_VOICE(1)
    }
    enum class jump(val type:Int){
        SENDIN(0),
        SYSTEMNEW(1),
        COMMONQUESTION(2),
        HISTORYORSEARCHIN(3),
        DIALOGNEWIN(4),
        TXTTOIMG(5),
        IMGTOTXT(6)
    }
}
