/*
 * Response bean for one page of task items: Object holds the item list and a next-page value,
 * which TaskListPresenter fills in after parsing the response "data" field.
 */
package com.synenix.ljyznbg.smartcampus.task.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

import java.util.List;

public class TaskListModel extends BaseClassResultBean<TaskListModel.Object> {
    public static class Object {
        private String nextpage;
        private List<TaskModelItem> list;

        public String getNextpage() {
            return nextpage;
        }

        public void setNextpage(String nextpage) {
            this.nextpage = nextpage;
        }

        public List<TaskModelItem> getList() {
            return list;
        }

        public void setList(List<TaskModelItem> list) {
            this.list = list;
        }
    }
}
