// Stand-in for yanzhikai's RulerCallback (yanzhikai.ruler, not served by the registry): hears the
// scale under a ruler's pointer while it moves.
package yanzhikai.ruler;

public interface RulerCallback {
    void onScaleChanging(float scale);
}
