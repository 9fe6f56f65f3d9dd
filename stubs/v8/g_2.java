package v8;

/* Stand-in for FirebaseRemoteConfigSettings (short name g_2), built with its builder b_2. */
public final class g_2 {
    public final long minimumFetchIntervalInSeconds;

    public g_2(b_2 builder, Object unused) {
        this.minimumFetchIntervalInSeconds = builder.a;
    }

    public static final class b_2 {
        /** Minimum fetch interval in seconds. */
        public long a = com.google.firebase.remoteconfig.internal.a_2.i;
    }
}
