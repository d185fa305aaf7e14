// Stand-in for a minified Google Mobile Ads internal (the SDK is not served). The types of its
// field f and of f.c are not named in the project, so they are nested here.
package x5;

public class nj1 {
    public Owner f;

    public static class Owner {
        public Listener c;
    }

    public interface Listener {
        void F0(hj1 item);

        void k0(hj1 item, Throwable error);
    }
}
