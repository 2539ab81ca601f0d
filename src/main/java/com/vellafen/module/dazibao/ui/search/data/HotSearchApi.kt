package com.vellafen.module.dazibao.ui.search.data

import io.reactivex.rxjava3.core.l_2
import retrofit2.z.f_2

interface HotSearchApi {
    @f_2("https://top.baidu.com/mobile_v2/buzz/hotspot")
    fun fetchHotSearch(): l_2<ApiResponse<HotWordsData>>
}
