package callback;

import io.reactivex.disposables.Disposable;

/**
 * 单个详情请求的回调（MedicineClient 里 Rx 请求的结果转给页面）。
 */
public interface DetailCallback<T> {
    /** 订阅开始，页面可保存 Disposable 以便销毁时取消 */
    void onSubscribe(Disposable disposable);

    void onSuccess(T data);

    /** 请求失败或返回为空，message 可能为空串 */
    void onError(String message);
}
