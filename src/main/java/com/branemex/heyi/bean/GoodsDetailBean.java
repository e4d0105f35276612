/*
 * Holds the full description of one product: base data, gallery images, option labels, remarks, a
 * specification tree of specifications holding sizes, classification and material names, collected
 * flag and sales counters. The class and every nested type implement Serializable, so the whole
 * object graph can be written with Java serialization, for example into an Android Intent extra.
 * The top-level fields and the image, label and remark types are read-only. Only
 * GoodsSpecificationBean and GoodsSizeBean have setters, so the specification tree is the one part
 * that other code can edit in place.
 */
package com.branemex.heyi.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品详情（goods/detail），经 Intent 传给确认订单页
 */
public class GoodsDetailBean implements Serializable {
    private int id;
    private String title;
    private String image;
    private double price;
    private String video_image;
    private String video_url;
    /**
     * The four lists below are returned by reference and are null unless filled in. Their element
     * types must stay Serializable, or writing a non-empty list throws NotSerializableException;
     * the List implementation itself must be serializable too.
     */
    private List<GoodsImageBean> goodsImage;
    private List<GoodsDetailLabelBean> goodsDetailLabel;
    private List<GoodsRemarkBean> goodsRemark;
    private List<GoodsSpecificationBean> goodsSpecification;
    private int fz;
    private int del;
    private int supply;//0 拼团，1 销售，2 隐藏
    private int putaway;
    private int todayNumber;
    private int integral;
    private String goodsSpecificationTitle;
    private String goodsSizeTitle;
    private String second_classify_name;
    private String first_classify_name;
    private String material_name;
    private String content;
    private int isCollect;
    private int number;
    /**
     * sales and virtual_sales are separate counters; nothing here adds them together.
     */
    private int sales;
    private int virtual_sales;
    private int shop_id;
    private String shopName;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public double getPrice() {
        return price;
    }

    public String getVideo_image() {
        return video_image;
    }

    public String getVideo_url() {
        return video_url;
    }

    public List<GoodsImageBean> getGoodsImage() {
        return goodsImage;
    }

    public List<GoodsDetailLabelBean> getGoodsDetailLabel() {
        return goodsDetailLabel;
    }

    public List<GoodsRemarkBean> getGoodsRemark() {
        return goodsRemark;
    }

    public List<GoodsSpecificationBean> getGoodsSpecification() {
        return goodsSpecification;
    }

    public int getFz() {
        return fz;
    }

    public int getDel() {
        return del;
    }

    public int getSupply() {
        return supply;
    }

    public int getPutaway() {
        return putaway;
    }

    public int getTodayNumber() {
        return todayNumber;
    }

    public int getIntegral() {
        return integral;
    }

    public String getGoodsSpecificationTitle() {
        return goodsSpecificationTitle;
    }

    public String getGoodsSizeTitle() {
        return goodsSizeTitle;
    }

    public String getSecond_classify_name() {
        return second_classify_name;
    }

    public String getFirst_classify_name() {
        return first_classify_name;
    }

    public String getMaterial_name() {
        return material_name;
    }

    public String getContent() {
        return content;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public int getNumber() {
        return number;
    }

    public int getSales() {
        return sales;
    }

    public int getVirtual_sales() {
        return virtual_sales;
    }

    public int getShop_id() {
        return shop_id;
    }

    public String getShopName() {
        return shopName;
    }

    public static class GoodsImageBean implements Serializable {
        private String image;

        public String getImage() {
            return image;
        }
    }

    public static class GoodsDetailLabelBean implements Serializable {
        private String name;
        /**
         * Each label keeps its choices as TypeBean items, and each choice carries its own int
         * choose value.
         */
        private List<TypeBean> type;

        public String getName() {
            return name;
        }

        public List<TypeBean> getType() {
            return type;
        }

        public static class TypeBean implements Serializable {
            private String name;
            private int choose;

            public String getName() {
                return name;
            }

            public int getChoose() {
                return choose;
            }
        }
    }

    public static class GoodsRemarkBean implements Serializable {
        private String remark;

        public String getRemark() {
            return remark;
        }
    }

    /**
     * One specification row. Unlike the outer class it has setters, so code can rebuild or edit it
     * and its size list after it is filled in.
     */
    public static class GoodsSpecificationBean implements Serializable {
        private int id;
        private String title;
        private int goods_id;
        private int sort;
        /**
         * getGoodsSize() returns the same list that setGoodsSize() stored, so an edit made through
         * either is seen by every holder of this specification.
         */
        private List<GoodsSizeBean> goodsSize;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public List<GoodsSizeBean> getGoodsSize() {
            return goodsSize;
        }

        public void setGoodsSize(List<GoodsSizeBean> goodsSize) {
            this.goodsSize = goodsSize;
        }

        /**
         * One size under a specification, with its own number. goods_id and goods_specification_id
         * are plain ints, and nothing here checks that they match the enclosing product and
         * specification.
         */
        public static class GoodsSizeBean implements Serializable {
            private int id;
            private String title;
            private int number;
            private int goods_id;
            /**
             * sort is only stored; neither this class nor GoodsSpecificationBean orders anything
             * by it.
             */
            private int sort;
            private int goods_specification_id;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public int getGoods_specification_id() {
                return goods_specification_id;
            }

            public void setGoods_specification_id(int goods_specification_id) {
                this.goods_specification_id = goods_specification_id;
            }
        }
    }
}
