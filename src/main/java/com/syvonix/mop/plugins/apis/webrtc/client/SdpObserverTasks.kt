package com.syvonix.mop.plugins.apis.webrtc.client

/**
 * The results of setLocalDescription and setRemoteDescription, posted by LocalSdpObserver and
 * RemoteSdpObserver to the client's handler. Error codes are those of createOffer: -3 for a
 * create failure, -4 for a set failure. A success hands back the description that was set.
 */
class LocalCreateFailureTask(private val observer: WebRTCClient.LocalSdpObserver, private val msg: String?) : Runnable {
    override fun run() {
        observer.callback.onError(-3, msg)
    }
}

class LocalSetFailureTask(private val observer: WebRTCClient.LocalSdpObserver, private val msg: String?) : Runnable {
    override fun run() {
        observer.callback.onError(-4, msg)
    }
}

class LocalSetSuccessTask(private val observer: WebRTCClient.LocalSdpObserver) : Runnable {
    override fun run() {
        observer.callback.onSuccess(observer.description)
    }
}

class RemoteCreateFailureTask(private val observer: WebRTCClient.RemoteSdpObserver, private val msg: String?) : Runnable {
    override fun run() {
        observer.callback.onError(-3, msg)
    }
}

class RemoteSetFailureTask(private val observer: WebRTCClient.RemoteSdpObserver, private val msg: String?) : Runnable {
    override fun run() {
        observer.callback.onError(-4, msg)
    }
}

class RemoteSetSuccessTask(private val observer: WebRTCClient.RemoteSdpObserver) : Runnable {
    override fun run() {
        observer.callback.onSuccess(observer.description)
    }
}
