// Stand-in for the Kuaishou content SDK's KSTubeParam: the drama page settings (defaults only).
package com.kwad.sdk.api.tube;

public class KSTubeParam {
    public static KSTubeParam obtain() {
        return new KSTubeParam();
    }
}
