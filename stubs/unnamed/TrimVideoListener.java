/*
 * Stand-in for the video trimmer library's trim listener (see K4LVideoTrimmer). The trimming screen
 * trims on its own create button, so the trimmer reports nothing through it.
 */
package unnamed;

public interface TrimVideoListener {
}
