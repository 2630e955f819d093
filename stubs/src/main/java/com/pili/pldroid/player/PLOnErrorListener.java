// Stand-in for PLDroid player's PLOnErrorListener (not served by the registry): playback failed
// with one of these codes; return true when handled.
package com.pili.pldroid.player;

public interface PLOnErrorListener {
    int MEDIA_ERROR_UNKNOWN = -1;
    int ERROR_CODE_OPEN_FAILED = -2;
    int ERROR_CODE_IO_ERROR = -3;
    int ERROR_CODE_SEEK_FAILED = -4;

    boolean onError(int errorCode);
}
