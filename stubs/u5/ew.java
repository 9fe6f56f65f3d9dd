package u5;

/* Stand-in for the Mobile Ads adapter creator (short name ew): there are no mediation adapters here. */
public final class ew {
}
