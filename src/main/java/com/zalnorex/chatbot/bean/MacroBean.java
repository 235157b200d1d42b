package com.zalnorex.chatbot.bean;

import android.graphics.Point;

/**
 * 广告上报宏替换用的参数
 */
public class MacroBean {

    private Point requestPoint;
    private Point responsePoint;
    private Point downPoint;
    private Point rawDownPoint;
    private Point upPoint;
    private Point rawUpPoint;
    private double price;
    private long startTime;
    private long endTime;

    public Point getRequestPoint() {
        return requestPoint;
    }

    public void setRequestPoint(Point requestPoint) {
        this.requestPoint = requestPoint;
    }

    public void setResponsePoint(Point responsePoint) {
        this.responsePoint = responsePoint;
    }

    public Point getDownPoint() {
        return downPoint;
    }

    public void setDownPoint(Point downPoint) {
        this.downPoint = downPoint;
    }

    public Point getRawDownPoint() {
        return rawDownPoint;
    }

    public void setRawDownPoint(Point rawDownPoint) {
        this.rawDownPoint = rawDownPoint;
    }

    public Point getUpPoint() {
        return upPoint;
    }

    public Point getRawUpPoint() {
        return rawUpPoint;
    }

    public void setUpPoint(Point upPoint) {
        this.upPoint = upPoint;
    }

    public void setRawUpPoint(Point rawUpPoint) {
        this.rawUpPoint = rawUpPoint;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
