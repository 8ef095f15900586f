// Stand-in for Fast Android Networking's response type (the library is not served here).
package networking;

public enum ResponseType {
    JSON_OBJECT
}
