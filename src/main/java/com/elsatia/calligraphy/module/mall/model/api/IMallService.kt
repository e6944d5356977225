/*
 * Declares the mall backend as a Retrofit interface: shop home, ads, search keywords, products and
 * categories, addresses and area lists, cart, orders, balance and payment data. Retrofit builds
 * the implementation, and each call returns an RxJava Observable whose response body is wrapped in
 * BaseResponse, so the request runs when it is subscribed.
 */
package com.elsatia.calligraphy.module.mall.model.api

import com.elsatia.calligraphy.module.home.model.bean.BannerBean
import com.elsatia.calligraphy.module.home.model.bean.FindBean
import com.elsatia.calligraphy.module.mall.model.bean.AddressResBean
import com.elsatia.calligraphy.module.mall.model.bean.BalanceBean
import com.elsatia.calligraphy.module.mall.model.bean.CartCountBean
import com.elsatia.calligraphy.module.mall.model.bean.CartItemBean
import com.elsatia.calligraphy.module.mall.model.bean.HotKeyBean
import com.elsatia.calligraphy.module.mall.model.bean.MallResBean
import com.elsatia.calligraphy.module.mall.model.bean.OrderDetailBean
import com.elsatia.calligraphy.module.mall.model.bean.OrderListResBean
import com.elsatia.calligraphy.module.mall.model.bean.ProductCateBean
import com.elsatia.calligraphy.module.mall.model.bean.ProductCateResBean
import com.elsatia.calligraphy.module.mall.model.bean.ProductDetailBean
import com.elsatia.calligraphy.module.mall.model.bean.ProvinceCityCountyBean
import com.elsatia.calligraphy.module.mall.model.bean.SubmitOrderResBean
import com.elsatia.calligraphy.module.pay.WechatPayBean
import com.elsatia.calligraphy.net.BaseResponse

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface IMallService {

    /**
     * Paths without a leading slash resolve under the base URL's path, while those starting with
     * /api resolve from the host root; both reach the same URL only when the base URL has no path
     * of its own.
     */
    @GET("api/shop")
    fun getMallInfo() : Observable<BaseResponse<MallResBean>>


    @GET("api/ad")
    fun getAdByType(@Query("position") type: String): Observable<BaseResponse<List<BannerBean>>>


    @GET("/api/shop/search")
    fun getHotKeyword(): Observable<BaseResponse<List<HotKeyBean>>>

    /**
     * Same path as getHotKeyword; the only difference is the keyword query parameter.
     */
    @GET("/api/shop/search")
    fun getRecommendHotKeyword(@Query("keyword")  keyword: String): Observable<BaseResponse<List<HotKeyBean>>>


    /**
     * Each map entry becomes one query parameter, so the caller decides which filters and paging
     * keys are sent.
     */
    @GET("/api/shop/product")
    fun getProductList(@QueryMap params: Map<String,String>): Observable<BaseResponse<ProductCateResBean>>

    @GET("/api/shop/cates")
    fun getProductCate(): Observable<BaseResponse<List<ProductCateBean>>>

    @GET("/api/shop/address")
    fun getAddressList(): Observable<BaseResponse<AddressResBean>>

    @GET("/api/shop/area")
    fun getProvinceList(): Observable<BaseResponse<List<ProvinceCityCountyBean>>>

    /**
     * All three area calls share one path; the query parameter used, none, province_id or city_id,
     * decides which level of areas comes back.
     */
    @GET("/api/shop/area")
    fun getCityList(@Query("province_id") provinceId: String): Observable<BaseResponse<List<ProvinceCityCountyBean>>>

    @GET("/api/shop/area")
    fun getCountyList(@Query("city_id") cityId: String): Observable<BaseResponse<List<ProvinceCityCountyBean>>>

    @GET("api/shop/product/{id}")
    fun getProductDetail(@Path ("id") productId: String): Observable<BaseResponse<ProductDetailBean>>

    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "api/shop/cart/0", hasBody = true)
    fun deleteCart(@Field("sku_id[]") skuIds: List<String>): Observable<BaseResponse<Any>>

    /**
     * The product id travels in the query string, so this POST sends no body.
     */
    @POST("api/shop/collection")
    fun collectProduct(@Query("product_id") productId: String): Observable<BaseResponse<Any>>

    @FormUrlEncoded
    @POST("api/shop/cart")
    fun addCart(@Field("sku_id") skuId: String,@Field("amount") amount: String): Observable<BaseResponse<Any>>

    /**
     * count=true is part of the fixed path, so every call sends it.
     */
    @GET("api/shop/cart?count=true")
    fun getCartCount(): Observable<BaseResponse<CartCountBean>>

    @GET("api/shop/cart")
    fun getCart(): Observable<BaseResponse<List<CartItemBean>>>

    @GET("api/find")
    fun getFindInfo(): Observable<BaseResponse<FindBean>>

    @GET("api/pay/wechat_pay")
    fun getWechatPayData(@Query("order_id") orderId: String,@Query("amount") amount: String): Observable<BaseResponse<WechatPayBean>>

    @GET("api/pay/alipay")
    fun getAliPayData(@Query("order_id") orderId: String,@Query("amount") amount: String): Observable<BaseResponse<String>>

    /**
     * Same path as getBalance: POST with the order id pays, GET reads the balance.
     */
    @FormUrlEncoded
    @POST("/api/shop/pay")
    fun payOrder(@Field("order_id") orderId: String): Observable<BaseResponse<Map<String,Double>>>
    @GET("/api/shop/pay")
    fun getBalance(): Observable<BaseResponse<BalanceBean>>

    /**
     * FieldMap entries become form fields of the PUT body, one per map entry.
     */
    @FormUrlEncoded
    @HTTP(method = "PUT", path = "/api/shop/order/{id}", hasBody = true)
    fun editOrder(@Path ("id") orderId: String, @FieldMap params: Map<String,String>) : Observable<BaseResponse<Any>>

    @GET("/api/shop/order/{id}")
    fun getOrderDetail(@Path ("id") orderId: String): Observable<BaseResponse<OrderDetailBean>>

    @GET("/api/shop/order")
    fun getOrderList(@QueryMap params: Map<String,String>): Observable<BaseResponse<OrderListResBean>>

    @FormUrlEncoded
    @POST("/api/shop/address")
    fun saveNewAddress(@FieldMap params: Map<String,String>): Observable<BaseResponse<Any>>


    @FormUrlEncoded
    @HTTP(method = "PUT", path = "/api/shop/address/{id}", hasBody = true)
    fun saveEditAddress(@Path ("id") addressId: String, @FieldMap params: Map<String,String>): Observable<BaseResponse<Any>>

    @DELETE("/api/shop/address/{id}")
    fun deleteAddress(@Path ("id") addressId: String): Observable<BaseResponse<Any>>

    /**
     * The caller builds the RequestBody, content type included, and it is sent unchanged.
     */
    @POST("/api/shop/order")
    fun submitOrder(@Body requestBody: RequestBody): Observable<BaseResponse<SubmitOrderResBean>>
}
