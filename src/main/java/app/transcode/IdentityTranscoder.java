package app.transcode;

import e2.e_2;

import h2.u_2;

public class IdentityTranscoder<Z> implements t2.b_2<Z, Z> {

    /**
     * Shared instance; the transcoder holds no state and returns its input unchanged.
     */
    public static final IdentityTranscoder<?> INSTANCE = new IdentityTranscoder<>();

    @Override
    public u_2<Z> b(u_2<Z> toTranscode, e_2 options) {
        return toTranscode;
    }
    
}
