/*
 * Contract for a server envelope: payload, success flag, message and code.
 */
package com.mb.net.net.response;

public interface IResponse<T> {
  T getData();

  boolean isSuccess();

  String getMessage();

  String getCode();
}
