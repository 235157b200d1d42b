/*
 * Builds ChatBean message records for a chat session with direction, status, type, timestamps and
 * payload already filled in. The two base factories createSendMessage and createReceiveMessage set
 * the shared fields. The text and image factories pick one of them by direction, then add content
 * and the session id. The int constants are the values written into the direct, status and type
 * fields. SEND, SUCCESS and TXT all equal 1, and RECEIVE, FAIL and IMAGE all equal 2, so a value
 * is only meaningful next to the field it came from.
 */
package com.mc.session.bean;

import android.text.TextUtils;

import com.mp.common.db.bean.ChatBean;
import com.mp.common.utils.GSON;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChatHelper {

    /*消息方向*/
    public final static int SEND = 1;
    public final static int RECEIVE = 2;

    /*消息状态*/
    public final static int SUCCESS = 1;
    public final static int FAIL = 2;
    public final static int INPROGRESS = 3;
    public final static int CREATE = 4;

    /*消息类型*/
    public final static int TXT = 1;
    public final static int IMAGE = 2;
    public final static int VIDEO = 3;
    public final static int VOICE = 4;

    //创建一条要发送消息
    public static ChatBean createSendMessage(int type){
        // Outgoing messages start as SUCCESS with playType 0. cid is the current epoch
        // milliseconds, so two beans made in the same millisecond get the same cid.
        ChatBean bean=new ChatBean();
        bean.setDirect(SEND);
        bean.setStatus(SUCCESS);
        bean.setType(type);
        bean.setPlayType(0);
        bean.setCid(System.currentTimeMillis());
        bean.setCreationTime(new Date());
        return bean;
    }
    //创建一条要接收消息
    public static ChatBean createReceiveMessage(int type){
        ChatBean bean=new ChatBean();
        bean.setDirect(RECEIVE);
        // Incoming messages start in CREATE status rather than SUCCESS; every other field is set
        // as in createSendMessage.
        bean.setStatus(CREATE);
        bean.setType(type);
        bean.setPlayType(0);
        bean.setCid(System.currentTimeMillis());
        bean.setCreationTime(new Date());
        return bean;
    }

    //创建一条要发送文本消息
    public static ChatBean createTextSendMessage(String message,long sid){
       // The sending path uses the overload that passes an empty mp3 list, so no mp3 url field is
       // written.
       return createTextMessage(message,SEND,sid);
    }

    //创建一条要接收文本消息
    public static ChatBean createTextReceiveMessage(String message,long sid){
        // Delegates with an empty list, so messageMp3Urls stays unset.
        return createTextReceiveMessage(message,sid,new ArrayList<>());
    }

    //创建一条要接收文本消息
    public static ChatBean createTextReceiveMessage(String message,long sid,List<String> mp3Urls){
        return createTextMessage(message,RECEIVE,sid,mp3Urls);
    }

    //创建一条文本消息
    public static ChatBean createTextMessage(String message,int direction,long sid){
        return createTextMessage(message,direction,sid,new ArrayList<>());
    }
    //创建一条文本消息
    public static ChatBean createTextMessage(String message,int direction,long sid,List<String> mp3Urls){
        // Any direction other than SEND, not just RECEIVE, yields an incoming bean.
        ChatBean bean = direction == SEND?createSendMessage(TXT):createReceiveMessage(TXT);
        bean.setMessage(message);
        bean.setSid(sid);
        // A null or empty list leaves messageMp3Urls unset. Two urls, for example, are stored as
        // the single string GSON.toJson returns for the list.
        if (mp3Urls!=null&&mp3Urls.size()>0) {
            bean.setMessageMp3Urls(GSON.toJson(mp3Urls));
        }
        return bean;
    }

    //创建一条要发送图片消息
    public static ChatBean createImageSendMessage(String imagePath,String thumbnailRemotePath,String localPath,long sid){
        // An empty caption is passed, which createImageMessage then skips.
        return createImageSendMessage("",imagePath,thumbnailRemotePath,localPath,sid);
    }  //创建一条要发送图片消息
    public static ChatBean createImageSendMessage(String message,String imagePath,String thumbnailRemotePath,String localPath,long sid){
        return createImageMessage(message, imagePath, thumbnailRemotePath,localPath, SEND,sid);
    }
    //创建一条要接收图片消息
    public static ChatBean createImageReceiveMessage(String imagePath,String thumbnailRemotePath,long sid){
        return createImageReceiveMessage("",imagePath,thumbnailRemotePath,sid);
    }    //创建一条要接收图片消息
    public static ChatBean createImageReceiveMessage(String message,String imagePath,String thumbnailRemotePath,long sid){
        // Incoming images always get an empty localPath.
        return createImageMessage(message, imagePath, thumbnailRemotePath,"", RECEIVE,sid);
    }
    //创建一条图片消息
    public static ChatBean createImageMessage(String message,String imagePath,String thumbnailRemotePath,String localPath,int direction,long sid){
        ChatBean bean = direction == SEND?createSendMessage(IMAGE):createReceiveMessage(IMAGE);
        // TextUtils.isEmpty is true for both null and "", so an empty caption leaves the message
        // field at the ChatBean default.
        if (!TextUtils.isEmpty(message)){
            bean.setMessage(message);
        }
        bean.setImagePath(imagePath);
        // Progress starts at 0 for both directions.
        bean.setProgress(0);
        bean.setThumbnailRemotePath(thumbnailRemotePath);
        bean.setLocalPath(localPath);
        bean.setSid(sid);
        return bean;
    }




}
