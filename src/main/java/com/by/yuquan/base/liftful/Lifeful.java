package com.by.yuquan.base.liftful;

/**
 * An owner (Activity, Fragment) that can tell whether it is still alive.
 */
public interface Lifeful {

    boolean isAlive();
}
