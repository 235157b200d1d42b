/*
 * Generic callback that reports either a result of type T or a failure.
 */
package com.mp.common.db;

public interface ICallback<T> {

    void onSuccess(T t);

    void onFailure(Throwable throwable);
}
