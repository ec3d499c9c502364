/*
 * Task row bean with getters for id, title, time, icon, status and url; url has the only setter,
 * so it is the one field a caller can replace after the item is built.
 */
package com.synenix.ljyznbg.smartcampus.task.mvp.model;

/**
 * 任务条目；status 0 待处理，1 进行中，2 已完成；icon 为 "3dayL"、"7dayL"、"7dayR" 或空
 */
public class TaskModelItem {

    private String id;

    private String title;

    private String time;

    private String icon;

    private int status;

    private String url;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getIcon() {
        return icon;
    }

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
