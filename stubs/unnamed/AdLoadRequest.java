/*
 * Stand-in for the ad SDK's load request, which cannot be had here: no ad service is rebuilt.
 */
package unnamed;

public final class AdLoadRequest {

    private AdLoadRequest() {
    }

    public static final class Builder {
        public AdLoadRequest build() {
            return new AdLoadRequest();
        }
    }
}
