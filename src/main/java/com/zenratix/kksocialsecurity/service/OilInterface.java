/*
 * Declares the Retrofit calls for the fuel-purchase pages: fuel types, banners, nearby stations,
 * brands, prices, a user token, a payment link, order details and invoices. Every path is built
 * from one absolute host constant, so none of these calls use the Retrofit base URL. Except the
 * banner call, every method takes a header map, and most also take a caller-built request body.
 */
package com.zenratix.kksocialsecurity.service;

import com.zenratix.kksocialsecurity.entity.OilBannerBean;
import com.zenratix.kksocialsecurity.entity.OilBrandBean;
import com.zenratix.kksocialsecurity.entity.OilDetailBean;
import com.zenratix.kksocialsecurity.entity.OilInvoiceBean;
import com.zenratix.kksocialsecurity.entity.OilInvoiceResultBean;
import com.zenratix.kksocialsecurity.entity.OilModelBean;
import com.zenratix.kksocialsecurity.entity.OilNearBean;
import com.zenratix.kksocialsecurity.entity.OilOrderBean;
import com.zenratix.kksocialsecurity.entity.OrdinaryBean;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface OilInterface {
    /**
     * Annotation values must be compile-time constants, and a static final String joined to a
     * literal qualifies. Changing this one value moves every endpoint below.
     */
    public final static String url = "https://web.portal.example:444";

    /**
     * Each entry in params is sent as a request header, so the caller decides which headers, such
     * as any auth token, go with the call.
     */
    @POST(url + "/tuanyou/select/list")
    Call<OilModelBean> getOilModel(@HeaderMap Map<String, String> params);

    /**
     * The only call here with neither a body nor headers. It is a plain GET.
     */
    @GET(url + "/tuanyou/get/banners")
    Call<OilBannerBean> getOilBanner();

    /**
     * The caller builds the body, for example the location to search near, and its content type.
     */
    @POST(url + "/tuanyou/gas/near")
    Call<OilNearBean> getNearOil(@Body RequestBody data, @HeaderMap Map<String, String> params);

    @POST(url + "/tuanyou/gas/brand")
    Call<OilBrandBean> getOilBrand(@HeaderMap Map<String, String> params);

    @POST(url + "/tuanyou/gas/price")
    Call<OilDetailBean> getOilDetail(@Body RequestBody data, @HeaderMap Map<String, String> params);

    @POST(url + "/tuanyou/user/token")
    Call<OrdinaryBean> getOilToken(@Body RequestBody data, @HeaderMap Map<String, String> params);

    @POST(url + "/tuanyou/pay/url")
    Call<OrdinaryBean> getOilurl(@Body RequestBody data, @HeaderMap Map<String, String> params);

    @POST(url + "/tuanyou/order/info")
    Call<OilOrderBean> getOilOrder(@Body RequestBody data, @HeaderMap Map<String, String> params);

    @POST(url + "/tuanyou/invoice/not/open")
    Call<OilInvoiceBean> getOpenInvoice(@Body RequestBody data, @HeaderMap Map<String, String> params);

    @POST(url + "/tuanyou/invoice/save")
    Call<OilInvoiceResultBean> goToOpen(@Body RequestBody data, @HeaderMap Map<String, String> params);
}
