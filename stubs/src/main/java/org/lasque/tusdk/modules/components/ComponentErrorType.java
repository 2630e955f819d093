// Stand-in for TuSDK's ComponentErrorType (the camera/filter SDK is not served).
package org.lasque.tusdk.modules.components;

public enum ComponentErrorType {
    TypeInputImageEmpty
}
