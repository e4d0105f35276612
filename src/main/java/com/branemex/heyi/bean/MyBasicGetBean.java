/*
 * Keeps one shared, lazily created copy of the values delivered in a BasicGetBean, so any screen
 * can read them through getInstance without passing the data around. setData copies every field
 * from a freshly received BasicGetBean into that shared object, and setInstance can swap the
 * object out entirely. Before setData runs, reads return the declared defaults: empty strings, -1
 * for id and 0 for timestamp. Because every caller reaching the bean through getInstance holds the
 * same object, a setter call made anywhere is seen everywhere.
 */
package com.branemex.heyi.bean;

import java.io.Serializable;

/**
 * 功能：  单例类，此类存储基础设置页信息
 */
public class MyBasicGetBean implements Serializable {


    /**
     * Static, so one reference is shared by every caller for as long as the class stays loaded. It
     * is created by getInstance or replaced by setInstance.
     */
    private static MyBasicGetBean instance;

    /**
     * 邀请好友下载的图片
     */
    private String invitation_download_img = "";
    /**
     * Strings start as empty strings rather than null, so reads before setData need no null check.
     * setData can still store null here if the source field is null.
     */
    private String rule_description = "";
    private String customer_time = "";
    private String user_signature = "";
    private String user_head = "";
    private String articles_agreement = "";
    private String create_time = "";
    private String user_image = "";
    private String invite_rules = "";
    private String invite_image = "";
    private String customer_phone = "";
    private String share_image = "";
    private String join_us = "";
    private String rules_freight = "";
    private String user_nick = "";
    private String company_address = "";
    private String app_name = "";
    private String update_time = "";
    private String customer_id = "";
    private String about_us = "";
    private String logo = "";
    private String sign_rules = "";
    /**
     * Starts at -1 rather than 0; after setData it holds the source's id, which is 0 if that
     * source never had setId called.
     */
    private int id = -1;
    private String integral_rule = "";
    private String platform_agreement = "";
    /**
     * Starts at 0 and is overwritten by setData with the source's timestamp, with no conversion.
     */
    private long timestamp = 0L;


    /**
     * The private constructor means outside code cannot create instances. It receives objects only
     * from getInstance or from Java deserialization, and a deserialized copy is a separate object
     * unless passed to setInstance.
     */
    private MyBasicGetBean() {

    }


    /**
     * Returns the same object on every call until setInstance swaps it. After setInstance(null),
     * the next call builds a fresh instance holding the default values.
     */
    public static MyBasicGetBean getInstance() {

        if (null == instance) {

            instance = new MyBasicGetBean();
        }

        return instance;

    }


    /**
     * Overwrites every field with the matching getter of basicGetBean, replacing rather than
     * merging: null strings in the source become null here, and an unset source id turns -1 into
     * 0. A null argument throws NullPointerException at the first getter call, before any field
     * has changed.
     */
    public void setData(BasicGetBean basicGetBean) {

        invitation_download_img = basicGetBean.getInvitation_download_img();
        rule_description = basicGetBean.getRule_description();
        customer_time = basicGetBean.getCustomer_time();
        user_signature = basicGetBean.getUser_signature();
        user_head = basicGetBean.getUser_head();
        articles_agreement = basicGetBean.getArticles_agreement();
        create_time = basicGetBean.getCreate_time();
        user_image = basicGetBean.getUser_image();
        invite_rules = basicGetBean.getInvite_rules();
        invite_image = basicGetBean.getInvite_image();
        customer_phone = basicGetBean.getCustomer_phone();
        share_image = basicGetBean.getShare_image();
        join_us = basicGetBean.getJoin_us();
        rules_freight = basicGetBean.getRules_freight();
        user_nick = basicGetBean.getUser_nick();
        company_address = basicGetBean.getCompany_address();
        app_name = basicGetBean.getApp_name();
        update_time = basicGetBean.getUpdate_time();
        customer_id = basicGetBean.getCustomer_id();
        about_us = basicGetBean.getAbout_us();
        logo = basicGetBean.getLogo();
        sign_rules = basicGetBean.getSign_rules();
        id = basicGetBean.getId();
        integral_rule = basicGetBean.getIntegral_rule();
        platform_agreement = basicGetBean.getPlatform_agreement();
        timestamp = basicGetBean.getTimestamp();

    }

    /**
     * Replaces the shared object; callers that kept the old reference still see it, but
     * getInstance no longer returns it.
     */
    public static void setInstance(MyBasicGetBean instance) {
        MyBasicGetBean.instance = instance;
    }

    public String getInvitation_download_img() {
        return invitation_download_img;
    }

    /**
     * Setters change the shared object when reached through getInstance, so the new value is
     * visible to every other caller at once.
     */
    public void setInvitation_download_img(String invitation_download_img) {
        this.invitation_download_img = invitation_download_img;
    }

    public String getRule_description() {
        return rule_description;
    }

    public void setRule_description(String rule_description) {
        this.rule_description = rule_description;
    }

    public String getCustomer_time() {
        return customer_time;
    }

    public void setCustomer_time(String customer_time) {
        this.customer_time = customer_time;
    }

    public String getUser_signature() {
        return user_signature;
    }

    public void setUser_signature(String user_signature) {
        this.user_signature = user_signature;
    }

    public String getUser_head() {
        return user_head;
    }

    public void setUser_head(String user_head) {
        this.user_head = user_head;
    }

    public String getArticles_agreement() {
        return articles_agreement;
    }

    public void setArticles_agreement(String articles_agreement) {
        this.articles_agreement = articles_agreement;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUser_image() {
        return user_image;
    }

    public void setUser_image(String user_image) {
        this.user_image = user_image;
    }

    public String getInvite_rules() {
        return invite_rules;
    }

    public void setInvite_rules(String invite_rules) {
        this.invite_rules = invite_rules;
    }

    public String getInvite_image() {
        return invite_image;
    }

    public void setInvite_image(String invite_image) {
        this.invite_image = invite_image;
    }

    public String getCustomer_phone() {
        return customer_phone;
    }

    public void setCustomer_phone(String customer_phone) {
        this.customer_phone = customer_phone;
    }

    public String getShare_image() {
        return share_image;
    }

    public void setShare_image(String share_image) {
        this.share_image = share_image;
    }

    public String getJoin_us() {
        return join_us;
    }

    public void setJoin_us(String join_us) {
        this.join_us = join_us;
    }

    public String getRules_freight() {
        return rules_freight;
    }

    public void setRules_freight(String rules_freight) {
        this.rules_freight = rules_freight;
    }

    public String getUser_nick() {
        return user_nick;
    }

    public void setUser_nick(String user_nick) {
        this.user_nick = user_nick;
    }

    public String getCompany_address() {
        return company_address;
    }

    public void setCompany_address(String company_address) {
        this.company_address = company_address;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getAbout_us() {
        return about_us;
    }

    public void setAbout_us(String about_us) {
        this.about_us = about_us;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getSign_rules() {
        return sign_rules;
    }

    public void setSign_rules(String sign_rules) {
        this.sign_rules = sign_rules;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIntegral_rule() {
        return integral_rule;
    }

    public void setIntegral_rule(String integral_rule) {
        this.integral_rule = integral_rule;
    }

    public String getPlatform_agreement() {
        return platform_agreement;
    }

    public void setPlatform_agreement(String platform_agreement) {
        this.platform_agreement = platform_agreement;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
