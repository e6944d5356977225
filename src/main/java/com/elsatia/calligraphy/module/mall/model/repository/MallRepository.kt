/*
 * Exposes the mall's network calls as RxJava Observables of BaseResponse, each forwarding to the
 * IMallService instance that getService() returns. BaseRepository builds that service from the
 * class that getServiceClass() gives it. Nearly every method passes its arguments on unchanged.
 * submitOrder is the exception: it first turns its parameter map into a JSON request body. The
 * class declares no fields of its own, so its methods can be called in any order.
 */
package com.elsatia.calligraphy.module.mall.model.repository

import android.content.Context

import com.elsatia.calligraphy.module.home.model.bean.BannerBean
import com.elsatia.calligraphy.module.mall.model.api.IMallService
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
import com.elsatia.calligraphy.net.BaseRepository
import com.elsatia.calligraphy.net.BaseResponse
import com.google.gson.Gson

import io.reactivex.Observable

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The Context goes straight to BaseRepository and is not kept here.
 */
class MallRepository(context: Context) : BaseRepository<IMallService>(context) {
    /**
     * Every getService() call below depends on this class. Returning another interface would break
     * all of them.
     */
    override fun getServiceClass(): Class<IMallService> = IMallService::class.java

    fun getMallInfo(): Observable<BaseResponse<MallResBean>> = getService().getMallInfo()
    fun getProductDetail(id: String): Observable<BaseResponse<ProductDetailBean>> =
        getService().getProductDetail(id)

    fun getCart(): Observable<BaseResponse<List<CartItemBean>>> = getService().getCart()
    fun getCartCount(): Observable<BaseResponse<CartCountBean>> = getService().getCartCount()
    /**
     * The amount is a String, so callers must format the quantity themselves before adding it to
     * the cart.
     */
    fun addCart(sku_id: String, amount: String): Observable<BaseResponse<Any>> =
        getService().addCart(sku_id, amount)

    /**
     * Takes a list of SKU ids, so several cart entries can be removed in one request.
     */
    fun deleteCart(sku_id: List<String>): Observable<BaseResponse<Any>> = getService().deleteCart(sku_id)
    fun getBalance(): Observable<BaseResponse<BalanceBean>> = getService().getBalance()
    /**
     * Unlike the map-based calls, order parameters are sent as a JSON body. Gson turns a map such
     * as mapOf("a" to "1", "b" to 2) into {"a":"1","b":2}, so number values stay numbers because
     * the map holds Any.
     */
    fun submitOrder(params: Map<String, Any>): Observable<BaseResponse<SubmitOrderResBean>> {
        // This literal parses to a valid media type, so the body is sent as JSON encoded in UTF-8.
        val body =
            Gson().toJson(params).toRequestBody(
                "application/json; charset=utf-8".toMediaTypeOrNull()
            )
        return getService().submitOrder(body)
    }

    fun getAddressList(): Observable<BaseResponse<AddressResBean>> = getService().getAddressList()
    fun getProvinceList(): Observable<BaseResponse<List<ProvinceCityCountyBean>>> =
        getService().getProvinceList()

    fun getCityList(province_id: String): Observable<BaseResponse<List<ProvinceCityCountyBean>>> =
        getService().getCityList(province_id)

    fun getCountyList(city_id: String): Observable<BaseResponse<List<ProvinceCityCountyBean>>> =
        getService().getCountyList(city_id)

    fun saveNewAddress(params: Map<String, String>): Observable<BaseResponse<Any>> =
        getService().saveNewAddress(params)

    /**
     * This overload differs only by the id. It forwards to saveEditAddress instead of
     * saveNewAddress.
     */
    fun saveNewAddress(
        id: String,
        params: Map<String, String>
    ): Observable<BaseResponse<Any>> = getService().saveEditAddress(id, params)

    fun deleteAddress(id: String): Observable<BaseResponse<Any>> = getService().deleteAddress(id)
    /**
     * The result is a plain map from String to Double rather than a bean.
     */
    fun payOrder(order_id: String): Observable<BaseResponse<Map<String, Double>>> =
        getService().payOrder(order_id)

    /**
     * The Alipay data arrives as a single String. WeChat Pay below gets a WechatPayBean instead.
     */
    fun getAliPayData(
        order_id: String,
        amount: String
    ): Observable<BaseResponse<String>> =
        getService().getAliPayData(order_id, amount)

    fun getWechatPayData(
        order_id: String,
        amount: String
    ): Observable<BaseResponse<WechatPayBean>> =
        getService().getWechatPayData(order_id, amount)

    /**
     * The filter values all travel as strings and reach the service unchanged.
     */
    fun getOrderList(params: Map<String, String>):
            Observable<BaseResponse<OrderListResBean>> =
        getService().getOrderList(params)

    fun getOrderDetail(order_id: String):
            Observable<BaseResponse<OrderDetailBean>> =
        getService().getOrderDetail(order_id)
    fun editOrder(id: String, params: Map<String, String>):
            Observable<BaseResponse<Any>> =
        getService().editOrder(id, params)

    /**
     * As with orders, the product query is a map of string parameters passed through unchanged.
     */
    fun getProductList(params: Map<String, String>): Observable<BaseResponse<ProductCateResBean>> =
        getService().getProductList(params)

    fun getProductCate(): Observable<BaseResponse<List<ProductCateBean>>> =
        getService().getProductCate()

    fun getHotKeyword(): Observable<BaseResponse<List<HotKeyBean>>> =
        getService().getHotKeyword()

    /**
     * The keyword is forwarded exactly as the caller supplies it.
     */
    fun getRecommendHotKeyword(keyword: String): Observable<BaseResponse<List<HotKeyBean>>> =
        getService().getRecommendHotKeyword(keyword)

    fun collectProduct(id: String): Observable<BaseResponse<Any>> =
        getService().collectProduct(id)

    /**
     * The ads come back as BannerBean from the home module, with the type string choosing which
     * set.
     */
    fun getAdByType(type: String): Observable<BaseResponse<List<BannerBean>>> =
        getService().getAdByType(type)
}
