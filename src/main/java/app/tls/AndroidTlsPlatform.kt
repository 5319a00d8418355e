// AndroidCertificateChainCleaner is internal to OkHttp; the suppression lets this copy of its
// Android platform use it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.tls

import android.annotation.SuppressLint
import android.os.Build
import android.security.NetworkSecurityPolicy
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.Android10SocketAdapter
import okhttp3.internal.platform.android.AndroidCertificateChainCleaner
import okhttp3.internal.platform.android.AndroidSocketAdapter
import okhttp3.internal.platform.android.BouncyCastleSocketAdapter
import okhttp3.internal.platform.android.ConscryptSocketAdapter
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.tls.CertificateChainCleaner
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

/**
 * OkHttp Platform for Android 10 and later that hands TLS socket work to the first matching
 * adapter. The adapters are Android 10, Play provider, Conscrypt and BouncyCastle.
 */
@okhttp3.internal.SuppressSignatureCheck
class AndroidTlsPlatform : Platform() {

    /**
     * listOfNotNull drops the Android 10 adapter when buildIfSupported returns null, and filter
     * drops unsupported adapters. The list order sets the priority for find and firstOrNull.
     */
    private val socketAdapters = listOfNotNull(
        Android10SocketAdapter.buildIfSupported(),
        DeferredSocketAdapter(AndroidSocketAdapter.playProviderFactory),
        DeferredSocketAdapter(ConscryptSocketAdapter.factory),
        DeferredSocketAdapter(BouncyCastleSocketAdapter.factory)
    ).filter { it.isSupported() }

    /**
     * NewApi is suppressed because createPlatform only builds instances on SDK 29 or later, where
     * this hostname overload exists.
     */
    @SuppressLint("NewApi")
    override fun isCleartextTrafficPermitted(hostname: String): Boolean =
        NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)


    /**
     * Falls back to Platform's default cleaner when the Android cleaner cannot be built for this
     * trust manager.
     */
    override fun buildCertificateChainCleaner(trustManager: X509TrustManager): CertificateChainCleaner =
        AndroidCertificateChainCleaner.buildIfSupported(trustManager) ?: super.buildCertificateChainCleaner(trustManager)

    override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        // If no adapter matches the socket, no TLS extensions are configured.
        socketAdapters.find { it.matchesSocket(sslSocket) }?.configureTlsExtensions(sslSocket, hostname, protocols)
    }

    override fun trustManager(sslSocketFactory: SSLSocketFactory): X509TrustManager? =
        socketAdapters.firstOrNull { it.matchesSocketFactory(sslSocketFactory) }?.trustManager(sslSocketFactory)

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // Returns null when no adapter matches, meaning no protocol is reported.
        return socketAdapters.firstOrNull { it.matchesSocket(sslSocket) }?.getSelectedProtocol(sslSocket)
    }

    companion object {
        /**
         * Android 10 and up
         */
        private val isSdk29Plus = Platform.isAndroid && Build.VERSION.SDK_INT >= 29

        fun isSupported() = isSdk29Plus

        /**
         * Returns null below SDK 29 or off Android, so callers must handle the absence of this
         * platform.
         */
        fun createPlatform(): Platform? = if (isSupported()) {
            AndroidTlsPlatform()
        } else null
    }
}
