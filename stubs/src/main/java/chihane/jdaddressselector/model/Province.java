// Stand-in for chihane's JD address selector model Province (not served by the registry): a province.
package chihane.jdaddressselector.model;

public class Province {
    public int id;
    public String name;
}
