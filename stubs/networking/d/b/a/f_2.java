package d.b.a;

// Stand-in for Fast Android Networking's request priority (the library is not served here); kept, not used to order.
public enum f_2 {
    HIGH, IMMEDIATE
}
