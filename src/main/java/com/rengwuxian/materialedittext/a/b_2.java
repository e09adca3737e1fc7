package com.rengwuxian.materialedittext.a;

/**
 * Subclasses supply a String and a check on text that also receives an isEmpty flag.
 */
public abstract class b_2 {
    public abstract String a();

    public abstract boolean a(CharSequence text, boolean isEmpty);
}
