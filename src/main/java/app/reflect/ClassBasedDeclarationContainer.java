/*
 * Declares a single accessor that gives the Java Class behind a declaration container.
 */
package app.reflect;

/**
 * Implementations only have to expose a Class object through getJClass().
 */
public interface ClassBasedDeclarationContainer {
    Class<?> getJClass();
}
