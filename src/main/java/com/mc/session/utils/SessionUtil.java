/*
 * Builds unsaved SessionBean records for new chat sessions through one lazily created shared
 * instance. Every factory stamps creation and update time with the current time and sets the
 * current user id from UserBiz, the title and the version. System sessions take the system-message
 * type and a voice value from the caller. User sessions take the non-system type and a voice type
 * picked by a public wrapper. Their txtToImg value stays 0 unless one of the three image variants
 * overwrites it.
 */
package com.mc.session.utils;

import com.mc.session.bean.ChatType;
import com.mp.common.biz.UserBiz;
import com.mp.common.db.bean.SessionBean;

import java.util.Date;

public class SessionUtil {

    private static SessionUtil sessionUtil;

    private SessionUtil() {
    }

    /**
     * Creates the instance on a call that finds none stored, and otherwise returns the stored one.
     */
    public static SessionUtil get() {
        if (sessionUtil == null) {
            sessionUtil = new SessionUtil();
        }
        return sessionUtil;
    }

    public SessionBean createSystemSession(String title, double version, int voice) {
        SessionBean sessionBean = new SessionBean();
        sessionBean.setCreationTime(new Date());
        sessionBean.setUpdateTime(new Date());
        sessionBean.setType(ChatType.system.YES_SYS_MSG.getType());
        sessionBean.setVoice(voice);
        sessionBean.setVersion(version);
        sessionBean.setUid(UserBiz.get().getUserId());
        sessionBean.setTitle(title);
        return sessionBean;
    }

    /**
     * Shared builder for user sessions; the public overloads below pick the voice type, so outside
     * callers never pass a raw voice value.
     */
    private SessionBean createUserTxtSession(String title, double version, int voice) {
        SessionBean sessionBean = new SessionBean();
        sessionBean.setCreationTime(new Date());
        sessionBean.setUpdateTime(new Date());
        sessionBean.setType(ChatType.system.NO_SYS_MSG.getType());
        sessionBean.setVersion(version);
        sessionBean.setVoice(voice);
        // Plain-text default, which the image variants replace after construction.
        sessionBean.setTxtToImg(0);
        sessionBean.setUid(UserBiz.get().getUserId());
        sessionBean.setTitle(title);
        return sessionBean;
    }

    public SessionBean createUserTxtSession(String title, double version) {
        return createUserTxtSession(title, version, ChatType.voice.NO_VOICE.getType());
    }

    public SessionBean createUserVoiceSession(String title, double version) {
        return createUserTxtSession(title, version, ChatType.voice.YES_VOICE.getType());
    }

    /**
     * Starts from a no-voice text session, so the image sessions built here never carry the voice
     * type.
     */
    public SessionBean createUserTxtToImgSession(String title, double version) {
        SessionBean sessionBean = createUserTxtSession(title, version);
        sessionBean.setTxtToImg(ChatType.interactivity.TXT_TO_IMG.getType());
        return sessionBean;
    }

    public SessionBean createUserImgToImgSession(String title, double version) {
        SessionBean sessionBean = createUserTxtSession(title, version);
        sessionBean.setTxtToImg(ChatType.interactivity.IMG_TO_IMG.getType());
        return sessionBean;
    }

    public SessionBean createUserImgToTxtSession(String title, double version) {
        SessionBean sessionBean = createUserTxtSession(title, version);
        sessionBean.setTxtToImg(ChatType.interactivity.IMG_TO_TXT.getType());
        return sessionBean;
    }
}
