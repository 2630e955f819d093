// Stand-in for yanzhikai's RulerStringUtil (yanzhikai.ruler.Utils, not served by the registry):
// the text of a ruler value, scale times factor, with as many decimals as the factor has
// (scale 624 with factor 0.1 is "62.4").
package yanzhikai.ruler.Utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class RulerStringUtil {

    public static String resultValueOf(float scale, float factor) {
        BigDecimal f = new BigDecimal(Float.toString(factor));
        return new BigDecimal(Float.toString(scale)).multiply(f)
                .setScale(Math.max(0, f.stripTrailingZeros().scale()), RoundingMode.HALF_UP)
                .toPlainString();
    }
}
