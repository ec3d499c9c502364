/*
 * Beans for statistics filter responses. The payload is a list of ChildFilterModelItem entries,
 * each with an id and a name, while FilterModelItem pairs an int type with a display name. No
 * class here has setters, so the values are read only through the getters.
 */
package com.synenix.ljyznbg.smartcampus.statistics.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

import java.util.List;

/**
 * 统计筛选条件：data 为部门列表
 */
public class StatisticsFilterModel extends BaseClassResultBean<List<StatisticsFilterModel.ChildFilterModelItem>> {

    /**
     * 统计类型筛选项
     */
    public static class FilterModelItem {

        private int type;

        private String name;

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * 部门筛选项
     */
    public static class ChildFilterModelItem {

        private String id;

        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
