/*
 * Logged-in user as returned by several user endpoints, with account fields on the outer class and
 * profile and balance data in the nested UserExtendBean. Snake_case and camelCase fields sit side
 * by side, so under name-based mapping each field name must match its response key exactly. Every
 * type here is read-only from outside, and nothing validates or converts the values.
 */
package com.branemex.heyi.bean;

/**
 * 登录用户（user/login, user/codeLogin, user/information 等）
 */
public class User {
    private String sessionId;
    /**
     * Timestamps here are raw strings, not parsed dates, so any format check happens at the
     * caller.
     */
    private String create_time;
    private int del;
    private int type;
    private int isPayPassword;
    private String unencrypted;
    private String we_chat_id;
    private String update_time;
    private int fz;
    private String qq_id;
    private String loginIp;
    private String token;
    private int id;
    private int state;
    private String username;
    /**
     * A string, not an int, so compare it with "0" and similar, or parse it first, rather than
     * treating it as a number.
     */
    private String level;//会员等级 "0".."3"
    /**
     * Null if the response omits the nested object, so callers reading profile data should check
     * it first.
     */
    private UserExtendBean userExtend;

    public String getSessionId() {
        return sessionId;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getDel() {
        return del;
    }

    public int getType() {
        return type;
    }

    public int getIsPayPassword() {
        return isPayPassword;
    }

    public String getUnencrypted() {
        return unencrypted;
    }

    public String getWe_chat_id() {
        return we_chat_id;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public int getFz() {
        return fz;
    }

    public String getQq_id() {
        return qq_id;
    }

    public String getLoginIp() {
        return loginIp;
    }

    public String getToken() {
        return token;
    }

    public int getId() {
        return id;
    }

    public int getState() {
        return state;
    }

    public String getUsername() {
        return username;
    }

    public String getLevel() {
        return level;
    }

    public UserExtendBean getUserExtend() {
        return userExtend;
    }

    /**
     * Extended profile: head, nick, birthday, sex, balance, integral and three message counters,
     * plus generation_* int flags whose values this class does not interpret.
     */
    public static class UserExtendBean {
        private int generation_take;
        private String birthday;
        private int generation_send;
        private String create_time;
        private int generation_refund;
        private int generation_notice;
        private int sex;
        private int generation_payment;
        private String head;
        private String nick;
        /**
         * A double, so arithmetic on it is subject to binary rounding; for example, 0.1 + 0.2
         * gives 0.30000000000000004.
         */
        private double balance;
        private int user_id;
        private int integral;
        private String background;
        /**
         * Distinct from user_id; both are ints read straight from the response.
         */
        private int id;
        private int systemMessages;
        private int refundMessages;
        private int logisticsMessages;

        public int getGeneration_take() {
            return generation_take;
        }

        public String getBirthday() {
            return birthday;
        }

        public int getGeneration_send() {
            return generation_send;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getGeneration_refund() {
            return generation_refund;
        }

        public int getGeneration_notice() {
            return generation_notice;
        }

        public int getSex() {
            return sex;
        }

        public int getGeneration_payment() {
            return generation_payment;
        }

        public String getHead() {
            return head;
        }

        public String getNick() {
            return nick;
        }

        public double getBalance() {
            return balance;
        }

        public int getUser_id() {
            return user_id;
        }

        public int getIntegral() {
            return integral;
        }

        public String getBackground() {
            return background;
        }

        public int getId() {
            return id;
        }

        public int getSystemMessages() {
            return systemMessages;
        }

        public int getRefundMessages() {
            return refundMessages;
        }

        public int getLogisticsMessages() {
            return logisticsMessages;
        }
    }
}
