package com.by.yuquan.app.myselft.extract.jifenbao.tixian;

import com.by.yuquan.app.myselft.exchange.ExchangeRecordActivity;
import com.by.yuquan.app.service.MySelfService;

/**
 * 运营商返佣: the operator's rebates, one line each, shown as ExchangeRecordActivity shows its records.
 */
public class FanyongActivity extends ExchangeRecordActivity {

    @Override
    protected void loadRecords() {
        setTitleName("运营商返佣");
        MySelfService.getInstance(this).getFanyongList(showRecords("  +", "money", "暂无返佣"));
    }
}
