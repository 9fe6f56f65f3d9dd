/*
 * Read-only view of a resource as a key and its value.
 */
package app.resource;

import resource.ResourceKey;
import resource.ResourceValue;

public interface ResourceEntry {
    ResourceKey getKey();

    ResourceValue getValue();
}
