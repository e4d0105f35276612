/*
 * Static helpers that tie the UI to stored login and search state. Durable values such as the
 * login flag, session id, saved mobile number and search history go through the shared-preferences
 * wrapper. Per-run data lives in the singletons MyUserBean, MyBasicGetBean and TimestampBean.
 * Session lookups read the in-memory user first and fall back to preferences, so
 * preservationUserBean and exitLogon must keep both stores in step. The remaining helpers format
 * phone numbers, prices and order-state labels, set up pull-to-refresh layouts, and open a web
 * view or the customer-service screen.
 */
package com.branemex.heyi.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;

import com.branemex.common.commonutils.RegexUtils;
import com.branemex.common.commonutils.SharedPreferences;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.common.commonutils.TimeUtils;
import com.branemex.heyi.bean.BasicGetBean;
import com.branemex.heyi.bean.MyBasicGetBean;
import com.branemex.heyi.bean.MyUserBean;
import com.branemex.heyi.bean.TimestampBean;
import com.branemex.heyi.bean.User;
import com.branemex.heyi.ui.common.WebViewActivity;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class MyUtils {

    private static SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");


    /**
     * Gives every list the same progress header, turns off the over-scroll refresh display, and
     * lets the caller choose whether pull-to-refresh and load-more are allowed.
     */
    public static void setRefreshLayout(Context context, TwinklingRefreshLayout refreshLayout,
                                        RefreshListenerAdapter listener, boolean enableRefresh,
                                        boolean enableLoadmore) {
        refreshLayout.setHeaderView(new ProgressLayout(context));
        refreshLayout.setEnableRefresh(enableRefresh);
        refreshLayout.setEnableLoadmore(enableLoadmore);
        refreshLayout.setOverScrollRefreshShow(false);
        refreshLayout.setOnRefreshListener(listener);
    }

    /**
     * 拼接上传数据地址
     *
     * @param imageUrl
     * @return
     */
    public static String splicingUpDataUrl(String imageUrl) {
        // The relative path is appended to a fixed server base with no check for a leading slash,
        // so callers should pass it without one.
        return "http://app-server.example/" + imageUrl;
    }


    /**
     * History is kept as one preference string joined by "##". With "a##b" stored, saving "c"
     * gives "a##b##c", saving "a" changes nothing, and an empty or null name is ignored.
     */
    public static void preservationSearchName(String searchName) {
        if (StringUtils.isEmpty(searchName))
            return;
        String name = SharedPreferences.getInstance().getString(SharedPreferences.SEARCH_HISTORY, "");
        if (!StringUtils.isEmpty(name)) {
            // Splitting on the separator and testing the pieces avoids false matches. A plain
            // substring test would treat "a" as present in "ab".
            List<String> names = Arrays.asList(name.split(doubleWell));
            if (!names.contains(searchName)) {
                String string = doubleWell;
                SharedPreferences.getInstance().putString(SharedPreferences.SEARCH_HISTORY,
                        name + string + searchName);
            }
        } else {
            SharedPreferences.getInstance().putString(SharedPreferences.SEARCH_HISTORY, searchName);
        }

    }

    /**
     * The separator must not appear inside a search term, or that term would come back split in
     * two.
     */
    private static String doubleWell = "##";

    public static List<String> getSearchHistory() {
        List<String> names = new ArrayList<>();
        String name = SharedPreferences.getInstance().getString(SharedPreferences.SEARCH_HISTORY, "");
        // When history exists, the result is a fixed-size list backed by the split array, so
        // callers cannot add to it or remove from it.
        if (!StringUtils.isEmpty(name))
            names = Arrays.asList(name.split(doubleWell));
        return names;
    }

    public static void deleteSearchHistory() {
        SharedPreferences.getInstance().putString(SharedPreferences.SEARCH_HISTORY, "");
    }

    public static void preservationMobileAndPassword(String mobile, String password) {
        if (!StringUtils.isEmpty(mobile)) {
            SharedPreferences.getInstance().putString(SharedPreferences.LOGIN_MOBILE, mobile);
        }
        if (!StringUtils.isEmpty(password)) {
            SharedPreferences.getInstance().putString(SharedPreferences.LOGIN_PASSWORD, password);
        }
    }

    public static String getLoginMobile() {
        return SharedPreferences.getInstance().getString(SharedPreferences.LOGIN_MOBILE, "");
    }

    public static void preservationUserBean(User user) {
        if (user != null) {
            // A non-empty session id is what marks the user as logged in. A user without one
            // clears both the flag and the stored id, but the in-memory user is still replaced.
            if (!StringUtils.isEmpty(user.getSessionId())) {
                SharedPreferences.getInstance().putBoolean(SharedPreferences.IS_LOGIN, true);
                SharedPreferences.getInstance().putString(SharedPreferences.SESSION_ID, user.getSessionId());

            } else {
                SharedPreferences.getInstance().putBoolean(SharedPreferences.IS_LOGIN, false);
                SharedPreferences.getInstance().putString(SharedPreferences.SESSION_ID, "");
            }
            MyUserBean.getInstance().setUserBean(user);
        }
    }

    public static void setLogin(boolean isLogin) {
        SharedPreferences.getInstance().putBoolean(SharedPreferences.IS_LOGIN, isLogin);
    }

    /**
     * Logging out clears the persisted flag and session id as well as the in-memory user, so
     * getSessionId has nothing to fall back on afterwards.
     */
    public static void exitLogon() {
        SharedPreferences.getInstance().putBoolean(SharedPreferences.IS_LOGIN, false);
        SharedPreferences.getInstance().putString(SharedPreferences.SESSION_ID, "");
        MyUserBean.getInstance().cleanAll();
    }

    public static String getClientId() {
        return SharedPreferences.getInstance().getString(SharedPreferences.CLIENT_ID, "");
    }

    public static String getRongToken(){
        return MyUserBean.getInstance().getToken();
    }

    public static void setRongToken(String token){
        if(!StringUtils.isEmpty(token))
            MyUserBean.getInstance().setToken(token);
    }

    public static void preservationMyBasicGet(BasicGetBean getBean) {
        if (getBean != null) {
            MyBasicGetBean.getInstance().setData(getBean);
            // The absolute value is stored, so a negative server timestamp is still saved as
            // positive.
            TimestampBean.getInstance().setTimestamp(Math.abs(getBean.getTimestamp()));
        }
    }

    public static long getTimeRubbing() {
        long time = 0;
        // A stored value of zero or less is reported as 0.
        if (TimestampBean.getInstance().getTimestamp() > 0) {
            time = TimestampBean.getInstance().getTimestamp();
        }
        return time;
    }

    public static void setTimeRunbbing(long timestamp) {
        TimestampBean.getInstance().setTimestamp(timestamp);
    }

    public static void preservationPayPassword() {
        MyUserBean.getInstance().setIsPayPassword(1);
    }

    public static void preservationSessionId(String sessionId) {
        StringUtils.isEmpty(sessionId);
    }

    public static String getSessionId() {
        String sessionId = "";
        // The in-memory user wins. The preference copy is only used when the in-memory id is
        // empty, for example after the process restarts.
        if (!StringUtils.isEmpty(MyUserBean.getInstance().getSessionId())) {
            sessionId = MyUserBean.getInstance().getSessionId();
        } else {
            sessionId = SharedPreferences.getInstance().getString(SharedPreferences.SESSION_ID, "");
        }
        return sessionId;
    }

    /**
     * 是否登录
     *
     * @return
     */
    public static boolean isLogin() {
        return SharedPreferences.getInstance().getBoolean(SharedPreferences.IS_LOGIN, false);
    }

    /**
     * 替换手机号
     *
     * @param mobile
     * @return
     */
    public static String getPhoneNum(String mobile) {
        try {
            if (mobile == null) {
                return "";
            }
            int i = mobile.length();
            // The first three and last four characters are kept with "****" between them, so
            // "13812345678" becomes "138****5678". Strings of three characters or fewer are
            // returned unchanged.
            if (i > 3) {
                mobile = mobile.substring(0, 3) + "****" + mobile.substring(i - 4, i);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return mobile;
    }

    //手机号码校验
    public static boolean inspectMobile(String mmobile) {
        return RegexUtils.isMobileExact(mmobile);
    }

    public static boolean isTodayRefund(String time) {
        boolean isToday = TimeUtils.isToday(time);
        if (!isToday)
            return false;
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int sec = calendar.get(Calendar.MINUTE);
        // The current time is turned into minutes since midnight and compared with 480 (08:00) and
        // 1320 (22:00), both inclusive. At 22:00 this gives true; at 22:01 it gives 1321 and
        // false.
        int cand = hour * 60 + sec;
        if (cand >= 8 * 60 && cand <= 22 * 60) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean getMessageCenterState() {
        // Only system, after-sale and logistics counts feed the message-center indicator; the
        // order-status counts below do not.
        if (getGenerationNotice() > 0 || getGenerationRefund() > 0 || getGenerationLogistics() > 0) {
            return true;
        }
        return false;
    }

    //获取系统消息数量
    public static Integer getGenerationNotice() {
        return MyUserBean.getInstance().getUserExtend().getSystemMessages();
    }

    //获取售后消息数量
    public static Integer getGenerationRefund() {
        return MyUserBean.getInstance().getUserExtend().getRefundMessages();
    }

    public static Integer getGenerationRefundS() {
        return MyUserBean.getInstance().getUserExtend().getGeneration_refund();
    }

    //获取物流消息数量
    public static Integer getGenerationLogistics() {
        return MyUserBean.getInstance().getUserExtend().getLogisticsMessages();
    }

    //获取待付款数量
    public static Integer getGenerationPayment() {
        return MyUserBean.getInstance().getUserExtend().getGeneration_payment();
    }

    //获取待收货数量
    public static Integer getGenerationTake() {
        return MyUserBean.getInstance().getUserExtend().getGeneration_take();
    }

    //获取待发货数量
    public static Integer getGenerationSend() {
        return MyUserBean.getInstance().getUserExtend().getGeneration_send();
    }

    public static void jumpWebView(Context context, String url) {
        // If no activity can handle the launch, the exception is caught and the call returns
        // normally.
        try {
            WebViewActivity.star(context, url);
        } catch (ActivityNotFoundException e) {
            String message = e.getMessage();
        }

    }

    public static String modifyPrice(String price) {
        double p = 0;
        try {
            // Text that cannot be parsed, including null, leaves p at 0, so the result is "0".
            p = Double.valueOf(price);
        } catch (Exception e) {

        }
        // The cast drops the fraction, so "12.99" gives "12" and "-3.7" gives "-3".
        return (int) p + "";
    }

    public static String formatTow(double money) {
        // The result always has two decimal places, so 5 gives "5.00" and 3.456 gives "3.46".
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(money);
    }



    //客服
    public static void sendCustomService(Context mContext) {
        ConsultSource qiyuSource = new ConsultSource("1779261", "联系客服", "custom information string");
        Unicorn.openServiceActivity(mContext, "联系客服", qiyuSource);
    }

    /**
     * Any state outside 0–4 falls through to the initial closed label.
     */
    public static String setIntegralOrderState(int state) {
        //0 未付款 1 待发货 2 已发货 3已完成 4已关闭
        String text = "已关闭";
        if (state == 0) {
            text = "未付款";
        } else if (state == 1) {
            text = "待发货";
        } else if (state == 2) {
            text = "已发货";
        } else if (state == 3) {
            text = "已完成";
        } else if (state == 4) {
            text = "已关闭";
        }
        return text;
    }


    /**
     * States 0–10 map to order-progress labels, and any other value returns an empty string.
     */
    public static String setOrderState(int state) {
        String text = "";
        if (state == 0) {
            text = "等待买家付款";
        } else if (state == 1) {
            text = "等待向档口报单";
        } else if (state == 2) {
            text = "买手向档口报单中";
        } else if (state == 3) {
            text = "仓库分拣中";
        } else if (state == 4) {
            text = "排单中";
        } else if (state == 5) {
            text = "已发货";
        } else if (state == 6) {
            text = "已完成";
        } else if (state == 7) {
            text = "已关闭";
        } else if (state == 8) {
            text = "退款中";
        } else if (state == 9) {
            text = "已退款";
        } else if (state == 10) {
            text = "拼团失败";
        }
        return text;
    }

    /**
     * Null becomes an empty string so image loaders and text views never receive null; any other
     * value is returned as is.
     */
    public static String splicingImage(String url) {
        if (url == null) {
            return "";
        }
        return url;
    }

}
