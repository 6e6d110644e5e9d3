package i6;

/**
 * Implementations only have to expose a Class object through b().
 */
public interface a_2 {
    Class<?> b();
}
