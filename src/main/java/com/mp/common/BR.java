/*
 * Defines one binding id, _all, with value 0; DataBinderMapperImpl maps 0 back to the name "_all".
 */
package com.mp.common;

public class BR {
  public static final int _all = 0;
}
