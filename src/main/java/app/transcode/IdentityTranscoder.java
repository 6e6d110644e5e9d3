/*
 * Glide transcoder that returns its input resource unchanged, neither copying nor recycling it, so
 * the caller keeps ownership.
 */
package app.transcode;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public class IdentityTranscoder<Z> implements ResourceTranscoder<Z, Z> {

    /**
     * One shared wildcard-typed instance; it holds no state, so callers can cast it to any type
     * argument.
     */
    public static final IdentityTranscoder<?> INSTANCE = new IdentityTranscoder<>();

    @Override
    public Resource<Z> transcode(Resource<Z> toTranscode, Options options) {
        return toTranscode;
    }
    
}
