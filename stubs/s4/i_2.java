package s4;

/* Stand-in for Mobile Ads' LoadAdError (short name i_2): a load never fails here, so none is made. */
public final class i_2 {
}
