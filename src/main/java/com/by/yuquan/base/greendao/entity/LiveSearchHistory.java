package com.by.yuquan.base.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * One keyword of the live host search history.
 */
@Entity
public class LiveSearchHistory {

    @Id(autoincrement = true)
    private Long id;
    private String searchWord;
    private String searchTime;

    @Generated(hash = 1213385416)
    public LiveSearchHistory(Long id, String searchWord, String searchTime) {
        this.id = id;
        this.searchWord = searchWord;
        this.searchTime = searchTime;
    }

    @Generated(hash = 1986563830)
    public LiveSearchHistory() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSearchWord() {
        return this.searchWord;
    }

    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }

    public String getSearchTime() {
        return this.searchTime;
    }

    public void setSearchTime(String searchTime) {
        this.searchTime = searchTime;
    }
}
