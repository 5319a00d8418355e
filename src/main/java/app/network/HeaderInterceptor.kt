/*
 * Rewrites every request sent through the shared OkHttp client. intercept passes it to
 * routeByHeader, which strips the marker header "HEADER" and may move the URL to another host.
 * rebuildRequest then appends four fixed parameters, and addCommonHeaders adds the client headers.
 * The final body and URL are logged before the chain proceeds.
 */
package app.network

import prefs.AppPrefs.TokenManager
import app.binding.LogUtils
import app.binding.AppUtils
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import java.nio.charset.Charset

/**
 * 全局请求拦截器
 */
class HeaderInterceptor : Interceptor {

    /**
     * Fallback charset for logging bodies whose content type names none.
     */
    private val charset = Charset.forName("UTF-8")

    override fun intercept(chain: Interceptor.Chain): Response {
        val newRequest = routeByHeader(chain.request()).build()
        // The body is written into a separate buffer only for this log line.
        LogUtils.log("errTag","body:"+readRequestBody(newRequest.body))
        LogUtils.log("errTag","url:"+newRequest.url)
        return chain.proceed(newRequest)
    }




    /**
     * 根据HEADER字段路由，把新域名的URL和其他通的请求相关的换换掉
     */
    private fun routeByHeader(request: Request): Request.Builder {
        val url = request.url
        val newBuilder = request.newBuilder()

        // Only the first marker value is read. With no marker, the URL is kept, but the parameters
        // and headers are still added.
        val headers = request.headers("HEADER")
        if (headers.isEmpty()) {
            return rebuildRequest(request,url)
        }

        // The marker header is never sent on. An unknown marker value is stripped too and keeps
        // the URL.
        val request = newBuilder.removeHeader("HEADER").build()
        LogUtils.log("errTag","headers:"+headers[0])
        when (headers[0]) {
            "HEADER_TOKEN"->{
                return rebuildRequest(request,replaceHost(url, ApiClient.host("https://token.clinic-api.example/")))
            }
            "HEADER_VERSION_INFO"->{
                return rebuildRequest(request,replaceHost(url, ApiClient.host("http://rtms.health-sync.example/")))
            }
            "HEADER_USER"->{
                return rebuildRequest(request,replaceHost(url, ApiClient.host("https://right.clinic-api.example/")))
            }
            else -> return rebuildRequest(request,url)
        }

    }

    /**
     * 把URL中的默认域名换成urlStr
     */
    private fun replaceHost(oldUrl: HttpUrl, urlStr: String) : HttpUrl{
        var url = oldUrl
        val toUrl = oldUrl.toString()

        LogUtils.log("httpTag","toUrl:$toUrl")
        // When medicine.server is set, host returns it for any default, so apiHost equals urlStr
        // and the URL comes back unchanged. String.replace swaps every occurrence of apiHost, not
        // only the leading one.
        val apiHost = ApiClient.host("https://ctmsapi.clinic-api.example/")
        if (toUrl.contains(apiHost)) {
            val replace = toUrl.replace(apiHost, urlStr)
            LogUtils.log("httpTag","replace:$replace")
            url = replace.toHttpUrl()
        }
        return url
    }

    private fun readRequestBody(requestBody: RequestBody?):String? {
        if (requestBody != null) {
            val mBuffer = Buffer()
            requestBody.writeTo(mBuffer)

            var charset: Charset? = this.charset
            val contentType = requestBody.contentType()
            if (contentType != null) {
                charset = contentType.charset(this.charset)
            }

            if (charset != null) {
                // 取值，并让Buffer的读指针后移
                val jsonString = mBuffer.readString(charset)
                return jsonString
            }
        }
        return null;
    }

    private fun rebuildRequest(request: Request, newUrl: HttpUrl): Request.Builder {
        var newRequest : Request
        val method = request.method
        val oldRequestBody = request.body
        // Only form POSTs get the parameters in the body. GETs and POSTs with other bodies get
        // them in the query and keep their body.
        if (method == "POST" && oldRequestBody != null && oldRequestBody is FormBody) {
            //加一些默认的参数，旧的请求体的值不变
            val formBodyBuilder = FormBody.Builder()
            val oldFormBody =oldRequestBody
            for (i in 0 until oldFormBody.size) {
                formBodyBuilder.add(oldFormBody.name(i), oldFormBody.value(i))
            }
            // add appends, so a form field already named source, appname, version or device is
            // sent twice.
            formBodyBuilder.add("source", "3")
            formBodyBuilder.add("appname", "pmsys")
            formBodyBuilder.add("version", "111.0")
            formBodyBuilder.add("device", "and")

            val newFormBody = formBodyBuilder.build()
            newRequest = request.newBuilder().url(newUrl).post(newFormBody).build()




        } else {
            //加一些默认的参数，旧的请求体的Query值不变
            val urlBuilder = newUrl.newBuilder()
            // addQueryParameter also appends rather than replaces existing values.
            urlBuilder.addQueryParameter("source", "3")
            urlBuilder.addQueryParameter("appname", "pmsys")
            urlBuilder.addQueryParameter("version", "111.0")
            urlBuilder.addQueryParameter("device", "and")
            val url = urlBuilder.build()
            newRequest = request.newBuilder().url(url).build()
        }
       return addCommonHeaders(newRequest)
    }

    /**
     * 添加通用头
     */
    private fun addCommonHeaders(request: Request): Request.Builder {
        val newBuilder = request.newBuilder()
                .url(request.url)

        val token = TokenManager.getToken()
        LogUtils.log("errTag","token:"+ if (token.isNullOrEmpty()) "" else "***")
        // Without a server override, requests routed by HEADER_VERSION_INFO to its http host carry
        // no token.
        if (!token.isNullOrEmpty() && request.url.isHttps) {
            newBuilder.addHeader("Token", token)
        }

        val deviceId = AppUtils.getDeviceId()
        // ClientId and ClientType go on every request, token or not.
        newBuilder.addHeader("ClientId", deviceId)
        newBuilder.addHeader("ClientType", "3")

        return newBuilder
    }
}
