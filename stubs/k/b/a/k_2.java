// Stand-in for the showcase library's highlight shape.
package k.b.a;

public enum k_2 {
    CIRCLE, ROUNDED_RECTANGLE
}
