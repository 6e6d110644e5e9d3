package i6;

public class e_2 {

    public static final f_2 a;
    public static final j6.a_2[] b;

    static {
        f_2 reflectionFactory = null;
        try {
            // Any of the four caught failures leaves the factory null; any other exception
            // propagates.
            reflectionFactory = (f_2) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            // full reflection is not available; the default factory is used below
        }
        a = reflectionFactory != null? reflectionFactory : new f_2();
        // Always an empty array.
        b = new j6.a_2[0];
    }

}
