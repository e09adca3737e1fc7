package com.rengwuxian.materialedittext.validation;

/**
 * Subclasses supply an error message and a check on text that also receives an isEmpty flag.
 */
public abstract class METValidator {
    public abstract String getErrorMessage();

    public abstract boolean isValid(CharSequence text, boolean isEmpty);
}
