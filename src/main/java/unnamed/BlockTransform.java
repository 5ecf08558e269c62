package unnamed;

/**
 * One mixing step over a state that the implementation holds. The byte arrays are part of the
 * signature only; the implementations in this package read and write neither.
 */
public interface BlockTransform {
    void transform(byte[] input, byte[] output);
}
