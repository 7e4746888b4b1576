package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class SearchHistory {
    @Id
    private Long id;
    private String searchWord;

    @Generated(hash = -2091104168)
    public SearchHistory(Long id, String searchWord) {
        this.id = id;
        this.searchWord = searchWord;
    }

    @Generated(hash = -564231226)
    public SearchHistory() {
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

}
