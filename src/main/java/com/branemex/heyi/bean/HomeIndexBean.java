/*
 * Holds the home screen data as four independent lists: banners, hot items, head pictures and new
 * advertisements, each returned by reference and null unless filled in. Every element type is
 * read-only. BannerBean and HeadPicBean have the same fields but are separate classes, so one
 * cannot be passed where the other is expected. New advertisements add a related name, a URL and a
 * nested list of images.
 */
package com.branemex.heyi.bean;

import java.util.List;

/**
 * 首页数据（app/index）
 */
public class HomeIndexBean {
    private List<BannerBean> banner;
    private List<HotBean> hot;
    private List<HeadPicBean> head_pic;
    private List<NewAdvBean> new_adv;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<HotBean> getHot() {
        return hot;
    }

    public List<HeadPicBean> getHead_pic() {
        return head_pic;
    }

    public List<NewAdvBean> getNew_adv() {
        return new_adv;
    }

    /**
     * relatedId is a bare int, so what it points to depends on type; toPage and bigImage are
     * stored alongside it as independent strings.
     */
    public static class BannerBean {
        private String image;
        private int type;//1 专场，2 商品
        private String name;
        private int relatedId;
        private String bigImage;
        private String toPage;

        public String getImage() {
            return image;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public int getRelatedId() {
            return relatedId;
        }

        public String getBigImage() {
            return bigImage;
        }

        public String getToPage() {
            return toPage;
        }
    }

    /**
     * A hot entry with id, name, two image strings and count; count is stored as given and is not
     * checked against any list size.
     */
    public static class HotBean {
        private int id;
        private String name;
        private String image;
        private String bigImage;
        private int count;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getBigImage() {
            return bigImage;
        }

        public int getCount() {
            return count;
        }
    }

    /**
     * Matches BannerBean field for field, so code that handles both has to accept each type
     * separately.
     */
    public static class HeadPicBean {
        private String image;
        private int type;
        private String name;
        private int relatedId;
        private String bigImage;
        private String toPage;

        public String getImage() {
            return image;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public int getRelatedId() {
            return relatedId;
        }

        public String getBigImage() {
            return bigImage;
        }

        public String getToPage() {
            return toPage;
        }
    }

    public static class NewAdvBean {
        private String image;
        private int type;//1 专场，2 商品，4 图片
        private String relateName;
        private int relatedId;
        private String bigImage;
        /**
         * relateUrl is separate from relatedId, so one entry can carry both a numeric target and a
         * web address.
         */
        private String relateUrl;
        /**
         * Null unless filled in and returned by reference; each entry wraps a single image string.
         */
        private List<RelateImgsBean> relateImgs;

        public String getImage() {
            return image;
        }

        public int getType() {
            return type;
        }

        public String getRelateName() {
            return relateName;
        }

        public int getRelatedId() {
            return relatedId;
        }

        public String getBigImage() {
            return bigImage;
        }

        public String getRelateUrl() {
            return relateUrl;
        }

        public List<RelateImgsBean> getRelateImgs() {
            return relateImgs;
        }

        public static class RelateImgsBean {
            private String image;

            public String getImage() {
                return image;
            }
        }
    }
}
