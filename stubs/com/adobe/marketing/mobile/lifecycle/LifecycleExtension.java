// Stand-in for the Adobe Experience Platform SDK's LifecycleExtension (no registry serves the SDK): an extension
// that the analytics strategies register by class; this stand-in does no work of its own.
package com.adobe.marketing.mobile.lifecycle;

import com.adobe.marketing.mobile.Extension;

public class LifecycleExtension extends Extension {
    public LifecycleExtension() {
    }
}
