package app.supply;

public interface ValueSupplier {
    /**
     * Returns Object, so callers must cast the result to the type they expect.
     */
    Object get();
}
