/*
 * Plain holder: every field starts null and changes only through its setter, and each getter
 * returns the value as last set.
 */
package com.calvaro.swaminarayan.DataGetset;

/**
 * One story entry: its id, title and detail.
 */
public class StoryGetset
{
    private String id, title, detail;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
