/*
 * Shared by the explosive-zone and today-market pages: a single list of LabelBean entries.
 */
package com.branemex.heyi.bean;

import java.util.List;

/**
 * 爆款专区 / 今日市场（special/zone/pageExplosive, bazaar/pageToday）
 */
public class ZonePageExplosiveBean {
    private List<LabelBean> list;

    public List<LabelBean> getList() {
        return list;
    }
}
