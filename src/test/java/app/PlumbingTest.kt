/*
 * Checks under Robolectric how CoroutineHelper.launchRequest and ResponseObserver route a
 * BaseResponse by its Result code, how launchRequest behaves when no network is active, and that
 * setOnDebounceClickListener drops a second tap that comes too soon. Each test starts from
 * StartUi.reset().
 */
package app

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import app.binding.setOnDebounceClickListener
import app.launch.CoroutineHelper
import app.network.ResponseObserver
import com.lordator.medicine.bean.BaseResponse
import com.lordator.medicine.ui.login.StartUi
import io.reactivex.Observable
import kotlinx.coroutines.MainScope
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

/** The rules the requests and taps of every screen rest on. */
@RunWith(RobolectricTestRunner::class)
class PlumbingTest {

    /** What earlier tests leave behind (running requests, the session, the event bus) is cleared first. */
    @Before
    fun reset() = StartUi.reset()

    /**
     * Data and ErrorMsg stay null unless they are given.
     */
    private fun response(result: Int, data: String? = null, msg: String? = null) =
        BaseResponse<String>().apply { Result = result; Data = data; ErrorMsg = msg }

    @Test
    fun resultCodesReachTheirCallbacks() {
        val seen = mutableListOf<String>()
        val scope = MainScope()
        // Result 1 reaches the success callback with Data. Result 11 reaches the error callback
        // with an empty message, and its ErrorMsg is shown as a toast. Result 5 reaches the error
        // callback with its ErrorMsg.
        for (r in listOf(response(1, "d"), response(11, msg = "out"), response(5, msg = "bad"))) {
            CoroutineHelper.launchRequest(scope, { r }, { seen += "ok:$it" }, { seen += "err:${it.code}:${it.message}" })
        }
        // An HTTP 502 failure reaches the error callback carrying code 502.
        CoroutineHelper.launchRequest<String>(scope, { throw HttpException(Response.error<String>(502, "".toResponseBody())) },
            { seen += "ok:$it" }, { seen += "err:${it.code}" })
        // The launches are queued on the main looper, so nothing is recorded until the looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("ok:d", "err:11:", "err:5:bad", "err:502"), seen)
        assertEquals("out", ShadowToast.getTextOfLatestToast())

        val rx = mutableListOf<String>()
        val observer = object : ResponseObserver<BaseResponse<String>>() {
            override fun success(data: BaseResponse<String>?) { rx += "ok:${data?.Data}" }
            override fun fail(code: Int, errorMsg: String?) { rx += "err:$code:$errorMsg" }
        }
        // The Rx path maps the same three codes the same way.
        Observable.just(response(1, "d"), response(11, msg = "out"), response(5, msg = "bad")).subscribe(observer)
        // An IOException arrives as code -1 with the exception's message.
        Observable.error<BaseResponse<String>>(IOException("down")).subscribe(observer)
        assertEquals(listOf("ok:d", "err:11:", "err:5:bad", "err:-1:down"), rx)

        val network = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, the offline error is delivered before launchRequest returns,
        // which is why no idle is needed before the check.
        shadowOf(network).setActiveNetworkInfo(null)
        CoroutineHelper.launchRequest(scope, { response(1, "d") }, { seen += "ok:$it" }, { seen += "offline:${it.message}" })
        assertEquals("offline:请检查网络连接", seen.last())
    }

    @Test
    fun aDebouncedViewTakesOneTapIn300Ms() {
        var taps = 0
        val view = View(RuntimeEnvironment.getApplication())
        view.setOnDebounceClickListener { taps++ }
        view.performClick()
        view.performClick()
        assertEquals(1, taps)
        // After 310 ms, past the 300 ms window, the third tap counts.
        Thread.sleep(310)
        view.performClick()
        assertEquals(2, taps)
    }
}
