package com.tencent.liteav.demo.beauty;

/** Stand-in for the LiteAV demo's beauty proxy: what BeautyPanel sets on the pusher. */
public interface IBeautyKit {
    void setBeautyLevel(int level);

    void setWhitenessLevel(int level);
}
