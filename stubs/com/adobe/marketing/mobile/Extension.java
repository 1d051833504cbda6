// Stand-in for the Adobe Experience Platform SDK's Extension base class (no registry serves the SDK):
// the extensions the analytics strategies register are only named, never run.
package com.adobe.marketing.mobile;

public abstract class Extension {
    protected Extension() {
    }

    protected String getName() {
        return getClass().getName();
    }
}
