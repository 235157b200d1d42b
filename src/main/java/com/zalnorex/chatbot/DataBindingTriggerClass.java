package com.zalnorex.chatbot;

/**
 * 用于触发 databing 数据绑定
 */
public class DataBindingTriggerClass {
}
