/*
 * Declares the Retrofit contract through which the app reaches its backend. Each method maps one
 * HTTP call: its verb, its relative path, and how each argument travels, whether as a query
 * parameter, a form field, a multipart part or a map. A Retrofit instance built elsewhere turns
 * the interface into a proxy. Because every method returns an RxJava 1 Observable, that instance
 * needs an RxJava call adapter, and no request is sent until the Observable is subscribed. Most
 * replies are decoded into the shared BaseRespose envelope, whose type argument names the payload.
 * The interface holds no state: callers pass the session id on each call and decide the order of
 * calls themselves.
 */
package com.branemex.heyi.api;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.heyi.bean.AddressBean;
import com.branemex.heyi.bean.AdvListBean;
import com.branemex.heyi.bean.AlipayGetBean;
import com.branemex.heyi.bean.AppStartListBean;
import com.branemex.heyi.bean.BalanceRecordPageBean;
import com.branemex.heyi.bean.BasicGetBean;
import com.branemex.heyi.bean.BrandBean;
import com.branemex.heyi.bean.BrowseRecordPageBean;
import com.branemex.heyi.bean.CartEditBean;
import com.branemex.heyi.bean.CartListBean;
import com.branemex.heyi.bean.DiscountListUserBean;
import com.branemex.heyi.bean.DiscountPageUserBean;
import com.branemex.heyi.bean.ExtendInfo;
import com.branemex.heyi.bean.GoodsDetailBean;
import com.branemex.heyi.bean.GoodsPageBean;
import com.branemex.heyi.bean.GoodsPageCollectBean;
import com.branemex.heyi.bean.GoodsPriceLabelListBean;
import com.branemex.heyi.bean.HomeIndexBean;
import com.branemex.heyi.bean.IntegralMallPage;
import com.branemex.heyi.bean.IntegralRecordBean;
import com.branemex.heyi.bean.IssuePageBean;
import com.branemex.heyi.bean.LabelListLabelBean;
import com.branemex.heyi.bean.LabelPageBean;
import com.branemex.heyi.bean.ListColourLabelBean;
import com.branemex.heyi.bean.ListGoodsLabelBean;
import com.branemex.heyi.bean.ListHomeLabelBean;
import com.branemex.heyi.bean.ListPopularBrandRecommendationBean;
import com.branemex.heyi.bean.ListPrefectureLabelBean;
import com.branemex.heyi.bean.LogisticsListUserBean;
import com.branemex.heyi.bean.MouldBean;
import com.branemex.heyi.bean.NewSpellBean;
import com.branemex.heyi.bean.NoticePageBean;
import com.branemex.heyi.bean.OneGoodsResult;
import com.branemex.heyi.bean.OrderGetDetailBean;
import com.branemex.heyi.bean.OrderGetIntegralDetailBean;
import com.branemex.heyi.bean.OrderPageLogisticsBean;
import com.branemex.heyi.bean.OrderPageRefundBean;
import com.branemex.heyi.bean.OrderPageUserBean;
import com.branemex.heyi.bean.QuickSupplyBean;
import com.branemex.heyi.bean.ShopCollectGetBean;
import com.branemex.heyi.bean.ShopPageCollectBean;
import com.branemex.heyi.bean.SignUserListBean;
import com.branemex.heyi.bean.TransMittedResult;
import com.branemex.heyi.bean.User;
import com.branemex.heyi.bean.VersionClientBean;
import com.branemex.heyi.bean.WXAccessTokenEntity;
import com.branemex.heyi.bean.WXUserInfo;
import com.branemex.heyi.bean.WxOrderPayBean;
import com.branemex.heyi.bean.ZonePageExplosiveBean;
import com.branemex.heyi.bean.ZonePageLabelBeanNew;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ApiService {

    @FormUrlEncoded
    @POST(".")
    Observable<BaseRespose> test(@Field("arr[]") int[] cartId);

    /**
     * Overloads the form-encoded test above. Java picks between them at compile time by argument
     * type: a single int lands here, an int array lands on the POST. Retrofit parses each
     * overload's annotations separately, so the two can use different verbs and encodings. For
     * example, test(7) issues a GET to the base URL's directory with the query ?test=7. Unlike the
     * raw POST variant, the reply payload is typed as MouldBean.
     */
    @GET(".")
    Observable<BaseRespose<MouldBean>> test(@Query("test") int id);

    //版本信息
    @GET("version/versionClient")
    Observable<BaseRespose<VersionClientBean>> versionVersionClient();

    //基础信息
    @GET("app/basic/get")
    Observable<BaseRespose<BasicGetBean>> basicGet();

    //忘记密码
    @FormUrlEncoded
    @POST("user/updateForgetPassword")
    Observable<BaseRespose> updateForgetPassword(@Field("mobile") String mobile, @Field("password") String password, @Field("repeatPassword") String repeatPassword
            , @Field("code") String code, @Field("sign") String sign);

    //注册
    @FormUrlEncoded
    @POST("user/register")
    Observable<BaseRespose> register(@Field("mobile") String mobile, @Field("code") String code, @Field("password") String password, @Field("repeatPassword") String repeatPassword
            , @Field("sign") String sign);

    //登录
    @FormUrlEncoded
    @POST("user/login")
    Observable<BaseRespose<User>> login(@Field("mobile") String mobile, @Field("password") String password, @Field("sign") String sign);

    //更新图片
    @Multipart
    @POST("user/update")
    Observable<BaseRespose> update(@Part("head\"; filename=\"avatar.jpg") RequestBody requestBody, @PartMap Map<String, RequestBody> params

    );

    //获取支付密码的验证码
    @GET("user/password/getPaymentCode")
    Observable<BaseRespose> passwordGetPaymentCode(@Query("sessionId") String version);


    //设置支付密码
    @GET("user/password/setPaymentPassword")
    Observable<BaseRespose> passwordSetPaymentPassword(@Query("sessionId") String sessionId, @Query("code") String code,
                                                       @Query("password") String password, @Query("repeatPassword") String repeatPassword);

    //获取绑定手机号验证码
    @GET("user/getBindingPhoneCode")
    Observable<BaseRespose> getBindingPhoneCode(@Query("mobile") String mobile);

    //获取用户个人信息
    @GET("user/information")
    Observable<BaseRespose<User>> information(@Query("sessionId") String sessionId);

    //修改密码获取验证码
    @GET("user/getCodeAmendPassword")
    Observable<BaseRespose> getCodeAmendPassword(@Query("sessionId") String sid,
                                                 @Query("mobile") String mobile);

    //修改密码
    @FormUrlEncoded
    @POST("user/amendPassword")
    Observable<BaseRespose> amendPassword(@Field("sessionId") String sessionId, @Field("mobile") String mobile, @Field("code") String code
    , @Field("password") String password,@Field("confirmPassword") String confirmPassword, @Field("sign") String sign);

    //获取推荐商品列表
    @GET("user/mySuggest")
    Observable<BaseRespose<List<GoodsPageBean.ListBean>>> getRecommGoodList(@Query("sessionId") String sessionId);


    //获取购物车推荐商品列表
    @GET("user/guessYouLike")
    Observable<BaseRespose<List<GoodsPageBean.ListBean>>> getShopCartRecommGoodList(@Query("sessionId") String sessionId);


    //修改手机号发送验证码
    @GET("user/getBindingCode")
    Observable<BaseRespose> getBindingCode(@Query("sessionId") String version,@Query("mobile") String mobile);

    //用户修改手机号
    @GET("user/changePhone")
    Observable<BaseRespose> changePhone(@Query("sessionId") String version, @Query("mobile") String mobile,
                                        @Query("code") String code);

    //验证码登录
    @GET("user/codeLogin")
    Observable<BaseRespose<User>> codeLogin(@Query("mobile") String mobile, @Query("code") String code);

    //验证码登录获取验证码
    @GET("user/getCodeLogin")
    Observable<BaseRespose> getCodeLogin(@Query("mobile") String mobile);

    //绑定手机号
    @GET("user/bindingobile")
    Observable<BaseRespose> bindingobile(@Query("sessionId") String version, @Query("mobile") String mobile,
                                         @Query("code") String code, @Query("openid") String openid);

    //注册验证码获取
    @GET("user/getRegisterCode")
    Observable<BaseRespose> getRegisterCode(@Query("mobile") String mobile);

    //忘记密码的验证码获取
    @GET("user/getForgetCode")
    Observable<BaseRespose> getForgetCode(@Query("mobile") String mobile);

    //QQ登录
    @GET("user/qqLogin")
    Observable<BaseRespose<User>> qqLogin(@Query("head") String head, @Query("nick") String nick,
                                          @Query("qqId") String qqId);

    //微信登录
    @GET("user/microLetterLogin")
    Observable<BaseRespose<User>> microLetterLogin(@Query("head") String head, @Query("nick") String nick,
                                                   @Query("weChatId") String qqId);

    //绑定手机号绑定微信或QQ
    @GET("user/thirdPartyLoginBindings")
    Observable<BaseRespose<User>> userThirdPartyLoginBindings(@Query("mobile") String mobile,
                                                              @Query("code") String version, @Query("head") String imgPath, @Query("nick") String nick, @Query("type") String type,
                                                              @Query("qqId") String qqId, @Query("weChatId") String wechatId);

    //获取手机动态验证码
    @GET("user/getThirdPartyLoginBindingsCode")
    Observable<BaseRespose> userGetThirdPartyLoginBindingsCode(@Query("mobile") String mobile);

   //退出登录
    @GET("user/exit")
    Observable<BaseRespose> exit(@Query("sessionId") String version);


    //绑定推送设备
    @GET("user/mobileDevices")
    Observable<BaseRespose> mobileDevices(@Query("sessionId") String sign,
                                          @Query("clientId") String phone,@Query("alias") String node);

    //融云
    @GET("user/rongcloud")
    Observable<BaseRespose<String>> userRongcloud(@Query("sessionId") String sessionId);

    //品牌收藏
    @GET("brand/list")
    Observable<BaseRespose<BrandBean>> getBrandList(@Query("sessionId") String sessionId);

    //启动页列表
    @GET("app/start/list")
    Observable<BaseRespose<List<AppStartListBean>>> startList();


    //首页获取数据
    @GET("app/index")
    Observable<BaseRespose<HomeIndexBean>> getHomeIndex();

    //意见反馈
    @FormUrlEncoded
    @POST("opinion/save")
    Observable<BaseRespose> opinionSave(@Field("sessionId") String sessionId
            , @Field("content") String content, @Field("qq") String qq
            , @Field("email") String email);

    //通知分页
    @GET("notice/page")
    Observable<BaseRespose<NoticePageBean>> noticePage(@Query("sessionId") String sessionId,
                                                       @Query("pageNumber") int pageNumber, @Query("type") int type
    );


    //点击详情立即购买
    @GET("order/getOneGoodsDetail")
    Observable<BaseRespose<OneGoodsResult>> getOneGoodsDetail(@Query("sessionId") String sessionId,
                                                              @Query("goodsId") int goodsId, @Query("goodsNum") int goodsNum,
                                                              @Query("buy_remark") String buy_remark);


    //邮费
    @GET("order/getOrderFreight")
    Observable<BaseRespose<Double>> orderGetOrderFreight(@Query("sessionId") String sessionId,
                                                         @Query("addressId") int addressId, @Query("cartGoodsIds") String cartGoodsIds,
                                                         @Query("cartIds") String cartIds
    );


    //提交数据
    @Headers("Content-type:application/x-www-form-urlencoded")
    @FormUrlEncoded
    @POST("order/payOneGoods")
    Observable<BaseRespose> payOneGoods(@Field("sessionId") String sessionId,
                                        @Field("addressId") int addressId, @Field("logisticsId") int logisticsId,
                                        @Field("payType") int payType, @Field("payPassword") String payPassword,
                                        @Field("remark") String remark, @Field("goodsId") int goodsId,
                                        @Field("goodsNum") int goodsNum,
                                        @Field("discountId") int discountId, @Field("arr") String arr,
                                        @Field("buy_remark") String buy_remark, @Field("sign") String sign
    );

    //商品详情数据获取
    @GET("goods/detail")
    Observable<BaseRespose<GoodsDetailBean>> goodsDetail(@Query("sessionId") String sessionId,
                                                         @Query("id") int id);

    //店铺（商品）
    @GET("goods/pageShop")
    Observable<BaseRespose<GoodsPageBean>> goodsPageShop(@Query("sessionId") String sessionId,
                                                         @Query("pageNumber") int pageNumber,
                                                         @Query("shopId") int shopId
    );


    //商品详情收藏商品
    @GET("goods/isCollect")
    Observable<BaseRespose> goodsIsCollect(@Query("sessionId") String sessionId,
                                           @Query("id") int id
    );


    //获取绑定的支付宝账号
    @GET("user/alipay/get")
    Observable<BaseRespose<AlipayGetBean>> alipayGet(@Query("sessionId") String sessionId);

    //获取支付宝绑定验证码
    @GET("user/alipay/getAlipayCode")
    Observable<BaseRespose> alipayGetAlipayCode(@Query("sessionId") String sessionId, @Query("alipay") String version);

    //绑定支付宝
    @GET("user/alipay/save")
    Observable<BaseRespose> alipaySave(@Query("sessionId") String sessionId, @Query("code") String code,
                                       @Query("name") String name, @Query("alipay") String alipay);

    //解绑支付宝
    @GET("user/alipay/unbind")
    Observable<BaseRespose> alipayUnbind(@Query("sessionId") String sessionId, @Query("password") String password);

    //修改支付宝
    @GET("user/alipay/update")
    Observable<BaseRespose> alipayUpdate(@Query("sessionId") String sessionId, @Query("code") String code,
                                         @Query("name") String name, @Query("alipay") String alipay);

    //获取信息情况
    @GET("user/extendInfo")
    Observable<BaseRespose<ExtendInfo>> getExtendInfo(@Query("sessionId") String sid);

    /**
     * 充值
     */
    @GET("pay/topUp")
    Observable<BaseRespose<String>> payTopUp(@Query("sessionId") String sessionId,
                                             @Query("price") String version,
                                             @Query("type") String nonce_str);

    //    微信充值
    @GET("pay/topUp")
    Observable<BaseRespose<WxOrderPayBean>> wxPayTopUp(@Query("sessionId") String sessionId,
                                                       @Query("price") String version,
                                                       @Query("type") String nonce_str);

    //余额记录
    @GET("balance/record/page")
    Observable<BaseRespose<BalanceRecordPageBean>> balanceRecordPage(@Query("sessionId") String sessionId, @Query("pageNumber") int pageNumber);

    //支付宝
    @Headers("Content-type:application/x-www-form-urlencoded")
    @FormUrlEncoded
    @POST("order/payOneGoods")
    Observable<BaseRespose<String>> payOneGoodsByAli(@Field("sessionId") String sessionId,
                                                     @Field("addressId") int addressId, @Field("logisticsId") int logisticsId, @Field("payType") int payType,
                                                     @Field("remark") String remark, @Field("goodsId") int goodsId, @Field("goodsNum") int goodsNum,
                                                     @Field("discountId") int discountId, @Field("arr") String arr, @Field("buy_remark") String buy_remark,
                                                     @Field("sign") String sign
    );

    //微信
    @Headers("Content-type:application/x-www-form-urlencoded")
    @POST("order/payOneGoods")
    @FormUrlEncoded
    Observable<BaseRespose<WxOrderPayBean>> payOneGoodsByWechat(@Field("sessionId") String sessionId,
                                                                @Field("addressId") int addressId, @Field("logisticsId") int logisticsId, @Field("payType") int payType,
                                                                @Field("remark") String remark, @Field("goodsId") int goodsId,
                                                                @Field("goodsNum") int goodsNum,
                                                                @Field("discountId") int discountId, @Field("arr") String arr,
                                                                @Field("buy_remark") String buy_remark, @Field("sign") String sign
    );



    //订单删除
    @POST("order/delete")
    Observable<BaseRespose> orderDelete(@Query("sessionId") String version, @Query("orderId") int orderId,
                                        @Query("sign") String sign);


    /*删除售后订单*/
    @POST("order/deleteUserRefund")
    Observable<BaseRespose> orderDeleteUserRefund(@Query("sessionId") String version,
                                                  @Query("orderId") int orderId, @Query("sign") String sign);

    //删除订单
    @POST("order/deleteUserOrder")
    Observable<BaseRespose> orderDeleteUserOrder(@Query("sessionId") String version,
                                                 @Query("orderId") int orderId, @Query("sign") String sign);

    //订单支付
    @POST("order/payment")
    Observable<BaseRespose> orderPayment(@Query("sessionId") String version,
                                         @Query("orderId") int orderId, @Query("payPassword") String payPassword,
                                         @Query("payType") int payType, @Query("sign") String sign);

    //支付宝订单支付
    @GET("order/payment")
    Observable<BaseRespose<String>> alOrderPayment(@Query("sessionId") String sessionId,
                                                   @Query("orderId") int orderId, @Query("payType") int payType);

    //微信订单支付
    @GET("order/payment")
    Observable<BaseRespose<WxOrderPayBean>> wxOrderPayment(@Query("sessionId") String sessionId,
                                                           @Query("orderId") int orderId, @Query("payType") int payType);

    //    申请退款或者售后
    @POST("order/refund")
    Observable<BaseRespose> orderRefund(@Query("sessionId") String version,
                                        @Query("type") int type,
                                        @Query("orderId") int orderId, @Query("cause") String cause,
                                        @Query("sign") String sign);

    //    用户根据订单类型分页查询
    @GET("order/pageUser")
    Observable<BaseRespose<OrderPageUserBean>> orderPageUser(@Query("sessionId") String version,
                                                             @Query("pageNumber") int pageNumber,
                                                             @Query("state") String state);

    //订单商品详情
    @GET("order/getGoodsDetail")
    Observable<BaseRespose<OrderPageUserBean.ListBean.GoodsOrderBean>> orderGetGoodsDetail(@Query("sessionId") String sessionId,
                                                                                           @Query("orderId") int orderId);


    /*售后订单*/
    @GET("order/pageRefund")
    Observable<BaseRespose<OrderPageRefundBean>> orderPageRefund(@Query("sessionId") String sessionId,
                                                                 @Query("pageNumber") int pageNumber,
                                                                 @Query("refund") int refund);


    //物流详情
    @GET("order/pageLogistics")
    Observable<BaseRespose<String>> orderPageLogistics(@Query("sessionId") String sessionId,
                                                       @Query("sumOrderId") int sumOrderId
    );

    //订单售后服务获取物流信息
    @GET("logistics/list")
    Observable<BaseRespose<List<LogisticsListUserBean>>> logisticsListUser(@Query("sessionId") String sessionId

    );

    /**
     * The int parameter named version is sent under the key pageNumber. For example, bazaarPage(2)
     * requests bazaar/page?pageNumber=2. No session id is passed, so nothing in the request built
     * here ties it to a user. The page's payload is decoded as OrderPageLogisticsBean. Changing
     * either the key or the bean type changes what the server is asked for and how its reply is
     * read.
     */
    @GET("bazaar/page")
    Observable<BaseRespose<OrderPageLogisticsBean>> bazaarPage(@Query("pageNumber") int version);

    //    视频列表
    @GET("video")
    Observable<BaseRespose<TransMittedResult>> getVideoList(@Query("page") int page,
                                                            @Query("sessionId") String sessionId
    );

    //    酒仓首页展示
    @GET("bazaar/pageBazaar")
    Observable<BaseRespose<GoodsPageBean>> bazaarPageBazaar(@QueryMap Map<String, String> params);


    //    精品推荐
    @GET("bazaar/pageToday")
    Observable<BaseRespose<ZonePageExplosiveBean>> bazaarPageToday();

    //地址
    @GET("address/page")
    Observable<BaseRespose<AddressBean>> addressPage(@Query("sessionId") String version,
                                                     @Query("pageNumber") int pageNumber);


    /*获取地址*/
    @GET("address/get")
    Observable<BaseRespose<AddressBean.ListBean>> addressGet(@Query("sessionId") String version);

    /*新增地址*/
    @GET("address/save")
    Observable<BaseRespose> addressSave(@Query("sessionId") String version,
                                        @Query("province") String province, @Query("city") String city,
                                        @Query("region") String region, @Query("detailedAddress") String detailedAddress,
                                        @Query("name") String name, @Query("mobile") String mobile,
                                        @Query("defaulted") int defaulted);


    /*地址编辑*/
    @GET("address/update")
    Observable<BaseRespose> addressUpdate(@Query("sessionId") String version, @Query("id") int id,
                                          @Query("province") String province, @Query("city") String city,
                                          @Query("region") String region, @Query("detailedAddress") String address
            , @Query("name") String name, @Query("mobile") String mobile
            , @Query("defaulted") int defaulted);

    //    设置默认
    @GET("address/updateDefaulted")
    Observable<BaseRespose> addressUpdateDefaulted(@Query("sessionId") String version,
                                                   @Query("id") int id);

    //    删除地址
    @GET("address/delete")
    Observable<BaseRespose> addressDelete(@Query("sessionId") String version,
                                          @Query("id") int id);

    //    地址省市县
    @GET("region/listProvince")
    Observable<BaseRespose> regionListProvince();


    /**
     * The String named version goes out as regionId. A null value drops the parameter, so the
     * request reaches region/listLevel with no region id at all. Like regionListProvince above,
     * the return type is a raw BaseRespose, so the payload has no declared type. Callers must read
     * the envelope's data without compile-time typing and cast or convert it themselves. Adding a
     * type argument later would change how the data is decoded for every caller.
     */
    @GET("region/listLevel")
    Observable<BaseRespose> regionListLevel(@Query("regionId") String version);

    //    提现
    @GET("withdrawal/save")
    Observable<BaseRespose> withdrawalSave(@Query("sessionId") String version,
                                           @Query("price") String price,
                                           @Query("payPassword") String payPassword);

    /*商品搜索*/
    @GET("goods/pageSearch")
    Observable<BaseRespose<GoodsPageBean>> goodsPageSearch(@QueryMap Map<String, String> map);

    /*商品分页*/
    @GET("goods/page")
    Observable<BaseRespose<GoodsPageBean>> goodsPage(@QueryMap Map<String, String> map);


    //    积分商城
    @GET("integral/mall/page")
    Observable<BaseRespose<IntegralMallPage>> integralMallPage(@Query("sessionId") String version,
                                                               @Query("pageNumber") int pageNumber);

    //积分商品详情
    @GET("integral/mall/detail")
    Observable<BaseRespose<IntegralMallPage.ListBean>> integralMallDetail(@Query("sessionId") String version,
                                                                          @Query("id") int id);

    //积分商品订单提交
    @GET("integral/mall/order/save")
    Observable<BaseRespose> integralMallOrderSave(@Query("sessionId") String version,
                                                  @Query("addressId") int addressId, @Query("integralMallId") int integralMallId);

    //积分记录
    @GET("integral/record/page")
    Observable<BaseRespose<IntegralRecordBean>> integralRecordPage(@Query("sessionId") String sessionId
            , @Query("pageNumber") int pageNumber);

//积分取货详情
    @GET("order/getIntegralDetail")
    Observable<BaseRespose<OrderGetIntegralDetailBean>> orderGetIntegralDetail(@Query("sessionId") String sessionId,
                                                                               @Query("integralMallOrderId") int integralMallOrderId);

    //优惠券列表
    @GET("discount/listUser")
    Observable<BaseRespose<List<DiscountListUserBean>>> discountListUser(@Query("sessionId") String sessionId);

    //优惠券分页
    @GET("discount/pageUser")
    Observable<BaseRespose<DiscountPageUserBean>> discountPageUser(@Query("sessionId") String sessionId,
                                                                   @Query("type") int type,
                                                                   @Query("pageNumber") int pageNumber);

    //购物车列表
    @GET("cart/list")
    Observable<BaseRespose<List<CartListBean>>> cartList(@Query("sessionId") String sessionId);

    //购物车数量
    @GET("cart/getNumber")
    Observable<BaseRespose<Integer>> cartGetNumber(@Query("sessionId") String sessionId);

    //加入购物车
    @FormUrlEncoded
    @POST("cart/add")
    Observable<BaseRespose> cartAdd(@Field("sessionId") String sessionId, @Field("goodsId") String goodsId,
                                    @Field("specialZoneId") String specialZoneId, @Field("labelId") String labelId,
                                    @Field("shopId") String shopId, @Field("buyRemark") String buyRemark,
                                    @Field("arr") String arr, @Field("sign") String sign);

    //购物车编辑
    @POST("cart/edit")
    Observable<BaseRespose<List<CartEditBean>>> cartEdit(@Query("sessionId") String sessionId,
                                                         @Query("cartId") int cartId, @Query("sign") String sign);

    //购物车修改
    @FormUrlEncoded
    @POST("cart/updateAdd")
    Observable<BaseRespose> cartUpdateAdd(@Field("sessionId") String sessionId, @Field("cartId") String cartId,
                                          @Field("goodsId") String goodsId, @Field("specialZoneId") String specialZoneId,
                                          @Field("labelId") String labelId, @Field("shopId") String shopId,
                                          @Field("buyRemark") String buyRemark, @Field("arr") String arr,
                                          @Field("sign") String sign);

    //购物车删除
    @POST("cart/delete")
    Observable<BaseRespose> cartDelete(@Query("sessionId") String sessionId,
                                       @Query("cartId") String cartId, @Query("sign") String sign
    );

//批量删除
    @POST("cart/deleteBatch")
    Observable<BaseRespose> cartDeleteBatch(@Query("sessionId") String sessionId,
                                            @Query("cartArray") String cartArray, @Query("sign") String sign
    );

    //删除失效商品
    @POST("cart/deleteLoseEfficacyGoods")
    Observable<BaseRespose> cartDeleteLoseEfficacyGoods(@Query("sessionId") String sessionId, @Query("sign") String sign);


//商品收藏
    @GET("goods/pageCollect")
    Observable<BaseRespose<GoodsPageCollectBean>> goodsPageCollect(@Query("sessionId") String sessionId,
                                                                   @Query("pageNumber") int pageNumber
    );

    //  浏览记录
    @GET("browse/record/page")
    Observable<BaseRespose<BrowseRecordPageBean>> browseRecordPage(@Query("sessionId") String sessionId,
                                                                   @Query("pageNumber") int pageNumber
    );

    //删除浏览记录
    @POST("browse/record/dels")
    Observable<BaseRespose<Object>> delBrowseRecord(@Query("sessionId") String sessionId,
                                                    @Query("ids") String ids, @Query("sign") String sign);

    //微信授权获取access_token
    @GET("/sns/oauth2/access_token")
    Observable<WXAccessTokenEntity> wxLogin(@Query("appid") String appid,@Query("secret") String secret,
                                     @Query("code") String code,@Query("grant_type") String  grant_type);
    //获取微信用户信息
    @GET("/sns/userinfo")
    Observable<WXUserInfo> getWxUserInfo(@Query("access_token") String access_token, @Query("openid") String openid);


    //支付宝订单
    @POST("order/pay")
    Observable<BaseRespose<String>> alOrderPay(@QueryMap Map<String, Object> map);

    //微信订单
    @POST("order/pay")
    Observable<BaseRespose<WxOrderPayBean>> wxOrderPay(@QueryMap Map<String, Object> map);

    //广告
    @GET("adv/adv/list")
    Observable<BaseRespose<List<AdvListBean>>> advList();


    //标签分页
    @GET("label/page")
    Observable<BaseRespose<LabelPageBean>> labelPage(
            @Query("pageNumber") int pageNumber, @Query("labelId") int labelId
    );

    /**
     * One of several parameterless GETs under the label prefix. Each differs from its siblings
     * only in path and element type, and each sends no session id, so the request is identical on
     * every call. A JSON array in the envelope's data is decoded into a List of
     * LabelListLabelBean. With the RxJava adapter, a non-success HTTP status or a body that cannot
     * be decoded reaches the subscriber through onError, not onNext.
     */
    @GET("label/listLabel")
    Observable<BaseRespose<List<LabelListLabelBean>>> labelListLabel();


    /**
     * RxJava 1 Observables from Retrofit are cold. Each subscription to the returned Observable
     * starts its own request, so subscribing twice calls label/listHomeLabel twice. Callers that
     * need the home labels in more than one place must share or cache the result themselves. The
     * interface keeps nothing between calls.
     */
    @GET("label/listHomeLabel")
    Observable<BaseRespose<List<ListHomeLabelBean>>> listHomeLabel();

    /**
     * Returns the prefecture labels as a List of ListPrefectureLabelBean inside the envelope. The
     * element type is the only thing that distinguishes this method's decoding from the other
     * label lists. Pointing it at a path whose data is shaped differently would fail decoding and
     * surface in onError rather than produce an empty list.
     */
    @GET("label/listPrefectureLabel")
    Observable<BaseRespose<List<ListPrefectureLabelBean>>> listPrefectureLabel();

    /**
     * A parameterless GET for the goods labels, decoded as a List of ListGoodsLabelBean. It is
     * separate from goodsPriceLabelList further down, which reads goods/price/label/list and
     * decodes into GoodsPriceLabelListBean. The two paths and bean types are not interchangeable.
     */
    @GET("label/listGoodsLabel")
    Observable<BaseRespose<List<ListGoodsLabelBean>>> listGoodsLabel();

    /**
     * Fetches label/listColourLabel with no arguments and decodes the envelope's data as a List of
     * ListColourLabelBean. Since nothing varies between calls, the request URL is always the same
     * path under the base URL. Any difference between results comes from the server, not from this
     * side.
     */
    @GET("label/listColourLabel")
    Observable<BaseRespose<List<ListColourLabelBean>>> listColourLabel();


    /**
     * The last of the parameterless label lists. Its data is decoded as a List of
     * ListPopularBrandRecommendationBean. By contrast, labelPageGoods just below takes a QueryMap,
     * so its query string is built entirely from whatever keys and values the caller puts in the
     * map.
     */
    @GET("label/listPopularBrandRecommendation")
    Observable<BaseRespose<List<ListPopularBrandRecommendationBean>>> listPopularBrandRecommendation();

//根据标签ID获取商品信息列表
    @GET("label/pageGoods")
    Observable<BaseRespose<GoodsPageBean>> labelPageGoods(@QueryMap Map<String, String> map);


    //    商品价格标签列表
    @GET("goods/price/label/list")
    Observable<BaseRespose<List<GoodsPriceLabelListBean>>> goodsPriceLabelList();

    /**
     * Sits under the app/index prefix next to getHomeIndex, but as a separate request whose data
     * is decoded as a List of NewSpellBean. It takes no parameters and no session id. Loading the
     * home screen's main data and this list therefore takes two independent subscriptions.
     */
    @GET("app/index/newSpell")
    Observable<BaseRespose<List<NewSpellBean>>> newSpell();


//引导页列表
    @GET("app/guidance/list")
    Observable<BaseRespose<List<AppStartListBean>>> guidanceList();



    //    特卖专区-分类
    @GET("special/zone/pageLabel")
    Observable<BaseRespose<List<ZonePageLabelBeanNew>>> pageLabel(@Query("labelId") String labelId);


    /**
     * Both parameters go into the query string. For example, issuePage("abc", 1) requests
     * issue/page?sessionId=abc&pageNumber=1. A null session id is omitted while the int page
     * number is always sent. The reply is decoded into IssuePageBean.
     */
    @GET("issue/page")
    Observable<BaseRespose<IssuePageBean>> issuePage(
            @Query("sessionId") String sessionId,
            @Query("pageNumber") int pageNumber);

    //    限时秒杀爆款新品
    @GET("special/zone/pageExplosive")
    Observable<BaseRespose<ZonePageExplosiveBean>> pageExplosive();

    //    广告显示
    @GET("adv/system/listInformation")
    Observable<BaseRespose> advSystemListInformation();


    /*专卖专区收藏*/
    @GET("shop/pageCollect")
    Observable<BaseRespose<ShopPageCollectBean>> shopPageCollect(@Query("sessionId") String sessionId,
                                                                 @Query("pageNumber") int pageNumber
    );

    /**
     * Sends the session id and the int shopId as query parameters and decodes the reply into
     * ShopCollectGetBean. It shares the shop/collect prefix with shopCollectCollectCancel just
     * below. Both methods take the same pair of arguments, so a caller can use one shopId value
     * for both.
     */
    @GET("shop/collect/get")
    Observable<BaseRespose<ShopCollectGetBean>> shopCollectGet(@Query("sessionId") String sessionId,
                                                               @Query("shopId") int shopId
    );

    /**
     * Takes the same sessionId and shopId as shopCollectGet but returns a raw BaseRespose. The
     * caller learns the outcome only from the envelope's own fields, with no typed payload.
     * Because the shop id is a primitive int, a shopId of 0 is still sent as shopId=0 rather than
     * omitted.
     */
    @GET("shop/collect/collectCancel")
    Observable<BaseRespose> shopCollectCollectCancel(@Query("sessionId") String sessionId,
                                                     @Query("shopId") int shopId
    );

    /*签到*/
    @GET("sign/user/save")
    Observable<BaseRespose> signUserSave(@Query("sessionId") String sessionId
    );

    //    签到列表
    @GET("sign/user/list")
    Observable<BaseRespose<SignUserListBean>> signUserList(@Query("sessionId") String sessionId
    );

    /**
     * The int parameter is named type but is sent under the key pageNumber. For example,
     * quickSupplyList(sid, 3) requests order/quickSupply?sessionId=sid&pageNumber=3. The reply is
     * decoded into QuickSupplyBean.
     */
    @GET("order/quickSupply")
    Observable<BaseRespose<QuickSupplyBean>> quickSupplyList(@Query("sessionId") String sessionId,
                                                             @Query("pageNumber") int type);

    /**
     * The String named version goes out as sessionId, alongside the int orderId, both in the query
     * string. The result is a raw BaseRespose with no typed payload. Success or failure can be
     * read only from the envelope, or from onError when the HTTP call itself fails.
     */
    @GET("order/saveReplenishment")
    Observable<BaseRespose> orderSaveReplenishment(@Query("sessionId") String version,
                                                   @Query("orderId") int orderId);

    //    确认收货
    @GET("order/receiving")
    Observable<BaseRespose> orderReceiving(@Query("sessionId") String version,
                                           @Query("id") int id);

//订单详情
    @GET("order/getDetail")
    Observable<BaseRespose<OrderGetDetailBean>> orderGetDetail(@Query("sessionId") String sessionId, @Query("cartGoodsIds") String cartGoodsIds, @Query("cartIds") String cartIds
    );

//购物车提交订单
    @POST("order/pay")
    Observable<BaseRespose> orderPay(@QueryMap Map<String, Object> map);


}
