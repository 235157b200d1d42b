/*
 * Declares the module's only binding id, _all, with the value 0.
 */
package com.mc.session;

public class BR {
  public static final int _all = 0;
}
