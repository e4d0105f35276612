/*
 * Flat record of string values plus one int id and one long timestamp, each with a plain getter
 * and setter and no other logic. Nothing is validated, trimmed or defaulted, so every field reads
 * back exactly what was last set, or null or 0 if it was never set. MyBasicGetBean.setData reads
 * every getter here and copies each value into its shared instance. That makes this class the
 * per-response shape and that one the long-lived copy the rest of the app reads.
 */
package com.branemex.heyi.bean;

import java.io.Serializable;

/**
 * Serializable with only String, int and long fields, so Java object serialization needs no extra
 * handling for any member.
 */
public class BasicGetBean implements Serializable {

    /**
     * 邀请好友下载的图片
     */
    private String invitation_download_img;
    /**
     * Fields without an initializer start as null. MyBasicGetBean.setData copies them as they are,
     * so a field never set here replaces that class's empty-string default with null.
     */
    private String rule_description;
    private String customer_time;
    private String user_signature;
    private String user_head;
    private String articles_agreement;
    private String create_time;
    private String user_image;
    private String invite_rules;
    private String invite_image;
    private String customer_phone;
    private String share_image;
    private String join_us;
    private String rules_freight;
    private String user_nick;
    private String company_address;
    private String app_name;
    private String update_time;
    /**
     * customer_id is a String held apart from the int id below; the two are stored and copied
     * independently.
     */
    private String customer_id;
    private String about_us;
    private String logo;
    private String sign_rules;
    /**
     * An unset id reads as 0 here. MyBasicGetBean starts its copy at -1, so after setData from a
     * record whose id was never set, the copy turns from -1 into 0.
     */
    private int id;
    private String integral_rule;
    private String platform_agreement;
    /**
     * A long that stays 0 until set; it is copied unchanged by MyBasicGetBean.setData, and no unit
     * or epoch is applied in this class.
     */
    private long timestamp;

    /**
     * Getters return the stored reference directly; since String is immutable, a caller cannot
     * alter the held value through the result.
     */
    public String getInvitation_download_img() {
        return invitation_download_img;
    }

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

    /**
     * The customer_id accessors sit between getUser_nick and setUser_nick. Declaration order has
     * no effect, because each pair still reads and writes only its own field.
     */
    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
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

    /**
     * Returns 0 when setId was never called, because the implicit constructor leaves the int at
     * its default.
     */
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

    /**
     * Stores the value with no range check, so zero or negative timestamps are kept exactly as
     * given.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
