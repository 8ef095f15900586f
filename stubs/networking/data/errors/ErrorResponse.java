// Stand-in for Fast Android Networking's request error (the library is not served here): its message says what failed.
package data.errors;

/**
 * Carries only a message, unlike the library's error, which also gives an error code, body and
 * detail.
 */
public class ErrorResponse extends Exception {
    public ErrorResponse(String message) {
        super(message);
    }
}
