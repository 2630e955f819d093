package drarebex.blelib.model;

/**
 * A user stored on the cloud scale, known by its PIN (4 hex digits).
 */
public class SysUserInfo {
    private String PIN;
    private int age;
    private int sex;
    private int height;
    private int activity;
    private int weight;

    public SysUserInfo() {
    }

    public String getPIN() {
        return PIN;
    }

    public void setPIN(String PIN) {
        this.PIN = PIN;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getActivity() {
        return activity;
    }

    public void setActivity(int activity) {
        this.activity = activity;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    /**
     * Two entries are the same scale user when their PINs match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SysUserInfo)) return false;
        return PIN != null && PIN.equalsIgnoreCase(((SysUserInfo) o).PIN);
    }

    @Override
    public int hashCode() {
        return PIN == null ? 0 : PIN.toLowerCase().hashCode();
    }

    @Override
    public String toString() {
        return "SysUserInfo{PIN=" + PIN + ", age=" + age + ", sex=" + sex + ", height=" + height + ", weight=" + weight + '}';
    }
}
