package i6;

import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KClass;

public class e_2 {

    public static final ReflectionFactory a;
    public static final KClass[] b;

    static {
        ReflectionFactory reflectionFactory = null;
        try {
            // Any of the four caught failures leaves the factory null; any other exception
            // propagates.
            reflectionFactory = (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            // full reflection is not available; the default factory is used below
        }
        a = reflectionFactory != null? reflectionFactory : new ReflectionFactory();
        // Always an empty array.
        b = new KClass[0];
    }

}
