// Stand-in for a minified Google Mobile Ads internal (the SDK is not served): a media extractor's
// output (m takes the seek map, o ends the tracks, q opens a track).
package x5;

public interface zk0 {
    void m(t_2 seekMap);

    void o();

    w_2 q(int id, int type);
}
