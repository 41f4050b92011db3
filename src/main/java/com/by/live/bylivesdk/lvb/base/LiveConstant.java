package com.by.live.bylivesdk.lvb.base;

/**
 * The live module's shared values.
 */
public class LiveConstant {
    public static String HOSThEADURL;
    public static String NICKNAME;
}
