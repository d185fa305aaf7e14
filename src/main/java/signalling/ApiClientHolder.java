package signalling;

import retrofit2.Retrofit;

/** Holds the Retrofit client of the ICE request, built once by WebrtcCallActivity. */
public class ApiClientHolder {
    public static ApiClientHolder instance;
    public Retrofit retrofit;
}
