/*
 * Callback whose single method asks a list to fetch its next page.
 */
package app.util;

public interface LoadMoreListener {
    void loadMore();
}
