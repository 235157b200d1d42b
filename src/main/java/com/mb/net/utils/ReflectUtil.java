/*
 * Finds the class bound to the first type argument of an object's generic superclass: Object.class
 * when that superclass isn't parameterized, else the raw class, so a subclass of
 * Base<List<String>> yields List.class.
 */
package com.mb.net.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ReflectUtil {
  /**
   * 解析 T 的参数类型
   *
   * @param t 指定类
   * @return class
   */
  public static Class<?> analysisClassInfo(final Object t) {
    Type genType = t.getClass().getGenericSuperclass();
    Logger.e("analysisClassInfo: genType=" + genType.toString());
    if (!(genType instanceof ParameterizedType)) {
      return Object.class;
    }
    Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];
    Logger.e("analysisClassInfo: params=" + type.toString());
    return (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
  }
}
