/*
 * Stores and reads live host search keywords in the greenDAO database file by_live.db. All methods
 * share one static DaoSession, which is opened on first use and reopened when a call passes a
 * different application context. Each method is a single query, insert, update or delete through
 * the LiveSearchHistory DAO.
 */
package com.youquanyun.app.greendao.dbutil;

import android.content.Context;

import com.by.yuquan.base.greendao.entity.LiveSearchHistory;
import com.by.yuquan.base.greendao.gen.DaoMaster;
import com.by.yuquan.base.greendao.gen.DaoSession;
import com.by.yuquan.base.greendao.gen.LiveSearchHistoryDao;

import java.util.List;

/**
 * The live host search history, kept in the app's greenDAO database.
 */
public class LiveSearchHistorylmp {

    private static DaoSession daoSession;
    private static Context sessionContext;

    private static LiveSearchHistoryDao dao(Context context) {
        // Comparing application contexts rebuilds the session only when the application object
        // differs; greenDAO's DevOpenHelper drops and recreates the tables on a schema upgrade.
        if (daoSession == null || sessionContext != context.getApplicationContext()) {
            sessionContext = context.getApplicationContext();
            daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(sessionContext, "by_live.db")
                    .getWritableDb()).newSession();
        }
        return daoSession.getLiveSearchHistoryDao();
    }

    /** Every keyword, newest first. */
    public List<LiveSearchHistory> querySearchRecordList(Context context) {
        // Ids auto-increment on insert, so descending id order lists the latest insert first.
        return dao(context).queryBuilder().orderDesc(LiveSearchHistoryDao.Properties.Id).list();
    }

    /** The records of this keyword. */
    public List<LiveSearchHistory> querySearchContrastList(Context context, String word) {
        // An empty list means the keyword is not stored yet.
        return dao(context).queryBuilder().where(LiveSearchHistoryDao.Properties.SearchWord.eq(word)).list();
    }

    public long addSearchRecord(Context context, LiveSearchHistory history) {
        // Returns the new row id, which greenDAO also sets on the entity.
        return dao(context).insert(history);
    }

    public void updateSearchRecord(Context context, LiveSearchHistory history) {
        dao(context).update(history);
    }

    public void deleteAll(Context context) {
        dao(context).deleteAll();
    }
}
