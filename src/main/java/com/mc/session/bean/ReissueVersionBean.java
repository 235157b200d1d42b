/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.mc.session.bean;

public class ReissueVersionBean {
}
