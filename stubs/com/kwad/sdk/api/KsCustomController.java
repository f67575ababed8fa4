// Stand-in for the Kuaishou SDK's KsCustomController: the privacy hooks the app overrides.
package com.kwad.sdk.api;

import java.util.List;

public abstract class KsCustomController {
    public boolean canReadLocation() {
        return true;
    }

    public boolean canUseMacAddress() {
        return true;
    }

    public boolean canUseNetworkState() {
        return true;
    }

    public boolean canUseOaid() {
        return true;
    }

    public boolean canUsePhoneState() {
        return true;
    }

    public boolean canReadInstalledPackages() {
        return true;
    }

    public String getImei() {
        return null;
    }

    public String getAndroidId() {
        return null;
    }

    public String[] getImeis() {
        return null;
    }

    public String getMacAddress() {
        return null;
    }

    public List<String> getInstalledPackages() {
        return null;
    }
}
