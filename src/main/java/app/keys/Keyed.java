package app.keys;

/**
 * Marker for objects that are handed over as keyed extras.
 */
public interface Keyed {
}
