/*
 * Holds an immutable set of load settings. The LoadOptions constructor copies them from a mutable
 * LoadOptionsBuilder, whose public fields must be filled in before the constructor reads them.
 */
package app.options;

import com.google.android.gms.ads.VideoOptions;

public final class LoadOptions {

    public final boolean useCache, animate, preload;
    public final VideoOptions transformation;

    public final int sampleSize, priority;



    public static final class LoadOptionsBuilder {

        public boolean useCache, animate, preload;
        public VideoOptions transformation;

        public int sampleSize, priority;

        /**
         * Defaults are no caching, no animation and no preload, with priority 0 and a sample size
         * of 1; transformation stays null.
         */
        public LoadOptionsBuilder() {
            this.useCache = false;
            this.priority = 0;
            this.animate = false;
            this.sampleSize = 1;
            this.preload = false;
        }

    }

    public LoadOptions(LoadOptionsBuilder builder) {
        this.useCache = builder.useCache;
        this.priority = builder.priority;
        this.animate = builder.animate;
        this.sampleSize = builder.sampleSize;
        this.transformation = builder.transformation;
        this.preload = builder.preload;
    }

}
