package app.resource;

/** The owner a resource entry belongs to. */
public interface ResourceOwner {
}
