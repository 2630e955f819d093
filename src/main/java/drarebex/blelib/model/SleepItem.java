package drarebex.blelib.model;

/**
 * One stage of a night's sleep: when it began ("yyyyMMddHHmm"), how many minutes it lasted and its
 * type: 18 deep, 19 light, 20 awake.
 */
public class SleepItem {
    private String date;
    private int offset;
    private int type = 18;

    public SleepItem() {
    }

    public SleepItem(String date, int offset, int type) {
        this.date = date;
        this.offset = offset;
        this.type = type;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
