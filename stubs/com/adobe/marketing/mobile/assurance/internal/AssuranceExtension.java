// Stand-in for the Adobe Experience Platform SDK's AssuranceExtension (no registry serves the SDK): an extension
// that the analytics strategies register by class; this stand-in does no work of its own.
package com.adobe.marketing.mobile.assurance.internal;

import com.adobe.marketing.mobile.Extension;

public class AssuranceExtension extends Extension {
    public AssuranceExtension() {
    }
}
