// Stand-in for Fast Android Networking's request priority (the library is not served here); kept, not used to order.
package d.b.a;

public enum f_2 {
    HIGH, IMMEDIATE
}
