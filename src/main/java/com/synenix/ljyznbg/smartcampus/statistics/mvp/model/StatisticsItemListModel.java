/*
 * Holds the statistics item list result: a BaseClassResultBean whose payload Object carries a
 * progress string, a next-page marker and a page of TaskModelItem entries, all behind plain
 * getters and setters.
 */
package com.synenix.ljyznbg.smartcampus.statistics.mvp.model;

import com.synenix.ljyznbg.smartcampus.task.mvp.model.TaskModelItem;
import com.youcheng.publiclibrary.base.BaseClassResultBean;

import java.util.List;

public class StatisticsItemListModel extends BaseClassResultBean<StatisticsItemListModel.Object> {


    /**
     * Like the payload class in DepartmentDetailModel, this class is named Object, so it hides
     * java.lang.Object within StatisticsItemListModel.
     */
    public static class Object {

        private String progress;

        private String nextpage;

        /**
         * The list can be null until it is set, and no setter checks it.
         */
        private List<TaskModelItem> list;

        public String getProgress() {
            return progress;
        }

        public void setProgress(String progress) {
            this.progress = progress;
        }

        public List<TaskModelItem> getList() {
            return list;
        }

        public void setList(List<TaskModelItem> list) {
            this.list = list;
        }

        public String getNextpage() {
            return nextpage;
        }

        public void setNextpage(String nextpage) {
            this.nextpage = nextpage;
        }

    }

}
