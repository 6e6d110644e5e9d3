/*
 * Picks, once at class load, the ReflectionFactory used for Kotlin reflection: the full
 * implementation when it can be loaded by name, otherwise a plain ReflectionFactory. It also
 * creates one shared empty KClass array.
 */
package app.reflect;

import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KClass;

public class Reflection {

    public static final ReflectionFactory factory;
    public static final KClass[] EMPTY_K_CLASS_ARRAY;

    static {
        ReflectionFactory reflectionFactory = null;
        try {
            // Any of the four caught failures leaves the factory null; any other exception
            // propagates.
            reflectionFactory = (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            // full reflection is not available; the default factory is used below
        }
        // factory is never null after this static block runs.
        factory = reflectionFactory != null? reflectionFactory : new ReflectionFactory();
        // Always an empty array.
        EMPTY_K_CLASS_ARRAY = new KClass[0];
    }

}
