/*
 * Numeric codes and Chinese labels for tracked events, grouped in ranges: 1-5 app, 11-16 activity,
 * 21-31 fragment, 41-43 custom. getType gives the value EventHelper stores in Event.eventType.
 */
package com.mb.tracker.bean;

/**
 * 埋点事件类型
 */
public enum EventType {

    ON_APP_CREATE(1, "应用创建"),
    ON_APP_START(2, "应用启动"),
    ON_APP_RESUME(3, "应用恢复"),
    ON_APP_PAUSE(4, "应用暂停"),
    ON_APP_STOP(5, "应用停止"),

    ON_ACT_CREATED(11, "页面创建"),
    ON_ACT_STARTED(12, "页面启动"),
    ON_ACT_RESUMED(13, "页面恢复"),
    ON_ACT_PAUSED(14, "页面暂停"),
    ON_ACT_STOPPED(15, "页面停止"),
    ON_ACT_DESTROYED(16, "页面销毁"),

    ON_FRAG_ATTACHED(21, "碎片关联"),
    ON_FRAG_CREATED(22, "碎片创建"),
    ON_FRAG_VIEW_CREATED(23, "碎片视图创建"),
    ON_FRAG_STARTED(24, "碎片启动"),
    ON_FRAG_RESUMED(25, "碎片恢复"),
    ON_FRAG_PAUSED(26, "碎片暂停"),
    ON_FRAG_STOPPED(27, "碎片停止"),
    ON_FRAG_VIEW_DESTROYED(28, "碎片视图销毁"),
    ON_FRAG_DESTROYED(29, "碎片销毁"),
    ON_FRAG_DETACHED(30, "碎片解除关联"),
    ON_FRAG_VISIBLE_CHANGED(31, "碎片可见性变化"),

    ON_CLICK(41, "点击事件"),
    ON_TRIGGER(42, "触发事件"),
    ON_OTHER(43, "其他事件");

    private final int type;
    /**
     * getName returns this label, while the inherited name() still returns the constant's name.
     * For ON_CLICK that is "点击事件" versus "ON_CLICK".
     */
    private final String name;

    EventType(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
