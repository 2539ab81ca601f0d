package com.vellafen.apiimpl.news.remote

import com.vellafen.apiimpl.news.entity.HttpResponse
import com.vellafen.apiimpl.news.entity.HttpResponseWarp
import com.vellafen.apiimpl.news.entity.News
import com.vellafen.apiimpl.news.entity.NewsCate
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface NewsApi {
    @GET("msgApi/v4?vgtype=getMsg")
    fun fetchMessages(
        @Query("lsn") lsn: String?,
        @Query("appVer") appVer: String?,
        @Query("ctype") ctype: String?,
        @Query("pid") pid: String?,
        @Query("cha") cha: String?,
        @Query("appid") appid: String?
    ): Observable<HttpResponseWarp<List<News>>>

    @GET("msgApi/v4?vgtype=getTab")
    fun fetchTabs(
        @Query("lsn") lsn: String?,
        @Query("appVer") appVer: String?,
        @Query("pid") pid: String?,
        @Query("cha") cha: String?,
        @Query("appid") appid: String?
    ): Observable<HttpResponse<List<NewsCate>>>

    @GET("qihooApi/v4")
    fun fetchFeed(
        @Query("lsn") lsn: String?,
        @Query("appVer") appVer: String?,
        @Query("pid") pid: String?,
        @Query("cha") cha: String?,
        @Query("appid") appid: String?
    ): Observable<HttpResponseWarp<List<News>>>
}
