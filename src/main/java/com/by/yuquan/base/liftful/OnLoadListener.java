package com.by.yuquan.base.liftful;

/**
 * Result of a service call: success with the parsed response, fail with the error response.
 */
public interface OnLoadListener<T> {

    void success(T t);

    void fail(T t);
}
