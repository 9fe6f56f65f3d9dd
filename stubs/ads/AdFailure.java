package ads;

/* Stand-in for Mobile Ads' AdError: a show never fails here, so none is made. */
public final class AdFailure {
}
