/*
 * Lists the macro placeholders as enum constants. Each constant's name(), double underscores
 * included, is the literal token text as it appears in a tracking link.
 */
package com.zalnorex.chatbot.ui.adx.util;

/**
 * 广告监测链接中的宏
 */
public enum MacroKey {
    __COMPONENT_TYPE__, __DISLIKE_RULE_ID__, __DISLIKE_TAG__, __EVENT_TIME_START__, __EVENT_TIME_END__,
    __OFFSET_X__, __OFFSET_Y__, __REQ_HEIGHT__, __REQ_WIDTH__, __WIDTH__, __HEIGHT__, __DOWN_Y__, __DOWN_X__,
    __UP_Y__, __UP_X__, __TIMESTAMP__, __TS__, __AUCTION_PRICE__, __OS__, __IMEI__, __MAC__, __OAID__, __IP__,
    __UA__, __SC_DOWN_X__, __SC_DOWN_Y__, __SC_UP_X__, __SC_UP_Y__, __MANUFACTURER__, __UTC_TS__, __UTC_END_TS__
}
