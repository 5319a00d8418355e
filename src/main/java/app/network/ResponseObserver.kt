/*
 * Adapts an RxJava Observer to BaseResponse results. onNext sorts each response by its Result code
 * into the subclass's success or fail callbacks. onError reports failures through fail with code
 * -1 and the exception message.
 */
package app.network

import app.binding.LogUtils
import app.binding.ToastUtils
import com.lordator.medicine.bean.BaseResponse
import com.lordator.medicine.ui.login.activity.LoginOutActivity
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * 封装服务请求的状态
 */
abstract class ResponseObserver<T : BaseResponse<*>> : Observer<T> {

    override fun onSubscribe(d: Disposable) {
        onSubscribed(d)
    }
    override fun onNext(o: T) {
        LogUtils.log("errTag", "o:" + o.toString()+"---result:"+o.Result)
        if(o.Result==1) {
            success(o)
        }else if(o.Result==11){
            fail(o.Result,"")
            ToastUtils.showDefault(o.ErrorMsg)
            LoginOutActivity.start(o.ErrorMsg)
        }else{
            fail(o.Result,o.ErrorMsg)
        }
    }

    override fun onError(e: Throwable) {
        LogUtils.log("errTag", "getMessage:" + e.message)
        LogUtils.log("errTag", "getLocalizedMessage:" + e.localizedMessage)
        LogUtils.log("errTag", "getCause:" + e)
        fail(-1,e.message)
    }
    override fun onComplete() {

    }

    abstract fun success(data: T? = null)
    abstract fun fail(code: Int, errorMsg: String? = null)

    open fun onSubscribed(d: Disposable?) {}

}
