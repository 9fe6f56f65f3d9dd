package app.resource;

import m0.k_2;

import u5.ka;

/**
 * Holds values that never change. Every field is final and is set once in the constructor.
 */
public class DefaultResourceEntry implements ResourceEntry {
    /**
     * This is the caller's timestamp, not one read from a clock.
     */
    public final long createdAt;
    public final ResourceOwner owner;
    public final k_2 key;
    public final ka value;

    public DefaultResourceEntry(long timestamp, ResourceOwner resourceOwner, k_2 key, ka value,
                         int startFrame, int endFrame) {
        this.createdAt = timestamp;
        this.owner = resourceOwner;
        this.key = key;
        this.value = value;
    }

    @Override
    public k_2 getKey() {
        return key;
    }

    @Override
    public ka getValue() {
        return value;
    }
}
