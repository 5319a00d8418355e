/*
 * Runs a suspend request on the main dispatcher after a connectivity check, then sends the
 * response to success or failure callbacks according to its result code. launchVerUI keeps only
 * the data for success, and resultVerData does the code check; failures reach the caller as
 * ApiException.
 */
package app.launch

import app.binding.LogUtils
import app.binding.NetworkUtil
import app.binding.ToastUtils
import com.lordator.medicine.bean.version.VerInfoBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * 请求网络数据启动协程，成功时回调结果描述和数据
 */
fun <T> CoroutineScope.launchMessageVerUI(
    block: suspend () -> VerInfoBean<T>,    //请求体必须要,model类型
    successBlock: (String?, T) -> Unit,     //成功回调不为空
    failBlock: (ApiException) -> Unit       //失败回调
) {
    // When offline, failBlock runs at once on the caller's thread and no coroutine starts.
    if (NetworkUtil.isConnected()) {
        launch(Dispatchers.Main) {
            // runCatching covers only block(), so an exception thrown inside the callbacks is not
            // caught here.
            runCatching { block() }
                .onSuccess {
                    LogUtils.log("errTag", "it:$it")
                    it.resultVerData({ msg, data ->
                        successBlock(msg, data)
                    }, { exception ->
                        failBlock(exception)
                    })
                }.onFailure {
                    LogUtils.log("errTag", "it:$it")
                    // HTTP errors keep their status code, and other failures get the default code
                    // -1.
                    if (it is HttpException) {
                        failBlock(ApiException(it.code(), "服务器连接异常，请稍候重试"))
                    } else {
                        failBlock(ApiException("服务器连接异常，请稍候重试"))
                    }
                }
        }
    } else {
        failBlock(ApiException("请检查网络连接"))
    }
}

/**
 * 请求网络数据启动协程简单写法，返回只关注数据的Model，不关注结果值及描述
 */
fun <T> CoroutineScope.launchVerUI(
    block: suspend () -> VerInfoBean<T>,
    successBlock: (T) -> Unit,
    failBlock: (ApiException) -> Unit
){
    // The connectivity check and error mapping come from launchMessageVerUI; the message is
    // dropped.
    launchMessageVerUI(block,{ _, data ->successBlock(data) },{ failBlock(it) })
}

/**
 * 请求结果的返回结果校验
 */
fun <T> VerInfoBean<T>.resultVerData(
    block: (String?, T) -> Unit,
    failBlock: (ApiException) -> Unit
) {
    LogUtils.log("launchTag", "Result:$result,Data:$data")
    // Result 1 is success; for example, 11 fails with an empty message and shows msg as a toast,
    // and any other code passes msg to failBlock.
    when (result) {
        1 -> block(msg, data)
        11 -> {// 失败回调不带描述，描述以提示方式显示
            failBlock(ApiException(result, ""))
            ToastUtils.showDefault(msg)
        }
        else -> failBlock(ApiException(result, msg))
    }
}
