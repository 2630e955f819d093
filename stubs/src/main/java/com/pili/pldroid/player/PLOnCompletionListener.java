// Stand-in for PLDroid player's PLOnCompletionListener (not served by the registry): the video
// played to its end.
package com.pili.pldroid.player;

public interface PLOnCompletionListener {
    void onCompletion();
}
