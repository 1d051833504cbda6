// Stand-in for the Adobe Experience Platform SDK's SignalExtension (no registry serves the SDK): an extension
// that the analytics strategies register by class; this stand-in does no work of its own.
package com.adobe.marketing.mobile.signal.internal;

import com.adobe.marketing.mobile.Extension;

public class SignalExtension extends Extension {
    public SignalExtension() {
    }
}
