package com.jaldanix.base.bean

import com.jaldanix.base.annotation.Poko
import com.google.gson.annotations.SerializedName

/**
 * 应用配置信息
 */
@Poko
data class AppConfigBean(
    /**
     * 注册协议地址
     */
    @SerializedName("register_agreement_url")
    var registerAgreementUrl: String
)
