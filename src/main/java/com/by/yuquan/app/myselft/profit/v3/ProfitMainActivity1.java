package com.by.yuquan.app.myselft.profit.v3;

/**
 * The same earnings page, bound by its own ProfitMainActivity1_ViewBinding.
 */
public class ProfitMainActivity1 extends ProfitMainActivity {
}
