package app.resource;

import m0.k_2;

import u5.ka;

/**
 * Gives read-only access to an entry's key and its value.
 */
public interface ResourceEntry {
    k_2 getKey();

    ka getValue();
}
