/*
 * Immutable entry that keeps a ResourceKey and ResourceValue with a creation timestamp and owner,
 * and exposes only the key and value through ResourceEntry.
 */
package app.resource;

import resource.ResourceKey;
import resource.ResourceValue;

public class DefaultResourceEntry implements ResourceEntry {
    /**
     * Holds the constructor's timestamp as given; no unit is applied or checked here.
     */
    public final long createdAt;
    public final ResourceOwner owner;
    public final ResourceKey key;
    public final ResourceValue value;

    public DefaultResourceEntry(long timestamp, ResourceOwner resourceOwner, ResourceKey key, ResourceValue value,
                         int startFrame, int endFrame) {
        this.createdAt = timestamp;
        this.owner = resourceOwner;
        this.key = key;
        this.value = value;
    }

    @Override
    public ResourceKey getKey() {
        return key;
    }

    @Override
    public ResourceValue getValue() {
        return value;
    }
}
