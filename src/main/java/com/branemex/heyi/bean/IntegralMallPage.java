/*
 * Carries one page of points-mall items plus a lastPage flag. The same ListBean type also holds
 * the detail of a single item, where content text and an image gallery come into play.
 */
package com.branemex.heyi.bean;

import java.util.List;

/**
 * 积分商城分页（integral/mall/page）；ListBean 也是 integral/mall/detail 的数据
 */
public class IntegralMallPage {
    private List<ListBean> list;
    private boolean lastPage;

    public List<ListBean> getList() {
        return list;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public static class ListBean {
        private int id;
        private String title;
        private String image;
        /**
         * integral and stock are plain ints with no range checks; unset values read as 0.
         */
        private int integral;
        private int stock;
        private String content;
        /**
         * Gallery entries expose their address as url rather than image, unlike most beans here.
         * The list is null unless filled in and is returned by reference.
         */
        private List<ListIntegralMallImageBean> listIntegralMallImage;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public int getIntegral() {
            return integral;
        }

        public int getStock() {
            return stock;
        }

        public String getContent() {
            return content;
        }

        public List<ListIntegralMallImageBean> getListIntegralMallImage() {
            return listIntegralMallImage;
        }

        public static class ListIntegralMallImageBean {
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
