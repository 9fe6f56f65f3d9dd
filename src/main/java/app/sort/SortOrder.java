package app.sort;

/** The orders a favorites or history list can be shown in. */
public enum SortOrder {
    ALPHABETICALLY_ASCENDING,
    ALPHABETICALLY_DESCENDING,
    BY_DATE_ASCENDING,
    BY_DATE_DESCENDING
}
