// Stand-in for the Adobe Experience Platform SDK's AdobeCallback (no registry serves the SDK).
package com.adobe.marketing.mobile;

public interface AdobeCallback<T> {
    void call(T value);
}
