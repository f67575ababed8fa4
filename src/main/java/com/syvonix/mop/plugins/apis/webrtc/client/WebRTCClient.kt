package com.syvonix.mop.plugins.apis.webrtc.client

import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.mop.plugins.apis.webrtc.convert.idNotDisposed
import org.webrtc.MediaStream
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription

class WebRTCClient {

    /**
     * Returns true for a stream whose id can no longer be read, meaning it is already disposed.
     * This makes it usable as a removal predicate for stale streams.
     */
    object DisposedStreamFilter : (MediaStream) -> Boolean {
        override fun invoke(mediaStream: MediaStream): Boolean {
            val isDisposedStream = mediaStream.idNotDisposed() == null
            if (isDisposedStream) {
                FinAppTrace.d("WebRTCClient", "removeDisposedMediaStream mediaStream:" + mediaStream.hashCode())
            }
            return isDisposedStream
        }
    }

    /**
     * Forwards setLocalDescription outcomes by posting tasks to handler, so the callback does not
     * run on the thread that invokes the observer.
     */
    inner class LocalSdpObserver(
        val callback: FinCallback<SessionDescription>,
        val description: SessionDescription
    ) : SdpObserver {
        override fun onCreateFailure(p0: String?) {
            FinAppTrace.d("WebRTCClient", "setLocalDescription onCreateFailure $p0")
            handler.post(LocalCreateFailureTask(this, p0))
        }

        /**
         * This only logs. No task is posted, so the callback hears nothing from this event.
         */
        override fun onCreateSuccess(p0: SessionDescription?) {
            FinAppTrace.d("WebRTCClient", "setLocalDescription onCreateSuccess : $p0")
        }

        override fun onSetFailure(p0: String?) {
            FinAppTrace.d("WebRTCClient", "setLocalDescription onSetFailure $p0")
            handler.post(LocalSetFailureTask(this, p0))
        }

        override fun onSetSuccess() {
            FinAppTrace.d("WebRTCClient", "setLocalDescription onSetSuccess")
            handler.post(LocalSetSuccessTask(this))
        }

    }

    /**
     * Remote counterpart of LocalSdpObserver. Its constructor takes description before callback,
     * the reverse of LocalSdpObserver.
     */
    inner class RemoteSdpObserver(
        val description: SessionDescription, val callback: FinCallback<SessionDescription>
    ) : SdpObserver {
        override fun onCreateFailure(p0: String?) {
            FinAppTrace.d("WebRTCClient", "setRemoteDescription onCreateFailure $p0")
            handler.post(RemoteCreateFailureTask(this, p0))
        }

        override fun onCreateSuccess(p0: SessionDescription?) {
            // Logs whether the created description is the same instance as the one being set.
            FinAppTrace.d("WebRTCClient", "setRemoteDescription onCreateSuccess : ${p0 === description}")
        }

        override fun onSetFailure(p0: String?) {
            FinAppTrace.d("WebRTCClient", "setRemoteDescription onSetFailure $p0")
            handler.post(RemoteSetFailureTask(this, p0))
        }

        override fun onSetSuccess() {
            FinAppTrace.d("WebRTCClient", "setRemoteDescription onSetSuccess")
            handler.post(RemoteSetSuccessTask(this))
        }
    }

}
