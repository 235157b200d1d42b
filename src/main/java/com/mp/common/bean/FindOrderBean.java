/*
 * Empty Gson target with no fields, so parsed responses carry no data.
 */
package com.mp.common.bean;

public class FindOrderBean {
}
