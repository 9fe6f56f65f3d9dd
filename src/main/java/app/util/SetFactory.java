package app.util;

import androidx.collection.ArraySet;

import java.util.HashSet;
import java.util.Set;

public final class SetFactory {

  /**
   * Example: capacity 300 with lowPower false exceeds 256 and gives HashSet(300, 1.0f). Capacity
   * 100 gives ArraySet(100).
   */
  public static <T> Set<T> createSet(int capacity, boolean lowPower) {

    float loadFactor = !lowPower ? 1.0f : 0.75f;
    if (capacity <= (!lowPower ? 256 : 128)) {
      return new ArraySet<>(capacity);

    } else {
      return new HashSet<>(capacity, loadFactor);
    }
  }
}
