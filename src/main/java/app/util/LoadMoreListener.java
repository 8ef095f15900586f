package app.util;

public interface LoadMoreListener {
}
