/*
 * Maps one chat message to a row of the chat table, keeping text, image, voice and video details
 * together in one row, plus a few fields that exist only in memory. Rows belong to a session
 * through sid and are unique by cid. ChatDao reads and writes whole beans through the getters and
 * setters.
 */
package com.mp.common.db.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.util.Date;
import java.util.List;

/**
 * 聊天消息
 */
@Entity(tableName = "chat", indices = @Index(value = "cid", unique = true))
public class ChatBean {

    @PrimaryKey(autoGenerate = true)
    private long id;
    /**
     * Room binds this field on every insert. The column default 0 therefore matters only for rows
     * that existed before the column was added.
     */
    @ColumnInfo(defaultValue = "0")
    private long uid;
    /**
     * The unique index makes cid one-per-row. Saving a message whose cid is already stored, with
     * REPLACE, overwrites that row instead of adding a second one.
     */
    private long cid;
    /** 会话的本地 id */
    private long sid;
    /** 1 文本 2 图片 3 视频 4 语音 */
    private int type;
    /** 1 发送 2 接收 */
    private int direct;
    /** 1 成功 2 失败 3 进行中 4 创建 */
    private int status;
    private String message;
    /**
     * Stored as a single string column. The empty-string default fills rows that existed before
     * the column was added.
     */
    @ColumnInfo(name = "message_mp3_urls", defaultValue = "")
    private String messageMp3Urls;
    @ColumnInfo(name = "message_english", defaultValue = "")
    private String messageEnglish;
    /**
     * Several field names differ from their column names. SQL in the DAOs must use the column
     * names, such as image_path or local_image_path, not the Java names.
     */
    @ColumnInfo(name = "image_path")
    private String imagePath;
    @ColumnInfo(name = "thumbnail_remote_image_path")
    private String thumbnailRemotePath;
    /**
     * Rows that existed before this column was added read back as an empty string rather than
     * null.
     */
    @ColumnInfo(name = "local_image_path", defaultValue = "")
    private String localPath;
    @ColumnInfo(name = "voice_time_length")
    private int voiceTimeLength;
    @ColumnInfo(name = "voice_path")
    private String voicePath;
    @ColumnInfo(name = "is_listened")
    private int isListened;
    @ColumnInfo(name = "video_file_path")
    private String videoFilePath;
    @ColumnInfo(name = "video_thumb_path")
    private String videoThumbPath;
    @ColumnInfo(name = "video_time_length")
    private int videoTimeLength;
    @ColumnInfo(name = "video_file_size")
    private long videoFileSize;
    /**
     * Stored through the Converters type converter registered on the database. findChatBean pages
     * on this column newest first, and findFirstMessage orders on it oldest first.
     */
    @ColumnInfo(name = "creation_time")
    private Date creationTime;

    /** 1 播放中 2 加载中 */
    @Ignore
    private int playType;
    /**
     * Like playType, progress and recQuestion are marked Ignore, so they never reach the table. A
     * bean loaded from the database has progress 0 and recQuestion null until the UI sets them.
     */
    @Ignore
    private int progress;
    @Ignore
    private List<String> recQuestion;

    /**
     * Room reads and writes the private columns through these accessors. Each stored field needs a
     * getter and setter pair named after it.
     */
    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public long getUid() { return uid; }
    public void setUid(long uid) { this.uid = uid; }
    public long getCid() { return cid; }
    public void setCid(long cid) { this.cid = cid; }
    public long getSid() { return sid; }
    public void setSid(long sid) { this.sid = sid; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getDirect() { return direct; }
    public void setDirect(int direct) { this.direct = direct; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public String getMessageMp3Urls() { return messageMp3Urls; }
    public void setMessageMp3Urls(String messageMp3Urls) { this.messageMp3Urls = messageMp3Urls; }
    public String getMessageEnglish() { return messageEnglish; }
    public void setMessageEnglish(String messageEnglish) { this.messageEnglish = messageEnglish; }
    public String getImagePath() { return imagePath; }
    public void setImagePath(String imagePath) { this.imagePath = imagePath; }
    public String getThumbnailRemotePath() { return thumbnailRemotePath; }
    public void setThumbnailRemotePath(String thumbnailRemotePath) { this.thumbnailRemotePath = thumbnailRemotePath; }
    public String getLocalPath() { return localPath; }
    public void setLocalPath(String localPath) { this.localPath = localPath; }
    public int getVoiceTimeLength() { return voiceTimeLength; }
    public void setVoiceTimeLength(int voiceTimeLength) { this.voiceTimeLength = voiceTimeLength; }
    public String getVoicePath() { return voicePath; }
    public void setVoicePath(String voicePath) { this.voicePath = voicePath; }
    public int getIsListened() { return isListened; }
    public void setIsListened(int isListened) { this.isListened = isListened; }
    public String getVideoFilePath() { return videoFilePath; }
    public void setVideoFilePath(String videoFilePath) { this.videoFilePath = videoFilePath; }
    public String getVideoThumbPath() { return videoThumbPath; }
    public void setVideoThumbPath(String videoThumbPath) { this.videoThumbPath = videoThumbPath; }
    public int getVideoTimeLength() { return videoTimeLength; }
    public void setVideoTimeLength(int videoTimeLength) { this.videoTimeLength = videoTimeLength; }
    public long getVideoFileSize() { return videoFileSize; }
    public void setVideoFileSize(long videoFileSize) { this.videoFileSize = videoFileSize; }
    public Date getCreationTime() { return creationTime; }
    public void setCreationTime(Date creationTime) { this.creationTime = creationTime; }
    public int getPlayType() { return playType; }
    public void setPlayType(int playType) { this.playType = playType; }
    public int getProgress() { return progress; }
    public void setProgress(int progress) { this.progress = progress; }
    public List<String> getRecQuestion() { return recQuestion; }
    public void setRecQuestion(List<String> recQuestion) { this.recQuestion = recQuestion; }
}
