/*
 * Keeps one shared, lazily created copy of the current user's account fields, plus a nested
 * extension object with profile and notification settings. setUserBean first calls cleanAll, which
 * puts every field back to the value a fresh instance starts with. It then copies each value from
 * a User and from that User's extension through two private positional helpers. The extension
 * object is cleared and refilled in place rather than replaced, so a reference taken earlier from
 * getUserExtend sees the new values. isRong is not copied from the User, so after setUserBean it
 * is false until setRong is called.
 */
package com.branemex.heyi.bean;

import java.io.Serializable;

/**
 * Implements Serializable, but the static instance field is not part of the serialized state, so
 * deserializing a stored copy gives a separate object that getInstance does not return.
 */
public class MyUserBean implements Serializable {

    /**
     * Stays null until the first getInstance call; after that it refers to the same object, since
     * nothing else in the class assigns it.
     */
    private static MyUserBean instance = null;
    /**
     * The only String field with no initializer, so it starts as null instead of an empty string,
     * and cleanAll puts it back to null rather than "".
     */
    private String level;


    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }


    /**
     * Expects a non-null User: with null, cleanAll has already run when the first getter call
     * throws NullPointerException, so this shared object is left in its cleared state.
     */
    public void setUserBean(User bean) {
        // Clearing first means any field the copy below does not touch, such as isRong, ends up at
        // its default instead of keeping the previous user's value.
        cleanAll();
        // Arguments go by position, so their order must match the parameter list of setUserData;
        // for example the fourth value, bean.getType(), lands in type.
        setUserData(bean.getCreate_time(), bean.getDel(), bean.getSessionId(), bean.getType(), bean.getIsPayPassword(), bean.getUnencrypted(), bean.getWe_chat_id(),
                bean.getUpdate_time(), bean.getFz(), bean.getQq_id(), bean.getLoginIp(), bean.getToken(),
                bean.getId(), bean.getState(), bean.getUsername(), bean.getLevel());

        if (userExtend == null) {
            userExtend = new UserExtendBean();
        }
        // Each argument calls bean.getUserExtend() again; if that returns null, the first call
        // throws NullPointerException after the account fields above are already written, and the
        // extension stays cleared.
        setUserExtendBean(bean.getUserExtend().getGeneration_take(), bean.getUserExtend().getBirthday(), bean.getUserExtend().getGeneration_send(),
                bean.getUserExtend().getCreate_time(), bean.getUserExtend().getGeneration_refund(), bean.getUserExtend().getGeneration_notice(),
                bean.getUserExtend().getSex(), bean.getUserExtend().getGeneration_payment(), bean.getUserExtend().getHead(),
                bean.getUserExtend().getNick(), bean.getUserExtend().getBalance(), bean.getUserExtend().getUser_id(),
                bean.getUserExtend().getIntegral(), bean.getUserExtend().getBackground(), bean.getUserExtend().getId(),
                bean.getUserExtend().getSystemMessages(), bean.getUserExtend().getRefundMessages(), bean.getUserExtend().getLogisticsMessages());
    }


    /**
     * Sixteen positional parameters, many of them int or String next to each other, so swapping
     * two of the same type still compiles but stores values in the wrong fields.
     */
    private void setUserData(String create_time, int del, String sessionId, int type, int isPayPassword, String unencrypted, String we_chat_id, String update_time,
                             int fz, String qq_id, String loginIp, String token, int id, int state, String username, String level) {
        this.create_time = create_time;
        this.del = del;
        this.sessionId = sessionId;
        this.type = type;
        this.isPayPassword = isPayPassword;
        this.unencrypted = unencrypted;
        this.we_chat_id = we_chat_id;
        this.update_time = update_time;
        this.fz = fz;
        this.qq_id = qq_id;
        this.loginIp = loginIp;
        this.token = token;
        this.id = id;
        this.state = state;
        this.username = username;
        this.level = level;

    }

    /**
     * Writes eighteen values through the extension's setters rather than its fields; the call in
     * setUserBean must pass them in exactly this order, as with setUserData.
     */
    private void setUserExtendBean(int generation_take, String birthday, int generation_send, String create_time, int generation_refund, int generation_notice,
                                   int sex, int generation_payment, String head, String nick, double balance, int user_id, int integral, String background,
                                   int id, int systemMessages, int refundMessages, int logisticsMessages) {
        userExtend.setGeneration_take(generation_take);
        userExtend.setBirthday(birthday);
        userExtend.setGeneration_send(generation_send);
        userExtend.setCreate_time(create_time);
        userExtend.setGeneration_refund(generation_refund);
        userExtend.setGeneration_notice(generation_notice);
        userExtend.setSex(sex);
        userExtend.setGeneration_payment(generation_payment);
        userExtend.setHead(head);
        userExtend.setNick(nick);
        userExtend.setBalance(balance);
        userExtend.setUser_id(user_id);
        userExtend.setIntegral(integral);
        userExtend.setBackground(background);
        userExtend.setId(id);
        userExtend.setSystemMessages(systemMessages);
        userExtend.setRefundMessages(refundMessages);
        userExtend.setLogisticsMessages(logisticsMessages);
    }

    /**
     * Private, so outside this class new objects come only through getInstance or by
     * deserialization.
     */
    private MyUserBean() {//构造函数
    }

    /**
     * Creates the object on its first call and returns that same object afterwards, so all callers
     * read and write one shared set of user fields.
     */
    public static MyUserBean getInstance() {
        if (instance == null) {
            instance = new MyUserBean();
        }
        return instance;
    }

    /**
     * Resets every field to the value it is declared with, except that userExtend keeps the same
     * object and is cleared through its own cleanAll, which needs userExtend to be non-null here.
     */
    public void cleanAll(){
        create_time = "";
        create_time = "";
        del = -1;
        sessionId = "";
        type = -1;
        // Reset to 0, not -1 like the other int fields, matching its declared default.
        isPayPassword = 0;
        unencrypted = "";
        we_chat_id = "";
        update_time = "";
        fz = -1;
        qq_id = "";
        loginIp = "";
        token = "";
        id = -1;
        state = -1;
        username = "";
        // Cleared here and never filled by setUserBean, so only setRong can make it true again.
        isRong = false;
        userExtend.cleanAll();
        level=null;
    }

    /**
     * String fields start as "" and most int fields as -1; cleanAll writes the same values back,
     * so a cleared object and a new one read alike.
     */
    private String create_time = "";//创建时间
    private int del = -1;//是否删除",
    private String sessionId = "";
    private int type = -1;// 类型",
    private int isPayPassword = 0;// 是否设置支付密码",
    private String unencrypted = "";// 未加密的密码",
    private String we_chat_id = "";// 微信id",
    private String update_time = "";// 更新时间",
    private int fz = -1;// 分组id",
    private String qq_id = "";// qqid",
    private String loginIp = "";// 登录ip",
    private String token = "";// token",
    private int id = -1;// id",
    private int state = -1;// 用户状态",
    /**
     * Created with the instance so cleanAll's call on it has an object from the start;
     * setUserExtend can swap in a different one.
     */
    private UserExtendBean userExtend = new UserExtendBean();
    private String username = "";// 用户名",
    private boolean isRong = false;

    public boolean isRong() {
        return isRong;
    }

    public void setRong(boolean rong) {
        isRong = rong;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getIsPayPassword() {
        return isPayPassword;
    }

    public void setIsPayPassword(int isPayPassword) {
        this.isPayPassword = isPayPassword;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getDel() {
        return del;
    }

    public void setDel(int del) {
        this.del = del;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUnencrypted() {
        return unencrypted;
    }

    public void setUnencrypted(String unencrypted) {
        this.unencrypted = unencrypted;
    }

    public String getWe_chat_id() {
        return we_chat_id;
    }

    public void setWe_chat_id(String we_chat_id) {
        this.we_chat_id = we_chat_id;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public int getFz() {
        return fz;
    }

    public void setFz(int fz) {
        this.fz = fz;
    }

    public String getQq_id() {
        return qq_id;
    }

    public void setQq_id(String qq_id) {
        this.qq_id = qq_id;
    }

    public String getLoginIp() {
        return loginIp;
    }

    public void setLoginIp(String loginIp) {
        this.loginIp = loginIp;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Returns the held object itself, so changes made through the result change the shared user
     * state.
     */
    public UserExtendBean getUserExtend() {
        return userExtend;
    }

    public void setUserExtend(UserExtendBean userExtend) {
        this.userExtend = userExtend;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Static nested class, so it can be created on its own; setUserBean fills it field by field
     * through the setters below.
     */
    public static class UserExtendBean implements Serializable {
        private int generation_take = -1;// 收货提醒",
        private String birthday = "";// 生日",
        private int generation_send = -1;// 发货提醒",
        private String create_time = "";// 创建时间",
        /**
         * Both fields on this line start at -1; cleanAll resets them on two separate lines.
         */
        private int generation_refund = -1, generation_notice = -1;// 退款提醒",
        private int sex = -1;// 性别",
        private int generation_payment = -1;// 付款提醒",
        private String head = "";// 头像",
        private String nick = "";// 昵称",
        /**
         * A double, so the -1 default and cleanAll's -1 are stored as -1.0.
         */
        private double balance = -1;// 可用余额",
        private int user_id = -1;// 用户id",
        /**
         * Starts at 0 rather than -1, and cleanAll keeps that difference.
         */
        private int integral = 0;// 可用积分",
        private String background = "";// 背景图",
        private int id = -1;// id",
        private int systemMessages = -1;//是否通知系统消息
        private int refundMessages = -1;//是否通知退款提醒
        private int logisticsMessages = -1;//是否通知物流通知

        /**
         * Writes back exactly the declared initial values, field for field, so a cleared extension
         * reads the same as a newly created one.
         */
        public void cleanAll() {
            generation_take = -1;// 收货提醒",
            birthday = "";// 生日",
            generation_send = -1;// 发货提醒",
            create_time = "";// 创建时间",
            generation_refund = -1;
            generation_notice = -1;// 退款提醒",
            sex = -1;// 性别",
            generation_payment = -1;// 付款提醒",
            head = "";// 头像",
            nick = "";// 昵称",
            balance = -1;// 可用余额",
            user_id = -1;// 用户id",
            integral = 0;// 可用积分",
            background = "";// 背景图",
            id = -1;// id",
            systemMessages = -1;//是否通知系统消息
            refundMessages = -1;//是否通知退款提醒
            logisticsMessages = -1;//是否通知物流通知

        }

        public int getGeneration_notice() {
            return generation_notice;
        }

        public void setGeneration_notice(int generation_notice) {
            this.generation_notice = generation_notice;
        }

        public int getGeneration_take() {
            return generation_take;
        }

        public void setGeneration_take(int generation_take) {
            this.generation_take = generation_take;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public int getGeneration_send() {
            return generation_send;
        }

        public void setGeneration_send(int generation_send) {
            this.generation_send = generation_send;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getGeneration_refund() {
            return generation_refund;
        }

        public void setGeneration_refund(int generation_refund) {
            this.generation_refund = generation_refund;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getGeneration_payment() {
            return generation_payment;
        }

        public void setGeneration_payment(int generation_payment) {
            this.generation_payment = generation_payment;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getSystemMessages() {
            return systemMessages;
        }

        public void setSystemMessages(int systemMessages) {
            this.systemMessages = systemMessages;
        }

        public int getRefundMessages() {
            return refundMessages;
        }

        public void setRefundMessages(int refundMessages) {
            this.refundMessages = refundMessages;
        }

        public int getLogisticsMessages() {
            return logisticsMessages;
        }

        public void setLogisticsMessages(int logisticsMessages) {
            this.logisticsMessages = logisticsMessages;
        }
    }
}
