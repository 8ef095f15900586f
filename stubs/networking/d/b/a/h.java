package d.b.a;

// Stand-in for Fast Android Networking's response type (the library is not served here).
public enum h {
    JSON_OBJECT
}
