/*
 * Mutable row model that pairs display text with an optional SessionBean. Rows are compared by id
 * and time alone.
 */
package com.mc.session.bean;

import com.mp.common.db.bean.SessionBean;

import java.util.Objects;

/**
 * 历史/搜索列表的一行：time 非空为日期标题行，time 为空为会话行
 */
public class HistoryBean {

    private long id;
    private String title;
    private String time;
    private double version;
    private String describe;
    private SessionBean bean;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public double getVersion() {
        return version;
    }

    public void setVersion(double version) {
        this.version = version;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public SessionBean getBean() {
        return bean;
    }

    public void setBean(SessionBean bean) {
        this.bean = bean;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HistoryBean)) return false;
        HistoryBean that = (HistoryBean) o;
        // title, version, describe and bean are ignored. Two session rows with id 5 and a null
        // time are equal even if their titles differ, while a header row with id 5 and a non-null
        // time is not equal to them.
        return id == that.id && Objects.equals(time, that.time);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals. Changing id or time while the object sits in a hash
        // set or map makes it impossible to find there.
        return Objects.hash(id, time);
    }
}
