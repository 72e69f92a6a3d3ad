package unnamed;

/**
 * One step over a shared {@link CipherState}; the implementations leave both arrays untouched.
 */
interface BlockTransform {
    void transform(byte[] in, byte[] out);
}
