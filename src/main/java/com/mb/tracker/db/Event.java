/*
 * Room entity for one queued event in table event. id 0 means not yet saved: the insert turns 0
 * into a generated key.
 */
package com.mb.tracker.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 埋点事件（本地保存，等待上传）
 */
@Entity(tableName = "event")
public class Event {

    @PrimaryKey(autoGenerate = true)
    public long id;

    public int eventType;

    public String eventPath;

    public String eventSide;

    public String eventDesc;

    public String eventData;

    public long duration;

    public long eventTime;
}
