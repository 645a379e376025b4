// Stand-in for WebRTC DefaultVideoDecoderFactory (plain: no decoders).
package org.webrtc;

public class DefaultVideoDecoderFactory implements VideoDecoderFactory {
    public DefaultVideoDecoderFactory(EglBase.Context eglContext) {
    }
}
