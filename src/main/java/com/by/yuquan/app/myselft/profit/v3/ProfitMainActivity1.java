package com.by.yuquan.app.myselft.profit.v3;

/**
 * The same earnings page (its binding is ProfitMainActivity's).
 */
public class ProfitMainActivity1 extends ProfitMainActivity {
}
