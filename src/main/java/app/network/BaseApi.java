package app.network;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the Rx request wrappers: a request runs on the io scheduler and reports on the main
 * thread.
 */
public abstract class BaseApi {

    protected <T> Observable<T> execute(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
