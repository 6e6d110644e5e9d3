/*
 * A deprecated keyed holder whose only state is a public string-to-object HashMap.
 */
package app.store;

import app.keys.Keyed;

import java.util.HashMap;

/**
 * Key-value storage of objects.
 */
@Deprecated
public final class ObjectStore implements Keyed {
    public final HashMap<String, Object> values = new HashMap<>();
}
