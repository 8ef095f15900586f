// Stand-in for Fast Android Networking's request priority (the library is not served here); kept, not used to order.
package networking;

public enum Priority {
    /**
     * Only two of the library's four levels; LOW and MEDIUM are absent here.
     */
    HIGH, IMMEDIATE
}
