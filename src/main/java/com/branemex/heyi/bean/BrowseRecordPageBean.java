/*
 * One page of browsing history grouped by date, with a last-page flag. Date groups and their
 * records each carry a select flag with a setter. These are the only mutable fields, so selection
 * state lives in the parsed objects themselves.
 */
package com.branemex.heyi.bean;

import java.util.List;

/**
 * 足迹分页（browse/record/page），按日期分组
 */
public class BrowseRecordPageBean {
    private List<ListBean> list;
    private boolean lastPage;

    public List<ListBean> getList() {
        return list;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public static class ListBean {
        private String create_date;
        /**
         * Defaults to false when absent from the JSON.
         */
        private boolean select;
        private List<ListBrowseRecordBean> listBrowseRecord;

        public String getCreate_date() {
            return create_date;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public List<ListBrowseRecordBean> getListBrowseRecord() {
            return listBrowseRecord;
        }

        public static class ListBrowseRecordBean {
            private int id;
            private int goods_id;
            private String image;
            /**
             * Setting the group's flag does not change these; each record's flag is set on its
             * own.
             */
            private boolean select;

            public int getId() {
                return id;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public String getImage() {
                return image;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
