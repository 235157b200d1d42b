package com.mp.common.net.user

import com.mp.common.bean.Config
import com.mp.common.net.BaseResponse
import retrofit2.Response
import retrofit2.http.POST

/**
 * 使用协程做网络请求，返回值是Response<BaseResponse<R>>
 */
interface UserServiceForKt {

    /**
     * 配置
     *
     */
    @POST("/api/v1/start")
    suspend fun config(): Response<BaseResponse<Config>>

}
