package app.launch

import app.binding.LogUtils
import app.binding.NetworkUtil
import app.binding.ToastUtils
import com.lordator.medicine.bean.BaseResponse
import com.lordator.medicine.ui.login.activity.LoginOutActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * 协程请求：结果码的处理与 VerUiLauncher 相同
 */
object CoroutineHelper {

    /**
     * Offline: onError at once on the caller's thread, no coroutine is started. Otherwise block
     * runs on the main dispatcher: result 1 passes Data to onSuccess; 11 gives onError an empty
     * message and toasts the server text; any other result passes ErrorMsg to onError. An
     * ApiException thrown in block (see [failure]) reaches onError as it is, an HttpException
     * keeps its HTTP status as the code, and any other throwable or a null response gets -1.
     */
    fun <T> launchRequest(
        scope: CoroutineScope,
        block: suspend () -> BaseResponse<T>?,
        onSuccess: (T?) -> Unit,
        onError: (ApiException) -> Unit
    ) {
        if (!NetworkUtil.isConnected()) {
            onError(ApiException("请检查网络连接"))
            return
        }
        scope.launch(Dispatchers.Main) {
            runCatching { block() }
                .onSuccess { response ->
                    LogUtils.log("launchTag", "Result:${response?.Result},Data:${response?.Data}")
                    when {
                        response == null -> onError(ApiException("服务器连接异常，请稍候重试"))
                        response.Result == 1 -> onSuccess(response.Data)
                        response.Result == 11 -> {// 失败回调不带描述，描述以提示方式显示
                            onError(ApiException(response.Result, ""))
                            ToastUtils.showDefault(response.ErrorMsg)
                            LoginOutActivity.start(response.ErrorMsg)
                        }
                        else -> onError(ApiException(response.Result, response.ErrorMsg))
                    }
                }.onFailure {
                    LogUtils.log("errTag", "it:$it")
                    when (it) {
                        is CancellationException -> throw it
                        is ApiException -> onError(it)
                        is HttpException -> onError(ApiException(it.code(), "服务器连接异常，请稍候重试"))
                        else -> onError(ApiException("服务器连接异常，请稍候重试"))
                    }
                }
        }
    }

    fun isSuccess(response: BaseResponse<*>?): Boolean = response?.Result == 1

    /**
     * Ends a block early: the ApiException carries the response's result and message to onError.
     */
    fun failure(response: BaseResponse<*>?): Nothing =
        throw ApiException(response?.Result ?: -1, response?.ErrorMsg)
}
