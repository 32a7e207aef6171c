package com.ixlelio.compa.avatar.bean;

/**
 * One avatar of the grid or of the collected list; select marks it in select mode.
 */
public class AvatarBean {
    private int id;
    private String sourceUrl = "";
    private boolean select;
    private int pageType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getPageType() {
        return pageType;
    }
}
