package app.internal;

/** Told whether the validator page loaded. */
public interface Attachable {
    void reportValidatorLoaded(boolean isValid);
}
