/*
 * Beans for the statistics home response. The payload holds a nextpage string, a list of ItemList
 * entries with an id and a title, and an Index that carries implementation and horizontalContrast
 * as strings. Every class here exposes getters only.
 */
package com.synenix.ljyznbg.smartcampus.statistics.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

import java.util.List;

/**
 * 统计分析首页：两个指标和统计条目列表
 */
public class StatisticsModel extends BaseClassResultBean<StatisticsModel.Object> {

    /**
     * Inside StatisticsModel the simple name Object means this nested class, so java.lang.Object
     * must be written in full in this file.
     */
    public static class Object {

        private String nextpage;

        private List<ItemList> itemList;

        private Index index;

        public String getNextpage() {
            return nextpage;
        }

        public List<ItemList> getItemList() {
            return itemList;
        }

        public Index getIndex() {
            return index;
        }
    }

    /**
     * 执行度和横向对比，按收到的字符串显示
     */
    public static class Index {

        private String implementation;

        private String horizontalContrast;

        public String getImplementation() {
            return implementation;
        }

        public String getHorizontalContrast() {
            return horizontalContrast;
        }
    }

    /**
     * 统计条目
     */
    public static class ItemList {

        private String id;

        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
