/*
 * Video list types; the outer class declares no fields, so data lives only in the nested ListBean
 * and its GoodsBean entries.
 */
package com.branemex.heyi.bean;

import java.util.List;

/**
 * 视频列表（video）
 */
public class TransMittedResult {

    /**
     * Has no members, so it carries no data.
     */
    public static class CurrentBean {
    }

    public static class ListBean {
        private String title;
        private String image;
        /**
         * Kept as a string; no date parsing happens here.
         */
        private String createTime;
        private List<GoodsBean> goods;

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getCreateTime() {
            return createTime;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public static class GoodsBean {
            private String image;

            public String getImage() {
                return image;
            }
        }
    }
}
