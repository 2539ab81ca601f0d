package com.vellafen.apiimpl.news.remote

import com.vellafen.apiimpl.news.entity.HttpResponse
import com.vellafen.apiimpl.news.entity.HttpResponseWarp
import com.vellafen.apiimpl.news.entity.News
import com.vellafen.apiimpl.news.entity.NewsCate
import io.reactivex.rxjava3.core.e_2
import retrofit2.z.f_2
import retrofit2.z.t

interface NewsApi {
    @f_2("msgApi/v4?vgtype=getMsg")
    fun fetchMessages(
        @t("lsn") lsn: String?,
        @t("appVer") appVer: String?,
        @t("ctype") ctype: String?,
        @t("pid") pid: String?,
        @t("cha") cha: String?,
        @t("appid") appid: String?
    ): e_2<HttpResponseWarp<List<News?>?>?>?

    @f_2("msgApi/v4?vgtype=getTab")
    fun fetchTabs(
        @t("lsn") lsn: String?,
        @t("appVer") appVer: String?,
        @t("pid") pid: String?,
        @t("cha") cha: String?,
        @t("appid") appid: String?
    ): e_2<HttpResponse<List<NewsCate?>?>?>?

    @f_2("qihooApi/v4")
    fun fetchFeed(
        @t("lsn") lsn: String?,
        @t("appVer") appVer: String?,
        @t("pid") pid: String?,
        @t("cha") cha: String?,
        @t("appid") appid: String?
    ): e_2<HttpResponseWarp<List<News?>?>?>?
}
