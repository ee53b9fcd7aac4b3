/*
 * OkHttp interceptor that wraps each outgoing body in a signed AppRequest envelope, adds token,
 * channel and time-derived headers, and decrypts the data field of responses. intercept reads the
 * token, timestamp and channel once and passes the same values to encrypt and addHeader, so the
 * body signature and headers agree. URLs containing common/ skip AES in both directions but still
 * get the envelope and headers.
 */
package com.seltalia.street.netwrok.common

import android.text.TextUtils
import android.util.Log
import com.bytedance.hume.readapk.HumeSDK
import com.google.gson.Gson
import com.seltalia.street.AppApplication
import com.seltalia.street.bean.AppRequest
import com.seltalia.street.manager.UserManager
import com.seltalia.street.utils.CommonUtils
import com.seltalia.street.utils.encry.AESUtils
import com.seltalia.street.utils.encry.Base64
import com.seltalia.street.utils.encry.MD5
import java.io.IOException
import java.nio.charset.Charset
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import org.json.JSONObject
import org.json.JSONTokener

/**
 * aesKey is used both to encrypt request bodies and to decrypt response data.
 */
class OkHttpInterceptor(private val aesKey: String) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val tokenID = UserManager.INSTANCE.getTokenID()
        val time = System.currentTimeMillis()
        val channel = createChannel()
        var request = chain.request()
        request = encrypt(request, tokenID, time, channel)
        // Headers are added after encryption so they land on the rebuilt request.
        val response = chain.proceed(addHeader(request, tokenID, time, channel))
        return decrypt(response)
    }

    /**
     * 生成渠道包 channel
     *
     * @return channel
     */
    private fun createChannel(): String {
        // Starts from the CHANNEL_NAME manifest meta-data. With meta-data base and an SDK channel
        // of sub, the result is base_sub, and any SDK exception leaves the meta-data value
        // unchanged.
        var deviceChannel: String = CommonUtils.getAppMetaData(AppApplication.context,"CHANNEL_NAME")
        try {
            val ttChannel = HumeSDK.getChannel(AppApplication.context)
            if (!TextUtils.isEmpty(ttChannel)) {
                deviceChannel = "${deviceChannel}_${ttChannel}"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return deviceChannel
    }
    /**
     * 添加 http header
     *
     * @param request  请求
     * @param tokenID  token
     * @param time     timestamp
     * @param channel  channel
     * @return 请求
     */
    private fun addHeader(
        request: Request,
        tokenID: String,
        time: Long,
        channel: String
    ): Request {
        val builder = request.newBuilder()
            .addHeader("version", "1.0.0")
            .addHeader("token", tokenID)
            .addHeader("channel", channel)
            .addHeader("new-session", MD5.GetMD5Code(time.toString()))
            .addHeader("last-session", Base64.encode(time.toString().toByteArray()))
        return builder.build()
    }

    /**
     * 加密请求
     * sign: 校验消息合法性，采用MD5校验，格式：tokenID：BusiPlatform：TimeStamps
     * BusiPlatform格式：os_channel 例如：android_kuaishou
     * checkStr: 校验消息内容，采用MD5校验，格式：tokenID：BusiPlatform：TimeStamps：内容
     *
     * @param request  request
     * @param tokenID  token
     * @param time     timestamp
     * @param channel  channel
     * @return 请求
     */
    private fun encrypt(
        request: Request,
        tokenID: String,
        time: Long,
        channel: String
    ): Request {
        var request = request
        val body = request.body
        // Requests without a body pass through unchanged; any body, even on a common/ URL, is
        // replaced by the JSON envelope and sent with POST.
        if (null != body) {
            val buffer = Buffer()
            body.writeTo(buffer)
            var charset: Charset? = Charset.forName("UTF-8")
            val contentType = body.contentType()
            if (contentType != null)
                charset = contentType.charset(charset)
            var requestStr: String = buffer.readString(charset!!)
            // checkStr keeps the plaintext, so the content hash covers the body before encryption.
            val checkStr = requestStr
            if (isSign(request) && !TextUtils.isEmpty(requestStr))
                requestStr = AESUtils.encrypt(requestStr, aesKey)
            val busiPlatform = "android_$channel"
            // With token abc, channel ch and time 123, sign is abc:android_ch:123, and the content
            // hash input is abc:android_ch:123: followed by the plaintext body.
            val sign = "$tokenID:$busiPlatform:$time"
            val signMD5 =
                MD5.GetMD5Code(sign)
            val checkStrMD5 =
                MD5.GetMD5Code("$sign:$checkStr")
            val appRequest = AppRequest(busiPlatform, signMD5, checkStrMD5, requestStr)
            val requestPostString = Gson().toJson(appRequest)
            // The original content type is reused for the envelope JSON.
            val requestBody =
                RequestBody.create(contentType, requestPostString)
            request = request.newBuilder().post(requestBody).build()
        }
        return request
    }

    /**
     * 解密响应
     *
     * @param response 响应
     * @return 响应
     * @throws IOException IOException
     */
    @Throws(IOException::class)
    private fun decrypt(response: Response): Response {
        if (response.isSuccessful && isSign(response.request)) {
            val responseBody = response.body
            val source = responseBody!!.source()
            // Buffers the whole body. Reading from clones leaves the buffer intact, so the catch
            // block can still log the original text.
            source.request(Long.MAX_VALUE)
            val buffer = source.buffer
            var charset: Charset? = Charset.defaultCharset()
            val contentType = responseBody.contentType()
            if (contentType != null)
                charset = contentType.charset(charset)
            var rspString = buffer.clone().readString(charset!!)
            try{
                val jsonObject = JSONObject(rspString)
                // Only a non-null data field is decrypted. The decrypted text is parsed with
                // JSONTokener so that an object, array or primitive goes back in place rather than
                // as a quoted string.
                if (!jsonObject.isNull("data")) {
                    val data = jsonObject["data"]
                    rspString = AESUtils.detrypt(data.toString(), aesKey)
                    val dataValue = JSONTokener(rspString).nextValue()
                    jsonObject.put("data",  dataValue)
                    rspString = jsonObject.toString()
                }
            }catch (e:Exception){
                Log.d("OkHttpInterceptor","json解密失败。url："+response.request.url+"响应报文："+buffer.clone().readString(charset))
                e.printStackTrace()
            }

            val newBody = ResponseBody.create(contentType, rspString)
            return response.newBuilder().body(newBody).build()
        } else {
            return response
        }
    }

    /**
     * 根据url是否包含common/，来判断是否需要加密解密
     */
    private fun isSign(request: Request): Boolean {
        var isSign = true
        val url = request.url.toString()
        if (!TextUtils.isEmpty(url)) {
            isSign = !url.contains("common/") //common/接口不加密
        }
        return isSign
    }

}
