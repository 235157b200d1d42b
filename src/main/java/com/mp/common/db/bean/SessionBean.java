/*
 * Maps one conversation to a row of the session table: its title, mode flags, a describe text, and
 * creation and update times, plus three in-memory fields that are not stored. SessionDao lists
 * these rows newest first by update_time and changes describe and update_time together.
 */
package com.mp.common.db.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * 会话
 */
@Entity(tableName = "session")
public class SessionBean {

    /**
     * SessionDao.save binds an id of 0 as NULL, so SQLite assigns a fresh id and save returns it.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    @ColumnInfo(defaultValue = "0")
    private long uid;
    private String title;
    @ColumnInfo(defaultValue = "0")
    private long sid;
    /** 0 系统 1 用户 */
    @ColumnInfo(defaultValue = "1")
    private int type = 1;
    @ColumnInfo(defaultValue = "0")
    private int icon;
    /**
     * The field initializer and the column default are both 3.5, so a new bean and a migrated row
     * start from the same value. The same holds for type, which starts at 1 both ways.
     */
    @ColumnInfo(defaultValue = "3.5")
    private double version = 3.5;
    /** 0 文字 1 语音 */
    @ColumnInfo(defaultValue = "0")
    private int voice;
    /** 0 无 1 文生图 2 图生图 3 图生文 */
    @ColumnInfo(name = "txt_to_img", defaultValue = "0")
    private int txtToImg;
    /**
     * Only SessionDao.updateDescribe changes this together with update_time, which moves the
     * session up the update_time ordering.
     */
    private String describe;
    @ColumnInfo(name = "creation_time")
    private Date creationTime;
    /**
     * Sort key for every list query in SessionDao. SQLite treats NULL as the smallest value, so
     * rows with no update time come last in the DESC lists.
     */
    @ColumnInfo(name = "update_time")
    private Date updateTime;

    /** 跳转类型 ChatType.jump */
    @Ignore
    private int jumpType;
    /**
     * question and answer are marked Ignore. They are null on any bean read from the table.
     */
    @Ignore
    private String question;
    @Ignore
    private String answer;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public long getUid() { return uid; }
    public void setUid(long uid) { this.uid = uid; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public long getSid() { return sid; }
    public void setSid(long sid) { this.sid = sid; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getIcon() { return icon; }
    public void setIcon(int icon) { this.icon = icon; }
    public double getVersion() { return version; }
    public void setVersion(double version) { this.version = version; }
    public int getVoice() { return voice; }
    public void setVoice(int voice) { this.voice = voice; }
    public int getTxtToImg() { return txtToImg; }
    public void setTxtToImg(int txtToImg) { this.txtToImg = txtToImg; }
    public String getDescribe() { return describe; }
    public void setDescribe(String describe) { this.describe = describe; }
    public Date getCreationTime() { return creationTime; }
    public void setCreationTime(Date creationTime) { this.creationTime = creationTime; }
    public Date getUpdateTime() { return updateTime; }
    public void setUpdateTime(Date updateTime) { this.updateTime = updateTime; }
    public int getJumpType() { return jumpType; }
    public void setJumpType(int jumpType) { this.jumpType = jumpType; }
    public String getQuestion() { return question; }
    public void setQuestion(String question) { this.question = question; }
    public String getAnswer() { return answer; }
    public void setAnswer(String answer) { this.answer = answer; }
}
