/*
 * Describes one row of a settings-style list: an int icon, a title, two subtitles, a type string,
 * a count text, and five display flags. Either constructor builds it, and the flags can be changed
 * afterwards through setters. The count has two separate fields: the coun text and the isCoun
 * switch. Setting one never touches the other, so a caller that wants a visible count must set
 * both.
 */
package com.branemex.heyi.bean;

import java.io.Serializable;

public class ButtonBean implements Serializable {


    private int icon;// 图片
    private String title;// 标题
    private String subtitle;// 副标题
    private String subtitle2;// 辅副标题
    private String type;// 类型
    /**
     * coun is the count text, while isCoun below is a separate switch; a non-null coun with isCoun
     * false still holds its text.
     */
    private String coun;// 计数

    private boolean isBigTopLine = false;//是否置灰头部分隔线，默认不置灰
    private boolean isBigBottomLine = false;//是否置灰底部分隔线，默认不置灰
    private boolean isArrow = true;//是否设置箭头，默认箭头
    private boolean isClick = true;//是否可点击点击，默认可以
    private boolean isCoun = false;//是否设置角标数，默认没有角标数

    /**
     * Two methods share the name setCoun. Java picks one by argument type, so setCoun(true)
     * changes the isCoun flag and setCoun("3") changes the coun text. isCoun() and getCoun() read
     * them apart.
     */
    public boolean isCoun() {
        return isCoun;
    }

    public void setCoun(boolean coun) {
        isCoun = coun;
    }

    /**
     * The full constructor assigns every field, overriding the defaults declared on the five
     * flags.
     */
    public ButtonBean(int icon, String title, String subtitle, String subtitle2, String type, String coun, boolean isBigTopLine, boolean isBigBottomLine, boolean isArrow, boolean isClick, boolean isCoun) {
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.subtitle2 = subtitle2;
        this.type = type;
        this.coun = coun;
        this.isBigTopLine = isBigTopLine;
        this.isBigBottomLine = isBigBottomLine;
        this.isArrow = isArrow;
        this.isClick = isClick;
        this.isCoun = isCoun;
    }

    /**
     * The short constructor takes title before icon, the reverse of the full one. It leaves
     * subtitle and subtitle2 null, and the five flags keep their declared defaults: top and bottom
     * lines off, arrow on, clickable, and no count shown.
     */
    public ButtonBean(String title, int icon, String type, String coun) {
        this.title = title;
        this.icon = icon;
        this.type = type;
        this.coun = coun;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getSubtitle2() {
        return subtitle2;
    }

    public void setSubtitle2(String subtitle2) {
        this.subtitle2 = subtitle2;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCoun() {
        return coun;
    }

    public void setCoun(String coun) {
        this.coun = coun;
    }

    public boolean isBigTopLine() {
        return isBigTopLine;
    }

    public void setBigTopLine(boolean bigTopLine) {
        isBigTopLine = bigTopLine;
    }

    public boolean isBigBottomLine() {
        return isBigBottomLine;
    }

    public void setBigBottomLine(boolean bigBottomLine) {
        isBigBottomLine = bigBottomLine;
    }

    public boolean isArrow() {
        return isArrow;
    }

    public void setArrow(boolean arrow) {
        isArrow = arrow;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }
}
