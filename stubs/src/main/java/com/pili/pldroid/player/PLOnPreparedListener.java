// Stand-in for PLDroid player's PLOnPreparedListener (not served by the registry): the video is
// ready to play; the argument is how long preparing took, in ms.
package com.pili.pldroid.player;

public interface PLOnPreparedListener {
    void onPrepared(int preparedTime);
}
