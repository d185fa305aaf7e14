package app.internal;

import java.util.Map;

/** Owns the messenger that carries validator messages. */
public class ValidatorHost {
    public Messenger messenger;

    public interface Messenger {
        void send(Map message);
    }
}
