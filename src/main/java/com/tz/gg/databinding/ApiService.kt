/*
 * Declares three GET calls of the message API for Retrofit. Every query parameter is nullable, and
 * each call returns an RxJava Observable of a response wrapper whose data holds channels or news
 * items.
 */
package com.tz.gg.databinding

import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 网络请求服务接口，与后端消息 API 约定请求参数
 */
interface ApiService {

    /**
     * The tab call yields ApiResponse with the channel list as data, while both message calls use
     * WrappedApiResponse.
     */
    @GET("msgApi/v4?vgtype=getTab")
    fun getTabs(
        @Query("lsn") lsn: String?,
        @Query("appVer") appVer: String?,
        @Query("pid") pid: String?,
        @Query("cha") cha: String?,
        @Query("appid") appId: String?
    ): Observable<ApiResponse<List<NewsChannel>>>

    @GET("msgApi/v4?vgtype=getMsg")
    fun getMessagesByType(
        @Query("lsn") lsn: String?,
        @Query("appVer") appVer: String?,
        @Query("ctype") ctype: String?,
        @Query("pid") pid: String?,
        @Query("cha") cha: String?,
        @Query("appid") appId: String?
    ): Observable<WrappedApiResponse<List<NewsItem>>>

    @GET("qihooApi/v4")
    fun getFeedMessages(
        @Query("lsn") lsn: String?,
        @Query("appVer") appVer: String?,
        @Query("pid") pid: String?,
        @Query("cha") cha: String?,
        @Query("appid") appId: String?
    ): Observable<WrappedApiResponse<List<NewsItem>>>

}
