/*
 * Wraps one immutable count, fixed when the holder is constructed.
 */
package app.sections;

/**
 * Holds the number of classification sections of the body mass screen.
 */
public class SectionHolder {

    public final int size;

    public SectionHolder(int size) {
        this.size = size;
    }
}
