package unnamed;

/**
 * Taken by the public constructors of the transforms in this package to tell them apart from the
 * private ones; its value is never read, so null will do.
 */
public final class ConstructorMarker {
}
