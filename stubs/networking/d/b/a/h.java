// Stand-in for Fast Android Networking's response type (the library is not served here).
package d.b.a;

public enum h {
    JSON_OBJECT
}
