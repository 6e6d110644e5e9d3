/*
 * Pairs a PurchaseAdapter with a row position as immutable fields, captured at bind time so a
 * later tap reaches the right row.
 */
package app.store2;

/**
 * The adapter and the position a row was bound to, read when the row is tapped.
 */
public class PendingClick {
    public final PurchaseAdapter host;
    public final int position;

    public PendingClick(PurchaseAdapter host, int position) {
        this.host = host;
        this.position = position;
    }
}
