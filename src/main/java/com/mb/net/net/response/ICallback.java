package com.mb.net.net.response;

import com.mb.net.net.exception.ApiException;

/**
 * 接口请求状态返回
 *
 * @param <T> 返回数据类型
 */
public interface ICallback<T> {
  /**
   * t may be null when the response carried no data.
   */
  void onSuccess(T t);

  void onFailure(ApiException e);
}
