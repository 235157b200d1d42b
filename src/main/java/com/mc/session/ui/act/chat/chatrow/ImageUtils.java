/*
 * Declares an empty public class with no fields or methods.
 */
package com.mc.session.ui.act.chat.chatrow;

public class ImageUtils {
}
